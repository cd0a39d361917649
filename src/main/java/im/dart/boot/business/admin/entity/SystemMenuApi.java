/*
 * Join-table entity that links a menu to an API endpoint, with one row per pair. Through separate
 * rows, a menu can cover many APIs and one API can appear under many menus.
 */
package im.dart.boot.business.admin.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 菜单与接口的对应关系表
 */
@TableName(value = "tab_system_menu_api")
public class SystemMenuApi extends IdEntity {
    /**
     * 关联菜单ID
     */
    @TableField(value = "menu_id")
    private Long menuId;
    /**
     * 关联接口ID
     */
    @TableField(value = "api_id")
    private Long apiId;

    public Long getMenuId() {
        return menuId;
    }

    public Long getApiId() {
        return apiId;
    }

    public void setMenuId(Long menuId) {
        this.menuId = menuId;
    }

    public void setApiId(Long apiId) {
        this.apiId = apiId;
    }
}
