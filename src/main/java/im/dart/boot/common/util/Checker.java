/*
 * Null and emptiness tests: isEmpty classifies a single value by its type, and hasEmpty applies
 * isEmpty to several values and stops at the first empty one.
 */
package im.dart.boot.common.util;

import im.dart.boot.common.data.EmptyData;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 判空工具
 */
public class Checker {

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        // Whitespace-only text counts as empty: "  " is empty, while " a " is not.
        if (obj instanceof CharSequence cs) {
            return cs.toString().isBlank();
        }
        if (obj instanceof Collection<?> c) {
            return c.isEmpty();
        }
        if (obj instanceof Map<?, ?> m) {
            return m.isEmpty();
        }
        // Reflection covers primitive arrays too, which cannot be cast to Object[].
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        if (obj instanceof EmptyData data) {
            return data.isEmpty();
        }
        // Any other object, such as the number 0, is treated as present.
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    public static boolean hasEmpty(Object... objs) {
        // A null varargs array counts as empty, while a call with no arguments at all returns
        // false.
        if (objs == null) {
            return true;
        }
        for (Object obj : objs) {
            if (isEmpty(obj)) {
                return true;
            }
        }
        return false;
    }
}
