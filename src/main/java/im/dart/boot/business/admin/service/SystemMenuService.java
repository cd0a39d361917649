/*
 * Menu service whose lookups each pass straight to SystemMenuDao: menus for an admin or a role,
 * optionally narrowed by a menu type, plus parent menus, system menus and system ids. Which rows
 * each returns is decided by the DAO's queries.
 */
package im.dart.boot.business.admin.service;

import im.dart.boot.business.admin.dao.SystemMenuDao;
import im.dart.boot.business.admin.entity.SystemMenu;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SystemMenuService extends IdService<SystemMenu, SystemMenuDao> {

    public List<SystemMenu> findByAdminId(long adminId) {
        return dao.findByAdminId(adminId);
    }

    public List<SystemMenu> findParentMenu() {
        return dao.findParentMenu();
    }

    public List<SystemMenu> findSystemMenu() {
        return dao.findSystemMenu();
    }

    public List<SystemMenu> findByRoleId(long roleId) {
        return dao.findByRoleId(roleId);
    }

    public List<SystemMenu> findByTypeAndRoleId(int type, long roleId) {
        return dao.findByTypeAndRoleId(type, roleId);
    }

    public List<SystemMenu> findSystemIds() {
        return dao.findSystemIds();
    }
}
