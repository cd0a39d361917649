/*
 * Keeps login data in one static map shared by every caller, keyed by token: put stores an entry
 * with an idle timeout, get returns it and pushes its expiry forward, and remove drops it.
 */
package im.dart.boot.spring.web.cache;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 内存中的登录数据缓存，以token为键；闲置超过时限的登录数据失效，并在下次登录时清除
 */
public class SessionCache {
    private static final Map<String, Entry> CACHE = new ConcurrentHashMap<>();

    private static final class Entry {
        private final Object data;
        private final long timeout;
        private volatile long expires;

        private Entry(Object data, long timeout) {
            this.data = data;
            this.timeout = timeout;
            this.expires = System.currentTimeMillis() + timeout;
        }
    }

    public static void put(String token, Object data, Duration timeout) {
        long now = System.currentTimeMillis();
        // Sweeps out every expired entry before storing; apart from get dropping the one token it
        // was asked for, this is where stale entries leave the map.
        CACHE.values().removeIf(e -> e.expires < now);
        CACHE.put(token, new Entry(data, timeout.toMillis()));
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String token) {
        Entry entry = token == null ? null : CACHE.get(token);
        long now = System.currentTimeMillis();
        // Expiry is strict: an entry whose expires equals now is still returned.
        if (entry == null || entry.expires < now) {
            remove(token);
            return null;
        }
        // Sliding expiry: with a 30 min timeout (1,800,000 ms), a read at 600,000 moves the expiry
        // to 2,400,000.
        entry.expires = now + entry.timeout;
        return (T) entry.data;
    }

    public static void remove(String token) {
        if (token != null) {
            CACHE.remove(token);
        }
    }
}
