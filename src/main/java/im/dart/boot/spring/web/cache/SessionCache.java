package im.dart.boot.spring.web.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 内存中的登录数据缓存，以token为键
 */
public class SessionCache {
    private static final Map<String, Object> CACHE = new ConcurrentHashMap<>();

    public static void put(String token, Object data) {
        CACHE.put(token, data);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String token) {
        return token == null ? null : (T) CACHE.get(token);
    }

    public static void remove(String token) {
        if (token != null) {
            CACHE.remove(token);
        }
    }
}
