/*
 * Lets a type report its own emptiness; Checker.isEmpty consults it for objects it has no other
 * rule for.
 */
package im.dart.boot.common.data;

/**
 * 可以自行判断是否为空的数据
 */
public interface EmptyData {
    boolean isEmpty();
}
