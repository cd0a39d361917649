/*
 * Builds a forest from a flat list in two passes: the first indexes every node by its own id, and
 * the second attaches each node to its parent or keeps it as a root.
 */
package im.dart.boot.common.util;

import im.dart.boot.common.data.ITreeNode;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * 列表转树形结构
 */
public class TreeUtils {

    /**
     * 返回根节点，其余节点加入其父节点；父节点不在列表中的视为根节点
     */
    public static <K, T extends ITreeNode<K, T>> Set<T> toTree(Collection<T> list) {
        // With duplicate ids only the last such node is kept in the index, so only it can receive
        // children.
        Map<K, T> nodes = new HashMap<>();
        for (T node : list) {
            nodes.put(node.selfId(), node);
        }
        // Insertion order keeps roots in list order; with node 1 (parent 0) and node 2 (parent 1),
        // node 1 is the only root and node 2 becomes its child.
        Set<T> roots = new LinkedHashSet<>();
        for (T node : list) {
            T parent = nodes.get(node.parentId());
            if (parent == null) {
                roots.add(node);
            } else {
                parent.addChild(node);
            }
        }
        return roots;
    }
}
