/*
 * Exposes menu records under /admin/system-menu for logged-in admins, using only the endpoints
 * inherited from the base controller.
 */
package im.dart.boot.business.admin.controller;

import im.dart.boot.business.admin.dao.SystemMenuDao;
import im.dart.boot.business.admin.entity.SystemMenu;
import im.dart.boot.business.admin.service.SystemMenuService;
import im.dart.boot.spring.web.annotation.UrlMapping;

import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.web.bind.annotation.RestController;

@Tag(name = "管理端-菜单管理")
@RestController
@UrlMapping(value = "/admin/system-menu", title = "菜单管理", key = "system-menu", auth = UrlMapping.AuthType.ADMIN)
public class SystemMenuController extends AbsAdminController<SystemMenu, SystemMenuDao, SystemMenuService> {

}
