/*
 * Thin service over the admin-to-role link table, delegating each lookup and delete to the DAO by
 * admin id, role id or both; clearAdminRoles calls the DAO's clear method with no filter.
 */
package im.dart.boot.business.admin.service;

import im.dart.boot.business.admin.dao.SystemAdminRoleDao;
import im.dart.boot.business.admin.entity.SystemAdminRole;

import org.springframework.stereotype.Service;

@Service
public class SystemAdminRoleService extends IdService<SystemAdminRole, SystemAdminRoleDao> {

    public SystemAdminRole findByAdminIdAndRoleId(long adminId, long roleId) {
        return dao.findByAdminIdAndRoleId(adminId, roleId);
    }

    public void deleteByAdminIdAndRoleId(long adminId, long roleId) {
        dao.deleteByAdminIdAndRoleId(adminId, roleId);
    }

    public void deleteByAdminId(long adminId) {
        dao.deleteByAdminId(adminId);
    }

    public void clearAdminRoles() {
        dao.clearAdminRoles();
    }
}
