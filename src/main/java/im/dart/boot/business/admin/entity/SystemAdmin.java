/*
 * Administrator record mapped by MyBatis-Plus to table tab_system_admin, adding a display nick and
 * avatar to the id, creation time and flag inherited from IdEntity.
 */
package im.dart.boot.business.admin.entity;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 系统管理员
 */
@TableName(value = "tab_system_admin")
public class SystemAdmin extends IdEntity {

    /**
     * 昵称
     */
    private String nick;

    /**
     * 头像
     */
    private String avatar;

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
