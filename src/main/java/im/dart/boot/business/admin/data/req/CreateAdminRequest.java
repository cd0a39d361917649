/*
 * Request body for creating an administrator: login account, password, nick, avatar and a code
 * string. It stores the five values as received and validates none of them, so empty or null
 * fields reach the caller unchanged.
 */
package im.dart.boot.business.admin.data.req;

import im.dart.boot.common.data.Base;

public class CreateAdminRequest extends Base {
    private String account;
    private String password;
    private String nick;
    private String avatar;
    private String code;

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCode() {
        return code;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
