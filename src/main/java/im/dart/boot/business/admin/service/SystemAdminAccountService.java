/*
 * Admin account service that passes account lookups straight to its DAO.
 */
package im.dart.boot.business.admin.service;

import im.dart.boot.business.admin.dao.SystemAdminAccountDao;
import im.dart.boot.business.admin.entity.SystemAdminAccount;

import org.springframework.stereotype.Service;

@Service
public class SystemAdminAccountService extends IdService<SystemAdminAccount, SystemAdminAccountDao> {

    public SystemAdminAccount findByAccountAndPassword(String account, String password) {
        return dao.findByAccountAndPassword(account, password);
    }

    public boolean existByAccount(String account) {
        // Any count above zero reads as true, so an account stored more than once still reports as
        // existing.
        return dao.existByAccount(account) > 0;
    }

}
