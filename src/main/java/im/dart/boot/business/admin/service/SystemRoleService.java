/*
 * Role service adding one lookup, the roles held by a given admin, passed straight to
 * SystemRoleDao; everything else comes from IdService.
 */
package im.dart.boot.business.admin.service;

import im.dart.boot.business.admin.dao.SystemRoleDao;
import im.dart.boot.business.admin.entity.SystemRole;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SystemRoleService extends IdService<SystemRole, SystemRoleDao> {

    public List<SystemRole> findByAdminId(long adminId) {
        return dao.findByAdminId(adminId);
    }
}
