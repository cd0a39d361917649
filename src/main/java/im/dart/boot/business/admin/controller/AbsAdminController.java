/*
 * Base class for admin-side controllers that adds admin-session helpers on top of the inherited
 * login-data storage. putAdmin stores an AdminData after login, getAdmin casts the stored login
 * data back, and removeAdmin clears it. getAdminOrThrow and getAdminId are what authenticated
 * handlers call to get the caller's identity.
 */
package im.dart.boot.business.admin.controller;

import im.dart.boot.business.admin.data.AdminData;
import im.dart.boot.business.admin.entity.IdEntity;
import im.dart.boot.business.admin.service.IdService;
import im.dart.boot.common.constant.DartCode;
import im.dart.boot.common.util.Checker;
import im.dart.boot.spring.service.mybatis.dao.IDao;

/**
 * 带有管理员设置的，一般用于管理端的权限设置
 */
public abstract class AbsAdminController<T extends IdEntity, D extends IDao<T>, S extends IdService<T, D>> extends IdController<T, D, S> {

    public void removeAdmin() {
        removeLoginData();
    }

    public void putAdmin(AdminData data) {
        putLoginData(data);
    }

    public AdminData getAdmin() {
        return (AdminData) getUserLoginData();
    }

    /**
     * Turns a missing session admin into a NOT_FOUND exception, so callers never get null back.
     */
    protected AdminData getAdminOrThrow() {
        AdminData admin = getAdmin();
        if (Checker.isEmpty(admin)) {
            throw DartCode.NOT_FOUND.exception();
        }
        return admin;
    }

    /**
     * Goes through getAdminOrThrow, so a request without a logged-in admin fails here before the
     * handler does any work.
     */
    protected long getAdminId() {
        AdminData admin = this.getAdminOrThrow();
        return admin.getId();
    }
}
