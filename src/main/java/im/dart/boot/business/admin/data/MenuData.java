/*
 * Tree-node form of a SystemMenu, used to assemble menus into a hierarchy through the ITreeNode
 * contract. of copies the entity fields, including parentId, and the node starts with an empty
 * children set. A tree builder can match nodes with selfId and parentId and then call addChild to
 * attach each child to its parent. MenuData does not override equals or hashCode, so the HashSet
 * keeps children by object identity, and adding the same instance twice leaves a single entry.
 */
package im.dart.boot.business.admin.data;

import im.dart.boot.business.admin.entity.SystemMenu;
import im.dart.boot.common.data.ITreeNode;

import java.util.HashSet;
import java.util.Set;

public class MenuData implements ITreeNode<Long, MenuData> {
    private Long id;

    private Long parentId;

    private Integer sysDef;

    private Integer type;

    private String authority;

    private String title;

    private String icon;

    /**
     * Created up front so that addChild works on a freshly built node. setChildren replaces this
     * set, and addChild then writes into the replacement.
     */
    private Set<MenuData> children = new HashSet<>();

    @Override
    public Long selfId() {
        return id;
    }

    @Override
    public Long parentId() {
        return parentId;
    }

    @Override
    public void addChild(MenuData data) {
        children.add(data);
    }

    public Set<MenuData> getChildren() {
        return children;
    }

    /**
     * parentId is copied as-is, and children are not taken from the entity, so the tree must be
     * linked afterwards through addChild.
     */
    public static MenuData of(SystemMenu systemMenu) {
        MenuData data = new MenuData();
        data.setId(systemMenu.getId());
        data.setSysDef(systemMenu.getSysDef());
        data.setParentId(systemMenu.getParentId());
        data.setType(systemMenu.getType());
        data.setAuthority(systemMenu.getAuthority());
        data.setTitle(systemMenu.getTitle());
        data.setIcon(systemMenu.getIcon());
        return data;
    }

    public Long getId() {
        return id;
    }

    public Long getParentId() {
        return parentId;
    }

    public Integer getSysDef() {
        return sysDef;
    }

    public Integer getType() {
        return type;
    }

    public String getAuthority() {
        return authority;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setSysDef(Integer sysDef) {
        this.sysDef = sysDef;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setChildren(Set<MenuData> children) {
        this.children = children;
    }
}
