/*
 * Request body for role-permission operations. It carries a role id together with either a single
 * menu or API id, or sets of them. It holds no logic of its own, so which fields must be filled
 * depends on the handler that reads it.
 */
package im.dart.boot.business.admin.data.req;

import im.dart.boot.common.data.Base;

import java.util.Set;

public class RoleMenuRequest extends Base {
    /**
     * The single-id fields apiId and menuId sit beside the set fields menuIds and apiIds, and both
     * forms may be present on one request.
     */
    private Long apiId;
    private Long roleId;
    private Long menuId;
    private Set<Long> menuIds;
    private Set<Long> apiIds;

    public Long getApiId() {
        return apiId;
    }

    public Long getRoleId() {
        return roleId;
    }

    public Long getMenuId() {
        return menuId;
    }

    public Set<Long> getMenuIds() {
        return menuIds;
    }

    public Set<Long> getApiIds() {
        return apiIds;
    }

    public void setApiId(Long apiId) {
        this.apiId = apiId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public void setMenuId(Long menuId) {
        this.menuId = menuId;
    }

    public void setMenuIds(Set<Long> menuIds) {
        this.menuIds = menuIds;
    }

    public void setApiIds(Set<Long> apiIds) {
        this.apiIds = apiIds;
    }
}
