/*
 * Service for role-to-menu links; deleteByRoleId removes a role's links through the DAO, and the
 * rest is inherited.
 */
package im.dart.boot.business.admin.service;

import im.dart.boot.business.admin.dao.SystemRoleMenuDao;
import im.dart.boot.business.admin.entity.SystemRoleMenu;

import org.springframework.stereotype.Service;

@Service
public class SystemRoleMenuService extends IdService<SystemRoleMenu, SystemRoleMenuDao> {

    public void deleteByRoleId(long roleId) {
        dao.deleteByRoleId(roleId);
    }
}
