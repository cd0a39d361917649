/*
 * Entity for one node of the menu tree stored in tab_system_menu. parentId links each row to the
 * id of its parent row, which forms the hierarchy that MenuData.of and ITreeNode rebuild. The
 * authority string is what AdminData.of collects into menuKeys for a logged-in administrator.
 * sysDef and type are plain integers whose meaning is not fixed in this class.
 */
package im.dart.boot.business.admin.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

@TableName(value = "tab_system_menu")
public class SystemMenu extends IdEntity {
    /**
     * 父级菜单ID
     */
    @TableField(value = "parent_id")
    private Long parentId;

    /**
     * 系统默认标记
     */
    @TableField(value = "sys_def")
    private Integer sysDef;

    /**
     * 菜单类型
     */
    private Integer type;

    /**
     * 安全权限认证标识
     */
    private String authority;

    /**
     * 菜单名称或标题
     */
    private String title;

    /**
     * 菜单标识(ICON)
     */
    private String icon;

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
}
