/*
 * Lists the system notice kinds, with a lookup from free text to a constant.
 */
package im.dart.boot.business.admin.constant;

import im.dart.boot.common.util.Checker;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统通知类型
 */
public enum NoticeType {

    /**
     * 通知
     */
    NOTICE,

    /**
     * 消息
     */
    MESSAGE,

    /**
     * 待办任务
     */
    TASK;

    /**
     * Filled once in the static block, keyed by each constant's exact name, and only read
     * afterwards.
     */
    private static Map<String, NoticeType> cache;

    static {
        cache = new HashMap<>(3);
        for (NoticeType item : values()) {
            cache.put(item.name(), item);
        }
    }

    public static NoticeType of(String type) {
        if (Checker.isEmpty(type)) {
            return null;
        }
        // Trims and upper-cases before the lookup, so " task " maps to TASK; blank input or an
        // unknown name returns null.
        return cache.get(type.trim().toUpperCase());
    }


}
