/*
 * Node contract for TreeUtils.toTree: the two ids link child to parent, and addChild receives each
 * child.
 */
package im.dart.boot.common.data;

/**
 * 树形结构的节点
 */
public interface ITreeNode<K, T> {
    K selfId();

    K parentId();

    void addChild(T child);
}
