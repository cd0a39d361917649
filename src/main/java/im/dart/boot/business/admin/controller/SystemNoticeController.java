/*
 * Lists system notices for the admin who is logged in. The admin id always comes from the session,
 * never from the request, so a caller only gets notices for their own id.
 */
package im.dart.boot.business.admin.controller;

import im.dart.boot.business.admin.dao.SystemNoticeDao;
import im.dart.boot.business.admin.entity.SystemNotice;
import im.dart.boot.business.admin.service.SystemNoticeService;
import im.dart.boot.common.data.Result;
import im.dart.boot.spring.web.annotation.UrlMapping;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.RestController;

@Tag(name = "管理端-系统通知")
@RestController
@UrlMapping(value = "/admin/system-notice", title = "系统通知", key = "system-notice", auth = UrlMapping.AuthType.ADMIN)
public class SystemNoticeController extends AbsAdminController<SystemNotice, SystemNoticeDao, SystemNoticeService> {

    @Operation(summary = "根据管理员ID查询通知")
    @UrlMapping(value = "/listByAdminId", title = "根据管理员ID查询通知", key = "listByAdminId")
    public Result listByAdminId() {
        // Throws NOT_FOUND when no admin session exists, so the listing never runs without an id.
        long adminId = this.getAdminId();

        // Passes null as the type argument, so no NoticeType value is given to the service.
        List<SystemNotice> list = this.service.listByType(adminId, null);
        return Result.of(list);
    }


}
