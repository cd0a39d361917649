/*
 * MyBatis mapper for the table that links admins to roles, with each row keyed by an admin_id and
 * role_id pair.
 */
package im.dart.boot.business.admin.dao;

import im.dart.boot.business.admin.entity.SystemAdminRole;
import im.dart.boot.spring.service.mybatis.dao.IDao;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface SystemAdminRoleDao extends IDao<SystemAdminRole> {
    /**
     * Parameters bind by name, so the Java argument order does not need to match the SQL. Returns
     * null when the pair is not linked.
     */
    @Select("select * from tab_system_admin_role where role_id = #{roleId} and admin_id = #{adminId}")
    SystemAdminRole findByAdminIdAndRoleId(@Param("adminId") long adminId, @Param("roleId") long roleId);

    /**
     * Returns an empty list for an admin that holds no roles.
     */
    @Select("select * from tab_system_admin_role where admin_id = #{adminId}")
    List<SystemAdminRole> findByAdminId(@Param("adminId") long adminId);

    @Delete("delete from tab_system_admin_role where role_id = #{roleId} and admin_id = #{adminId}")
    void deleteByAdminIdAndRoleId(@Param("adminId") long adminId, @Param("roleId") long roleId);

    /**
     * Removes every role link of one admin in a single statement.
     */
    @Delete("delete from tab_system_admin_role where admin_id = #{adminId}")
    void deleteByAdminId(@Param("adminId") long adminId);

    /**
     * Deletes, for all admins at once, each link whose role_id no longer exists in
     * tab_system_role.
     */
    @Delete("delete from tab_system_admin_role where role_id not in (select id from tab_system_role);")
    void clearAdminRoles();
}
