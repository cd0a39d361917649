/*
 * Role record mapped to table tab_system_role; it adds only a title to the inherited id, creation
 * time and flag.
 */
package im.dart.boot.business.admin.entity;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 系统角色
 */
@TableName(value = "tab_system_role")
public class SystemRole extends IdEntity {

    /**
     * 角色名称
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
