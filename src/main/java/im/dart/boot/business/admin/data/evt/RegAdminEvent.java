/*
 * Spring application event that carries a newly registered SystemAdmin. The admin is stored both
 * as the event source and as a typed field, so listeners can read it without casting getSource.
 */
package im.dart.boot.business.admin.data.evt;

import im.dart.boot.business.admin.entity.SystemAdmin;

import org.springframework.context.ApplicationEvent;

/**
 * 注册管理员的事件
 */
public class RegAdminEvent extends ApplicationEvent {
    private SystemAdmin admin;

    /**
     * ApplicationEvent rejects a null source, so the admin passed here must not be null.
     */
    public RegAdminEvent(SystemAdmin admin) {
        super(admin);
        this.admin = admin;
    }

    public SystemAdmin getAdmin() {
        return admin;
    }
}
