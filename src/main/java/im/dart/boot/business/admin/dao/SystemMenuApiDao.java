/*
 * MyBatis mapper for the table that links menus to APIs.
 */
package im.dart.boot.business.admin.dao;

import im.dart.boot.business.admin.entity.SystemMenuApi;
import im.dart.boot.spring.service.mybatis.dao.IDao;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SystemMenuApiDao extends IDao<SystemMenuApi> {
    /**
     * Removes only the link for this menu and API pair, and the menu and API rows themselves
     * remain.
     */
    @Delete("delete from tab_system_menu_api where menu_id = #{menuId} and api_id = #{apiId}")
    void deleteByMenuIdAndApiId(@Param("menuId") long menuId, @Param("apiId") long apiId);
}
