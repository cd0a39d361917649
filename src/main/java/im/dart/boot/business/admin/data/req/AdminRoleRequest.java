/*
 * Request body that pairs one administrator id with a set of role ids. Because the role ids are
 * held in a Set, a repeated id is kept only once.
 */
package im.dart.boot.business.admin.data.req;

import im.dart.boot.common.data.Base;

import java.util.Set;

public class AdminRoleRequest extends Base {
    private Long adminId;
    private Set<Long> roleIds;

    public Long getAdminId() {
        return adminId;
    }

    public Set<Long> getRoleIds() {
        return roleIds;
    }

    public void setAdminId(Long adminId) {
        this.adminId = adminId;
    }

    public void setRoleIds(Set<Long> roleIds) {
        this.roleIds = roleIds;
    }
}
