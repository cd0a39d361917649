/*
 * MyBatis mapper for the table that links roles to menus.
 */
package im.dart.boot.business.admin.dao;

import im.dart.boot.business.admin.entity.SystemRoleMenu;
import im.dart.boot.spring.service.mybatis.dao.IDao;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SystemRoleMenuDao extends IDao<SystemRoleMenu> {
    /**
     * Deletes every menu link of the role at once, while the role row itself remains.
     */
    @Delete("delete from tab_system_role_menu where role_id = #{roleId}")
    void deleteByRoleId(@Param("roleId") long roleId);
}
