/*
 * REST endpoints for API permissions: a short listing of all APIs, plus lookup, removal and
 * addition of the APIs linked to a menu. Each handler rejects an empty RoleMenuRequest body, then
 * a missing menuId, then (for changes) a missing apiId, and only then calls the inherited
 * SystemApiService.
 */
package im.dart.boot.business.admin.controller;

import im.dart.boot.business.admin.dao.SystemApiDao;
import im.dart.boot.business.admin.data.req.RoleMenuRequest;
import im.dart.boot.business.admin.entity.SystemApi;
import im.dart.boot.business.admin.service.SystemApiService;
import im.dart.boot.common.constant.DartCode;
import im.dart.boot.common.data.Result;
import im.dart.boot.common.util.Checker;
import im.dart.boot.spring.web.annotation.UrlMapping;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 权限管理
 */
@Tag(name = "管理端-权限管理")
@RestController
@UrlMapping(value = "/admin/system-api", title = "权限管理", key = "system-api", auth = UrlMapping.AuthType.ADMIN)
public class SystemApiController extends AbsAdminController<SystemApi, SystemApiDao, SystemApiService> {

    /**
     * Needs no input and returns whatever the service's simple listing gives.
     */
    @Operation(summary = "查询所有权限的简易信息")
    @UrlMapping(value = "/allSimple", title = "查询所有权限的简易信息", key = "allSimple")
    public Result allSimple() {
        return Result.of(service.findAllSimple());
    }

    /**
     * Needs only menuId; apiId in the body is ignored here.
     */
    @Operation(summary = "根据菜单ID查询权限")
    @UrlMapping(value = "/findByMenuId", title = "根据菜单ID查询权限", key = "findByMenuId")
    public Result findByMenuId(@RequestBody RoleMenuRequest data) {
        if (Checker.isEmpty(data)) {
            return DartCode.RECEIVED_DATA_EMPTY.result();
        }
        if (Checker.isEmpty(data.getMenuId())) {
            return DartCode.RECEIVED_FIELD_INVALID.attached("menuId").result();
        }
        return Result.of(service.findByMenuId(data.getMenuId()));
    }

    /**
     * Removes the single link between the given menu and the given API, so both ids are required.
     */
    @Operation(summary = "根据菜单ID删除权限")
    @UrlMapping(value = "/delByMenuId", title = "根据菜单ID删除权限", key = "delByMenuId")
    public Result delByMenuId(@RequestBody RoleMenuRequest data) {
        if (Checker.isEmpty(data)) {
            return DartCode.RECEIVED_DATA_EMPTY.result();
        }
        if (Checker.isEmpty(data.getMenuId())) {
            return DartCode.RECEIVED_FIELD_INVALID.attached("menuId").result();
        }
        if (Checker.isEmpty(data.getApiId())) {
            return DartCode.RECEIVED_FIELD_INVALID.attached("apiId").result();
        }
        service.delByMenuIdAndApiId(data.getMenuId(), data.getApiId());
        return Result.SUCCESS();
    }

    /**
     * Creates the link between the given menu and API; the same two ids are required as for
     * removal.
     */
    @Operation(summary = "根据菜单ID增加权限")
    @UrlMapping(value = "/addByMenuId", title = "根据菜单ID增加权限", key = "addByMenuId")
    public Result addByMenuId(@RequestBody RoleMenuRequest data) {
        if (Checker.isEmpty(data)) {
            return DartCode.RECEIVED_DATA_EMPTY.result();
        }
        if (Checker.isEmpty(data.getMenuId())) {
            return DartCode.RECEIVED_FIELD_INVALID.attached("menuId").result();
        }
        if (Checker.isEmpty(data.getApiId())) {
            return DartCode.RECEIVED_FIELD_INVALID.attached("apiId").result();
        }
        service.addByMenuIdAndApiId(data.getMenuId(), data.getApiId());
        return Result.SUCCESS();
    }
}
