/*
 * MyBatis mapper that finds API entries along the chain from admin to role
 * (tab_system_admin_role), from role to menu (tab_system_role_menu) and from menu to API
 * (tab_system_menu_api). Some queries load only selected columns, and the other fields of those
 * objects stay unset.
 */
package im.dart.boot.business.admin.dao;

import im.dart.boot.business.admin.entity.SystemApi;
import im.dart.boot.spring.service.mybatis.dao.IDao;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface SystemApiDao extends IDao<SystemApi> {
    /**
     * The query walks all three link tables. Because it uses an in subquery, an API granted
     * through several roles or menus still appears only once.
     */
    @Select("select * from tab_system_api where id in (select api_id from tab_system_menu_api sma inner join tab_system_role_menu srm on sma.menu_id = srm.menu_id where srm.role_id in (select role_id from tab_system_admin_role where admin_id = #{adminId}))")
    List<SystemApi> findByAdminId(@Param("adminId") long adminId);

    /**
     * distinct removes the duplicates the joins produce. The list is empty unless the menu is
     * assigned to the role.
     */
    @Select("select distinct sa.* from tab_system_api sa inner join tab_system_menu_api sma on sa.id = sma.api_id inner join tab_system_role_menu srm on sma.menu_id = srm.menu_id where srm.role_id = #{roleId} and srm.menu_id = #{menuId}")
    List<SystemApi> findByRoleIdAndMenuId(@Param("roleId") long roleId, @Param("menuId") long menuId);

    /**
     * Returns the APIs of every menu assigned to the role, each listed once.
     */
    @Select("select distinct sa.* from tab_system_api sa inner join tab_system_menu_api sma on sa.id = sma.api_id inner join tab_system_role_menu srm on sma.menu_id = srm.menu_id where srm.role_id = #{roleId}")
    List<SystemApi> findByRoleId(@Param("roleId") long roleId);

    /**
     * Ignores roles and returns every API linked to the menu.
     */
    @Select("select * from tab_system_api where id in (select api_id from tab_system_menu_api where menu_id = #{menuId})")
    List<SystemApi> findByMenuId(@Param("menuId") long menuId);

    /**
     * limit 1 returns the first matching row, and the result is null when no API has the uri.
     */
    @Select("select * from tab_system_api where uri = #{uri} limit 1")
    SystemApi findByUri(@Param("uri") String uri);

    /**
     * Loads only id and title.
     */
    @Select("select id,title from tab_system_api")
    List<SystemApi> findAllSimple();

    /**
     * Returns APIs reachable from menus flagged sys_def = 1, with only id, title, uri and
     * authority filled.
     */
    @Select("select id,title,uri,authority from tab_system_api where id in (select distinct sma.api_id from tab_system_menu_api sma inner join tab_system_menu sm on sma.menu_id = sm.id where sm.sys_def = 1)")
    List<SystemApi> findSystemDefaultApis();
}
