/*
 * Join record mapped to tab_system_role_menu that links one role to one menu by their ids, each
 * pairing being a row with its own IdEntity id. The role_id and menu_id column names are set
 * explicitly through @TableField instead of being derived from the field names.
 */
package im.dart.boot.business.admin.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 角色与菜单的对应关系表
 */
@TableName(value = "tab_system_role_menu")
public class SystemRoleMenu extends IdEntity {
    /**
     * 关联角色ID
     */
    @TableField(value = "role_id")
    private Long roleId;
    /**
     * 关联菜单ID
     */
    @TableField(value = "menu_id")
    private Long menuId;

    public Long getRoleId() {
        return roleId;
    }

    public Long getMenuId() {
        return menuId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public void setMenuId(Long menuId) {
        this.menuId = menuId;
    }
}
