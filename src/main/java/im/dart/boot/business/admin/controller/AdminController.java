/*
 * REST endpoints for system administrators: creating accounts, reading and replacing an admin's
 * roles, login, logout, reading the current session, changing the password and editing one's own
 * profile. Each handler checks the request body first and answers with a DartCode error result for
 * a missing body or field. Business work goes to AdminFacade. Session state goes through the
 * inherited putAdmin, getAdmin and removeAdmin, so login must happen first for current, changePass
 * and updateInfo to find an admin.
 */
package im.dart.boot.business.admin.controller;

import im.dart.boot.business.admin.dao.SystemAdminDao;
import im.dart.boot.business.admin.data.AdminData;
import im.dart.boot.business.admin.data.req.AdminRoleRequest;
import im.dart.boot.business.admin.data.req.ChangePassRequest;
import im.dart.boot.business.admin.data.req.CreateAdminRequest;
import im.dart.boot.business.admin.entity.SystemAdmin;
import im.dart.boot.business.admin.entity.SystemAdminRole;
import im.dart.boot.business.admin.entity.SystemRole;
import im.dart.boot.business.admin.facade.AdminFacade;
import im.dart.boot.business.admin.service.SystemAdminService;
import im.dart.boot.common.constant.DartCode;
import im.dart.boot.common.data.Result;
import im.dart.boot.common.util.Checker;
import im.dart.boot.spring.web.annotation.UrlMapping;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "管理端-系统管理员")
@RestController
@UrlMapping(value = "/admin/system-admin", key = "system-admin", title = "系统管理员", auth = UrlMapping.AuthType.ADMIN)
public class AdminController extends AbsAdminController<SystemAdmin, SystemAdminDao, SystemAdminService> {

    /**
     * Facade that owns account creation, login checks, role assignment and password changes; this
     * controller only validates input and manages the session.
     */
    @Autowired
    private AdminFacade adminFacade;

    /**
     * Requires account, password, nick and avatar in that order and reports the first one missing
     * by name; on success it returns a bare SUCCESS result.
     */
    @Operation(summary = "创建管理员")
    @UrlMapping(value = "/create", title = "创建管理员", key = "create")
    public Result<SystemRole> create(@RequestBody CreateAdminRequest data) {
        if (data == null) {
            return DartCode.RECEIVED_DATA_EMPTY.result();
        }
        if (Checker.isEmpty(data.getAccount())) {
            return DartCode.RECEIVED_FIELD_INVALID.attached("Account").result();
        }
        if (Checker.isEmpty(data.getPassword())) {
            return DartCode.RECEIVED_FIELD_INVALID.attached("Pass").result();
        }
        if (Checker.isEmpty(data.getNick())) {
            return DartCode.RECEIVED_FIELD_INVALID.attached("nick").result();
        }
        if (Checker.isEmpty(data.getAvatar())) {
            return DartCode.RECEIVED_FIELD_INVALID.attached("Avatar").result();
        }
        adminFacade.addNewAdmin(data);
        return Result.SUCCESS();
    }

    /**
     * Only adminId is read from the SystemAdminRole body; the role list comes from the facade.
     */
    @Operation(summary = "根据管理员ID获得管理员角色")
    @UrlMapping(value = "/admin/role", title = "根据管理员ID获得管理员角色", key = "findAdminRoleByAdminId")
    public Result<List<SystemRole>> findAdminRoleByAdminId(@RequestBody SystemAdminRole data) {
        if (data == null) {
            return DartCode.RECEIVED_DATA_EMPTY.result();
        }
        if (data.getAdminId() == null) {
            return DartCode.RECEIVED_FIELD_INVALID.attached("adminId").result();
        }
        List<SystemRole> res = adminFacade.findAdminRoleByAdminId(data.getAdminId());
        return Result.of(res);
    }

    /**
     * Only adminId is checked; roleIds is passed to the facade as given, whether it is null or
     * empty.
     */
    @Operation(summary = "更新管理员角色")
    @UrlMapping(value = "/admin/roles/update", title = "更新管理员角色", key = "updateAdminRoles")
    public Result updateAdminRoles(@RequestBody AdminRoleRequest data) {
        if (data == null) {
            return DartCode.RECEIVED_DATA_EMPTY.result();
        }
        if (data.getAdminId() == null) {
            return DartCode.RECEIVED_FIELD_INVALID.attached("adminId").result();
        }
        adminFacade.updateAdminRoles(data.getAdminId(), data.getRoleIds());
        return Result.SUCCESS();
    }

