/*
 * Serves admin endpoints under /admin/system-role that read the whole menu catalogue, and read or
 * replace the menus linked to one role. The class builds on the generic admin controller, which is
 * typed with the role entity, its DAO and its service. Each handler checks the RoleMenuRequest
 * body, passes the call to RoleFacade and wraps the answer in a Result.
 */
package im.dart.boot.business.admin.controller;

import im.dart.boot.business.admin.dao.SystemRoleDao;
import im.dart.boot.business.admin.data.req.RoleMenuRequest;
import im.dart.boot.business.admin.entity.SystemRole;
import im.dart.boot.business.admin.facade.RoleFacade;
import im.dart.boot.business.admin.service.SystemRoleService;
import im.dart.boot.common.constant.DartCode;
import im.dart.boot.common.data.Result;
import im.dart.boot.common.util.Checker;
import im.dart.boot.spring.web.annotation.UrlMapping;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "管理端-系统角色")
@RestController
@UrlMapping(value = "/admin/system-role", title = "系统角色", key = "system-role", auth = UrlMapping.AuthType.ADMIN)
public class SystemRoleController extends AbsAdminController<SystemRole, SystemRoleDao, SystemRoleService> {
    /**
     * Every menu query and update in this controller goes through this facade and never through
     * the DAO directly.
     */
    @Autowired
    private RoleFacade roleFacade;

    @Operation(summary = "查询所有菜单")
    @UrlMapping(value = "/menu/all", title = "查询所有菜单", key = "menusAll")
    public Result menusAll() {
        return Result.of(roleFacade.findAllMenus());
    }

    @Operation(summary = "根据角色ID查询菜单")
    @UrlMapping(value = "/role/menu/all", title = "根据角色ID查询菜单", key = "menusByRoleId")
    public Result menusByRoleId(@RequestBody RoleMenuRequest data) {
        // If Checker judges the body empty, the handler answers RECEIVED_DATA_EMPTY before it
        // reads any field.
        if (Checker.isEmpty(data)) {
            return DartCode.RECEIVED_DATA_EMPTY.result();
        }

        // roleId is required, and attached puts the name of the bad field into the failure result.
        if (Checker.isEmpty(data.getRoleId())) {
            return DartCode.RECEIVED_FIELD_INVALID.attached("roleId").result();
        }

        return Result.of(roleFacade.findByRoleId(data.getRoleId()));
    }

    @Operation(summary = "更新角色ID的菜单权限")
    @UrlMapping(value = "/role/menu/update", title = "更新角色ID的菜单权限", key = "roleMenuUpdate")
    public Result roleMenuUpdate(@RequestBody RoleMenuRequest data) {
        if (Checker.isEmpty(data)) {
            return DartCode.RECEIVED_DATA_EMPTY.result();
        }

        if (Checker.isEmpty(data.getRoleId())) {
            return DartCode.RECEIVED_FIELD_INVALID.attached("roleId").result();
        }

        // An empty menuIds list is rejected, so this endpoint cannot strip every menu from a role.
        if (Checker.isEmpty(data.getMenuIds())) {
            return DartCode.RECEIVED_FIELD_INVALID.attached("menuIds").result();
        }

        // The handler ignores anything the facade returns and reports success whenever
        // updateRoleMenus returns without throwing.
        roleFacade.updateRoleMenus(data.getRoleId(), data.getMenuIds());
        return Result.SUCCESS();
    }
}
