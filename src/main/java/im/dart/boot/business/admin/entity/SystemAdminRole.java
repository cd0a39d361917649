/*
 * Join-table entity that links administrators to roles, with one row per admin-role pair. An
 * administrator with several roles has several rows. AdminData.of later treats a role with id 1 as
 * super admin.
 */
package im.dart.boot.business.admin.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 管理员的角色对应关系表
 */
@TableName(value = "tab_system_admin_role")
public class SystemAdminRole extends IdEntity {
    /**
     * 关联角色ID
     */
    @TableField(value = "role_id")
    private Long roleId;
    /**
     * 关联管理员ID
     */
    @TableField(value = "admin_id")
    private Long adminId;

    public Long getRoleId() {
        return roleId;
    }

    public Long getAdminId() {
        return adminId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public void setAdminId(Long adminId) {
        this.adminId = adminId;
    }
}