    /**
     * Open to unauthenticated callers (auth NONE), since this is how a session starts; account,
     * password and code must all be non-empty before the facade is asked.
     */
    @Operation(summary = "管理员登录")
    @UrlMapping(value = "/login", title = "管理员登录", key = "login", auth = UrlMapping.AuthType.NONE)
    public Result<AdminData> login(@RequestBody CreateAdminRequest data) {
        if (data == null) {
            return DartCode.RECEIVED_DATA_EMPTY.result();
        }

        String account = data.getAccount();
        if (Checker.isEmpty(account)) {
            return DartCode.RECEIVED_FIELD_INVALID.attached("Account Is Null").result();
        }
        String password = data.getPassword();
        if (Checker.isEmpty(password)) {
            return DartCode.RECEIVED_FIELD_INVALID.attached("Password Is Null").result();
        }
        String code = data.getCode();
        if (Checker.isEmpty(code)) {
            return DartCode.RECEIVED_FIELD_INVALID.attached("Code Is Null").result();
        }

        // The admin goes into the session only when the facade returns non-empty data; the result
        // is returned either way, so a failed login gives no session.
        AdminData user = adminFacade.login(account, password, data.getCode());
        if (!Checker.isEmpty(user)) {
            this.putAdmin(user);
        }
        return Result.of(user);
    }

    /**
     * Open without authentication, so it can be called whether or not a session exists; it just
     * clears the stored admin.
     */
    @Operation(summary = "管理员退出")
    @UrlMapping(value = "/logout", title = "管理员退出", key = "logout", auth = UrlMapping.AuthType.NONE)
    public Result<AdminData> logout() {
        this.removeAdmin();
        return Result.SUCCESS();
    }


    /**
     * Answers NOT_FOUND when no admin is in the session, instead of throwing the way
     * getAdminOrThrow does.
     */
    @Operation(summary = "当前登录的管理员")
    @UrlMapping(value = "/current", title = "当前登录的管理员", key = "current", auth = UrlMapping.AuthType.NONE)
    public Result<AdminData> current() {
        AdminData user = this.getAdmin();
        if (Checker.isEmpty(user)) {
            return DartCode.NOT_FOUND.result();
        } else {
            return Result.of(user);
        }
    }

    @Operation(summary = "修改管理员密码")
    @UrlMapping(value = "/change/pass", title = "修改管理员密码", key = "changPass", auth = UrlMapping.AuthType.ADMIN)
    public Result changePass(@RequestBody ChangePassRequest data) {
        if (data == null) {
            return DartCode.RECEIVED_DATA_EMPTY.result();
        }

        // Resolved before the field checks, so a caller with no session gets a NOT_FOUND exception
        // even when the password fields are blank.
        long adminId = this.getAdminId();

        String oldPass = data.getOldPass();
        if (Checker.isEmpty(oldPass)) {
            return DartCode.RECEIVED_FIELD_INVALID.attached("OldPass Is Null").result();
        }
        String newPass = data.getNewPass();
        if (Checker.isEmpty(newPass)) {
            return DartCode.RECEIVED_FIELD_INVALID.attached("NewPass Is Null").result();
        }

        adminFacade.changePass(adminId, oldPass, newPass);

        return Result.SUCCESS();
    }

    /**
     * The client-sent SystemAdmin is reused for the update.
     */
    @Operation(summary = "更新管理员信息")
    @UrlMapping(value = "/update/info", title = "更新管理员信息", key = "updateInfo", auth = UrlMapping.AuthType.ADMIN)
    public Result<SystemAdmin> updateInfo(@RequestBody SystemAdmin data) {
        if (data == null) {
            return DartCode.RECEIVED_DATA_EMPTY.result();
        }
        AdminData admin = this.getAdminOrThrow();
        // Id and creation time are overwritten from the session admin, so the update always
        // targets the caller's own record and keeps its original creation time whatever the body
        // contains.
        data.setId(admin.getId());
        data.setCreated(admin.getCreated());
        this.getService().update(data);
        return Result.of(data);
    }


}
