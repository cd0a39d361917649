/*
 * Holds shared string keys: a power-change marker and the cache key for logged-in admin sessions.
 */
package im.dart.boot.business.admin.constant;

/**
 * 此处可以规范常量Key值
 */
public class AdminConst {

    public static final String POWER_CHANGE = "POWER_CHANGE";

    /**
     * Admin登录用户缓存
     */
    public static final String ADMIN_LOGIN_SESSION = "ADMIN:ADMIN_LOGIN_SESSION";
}
