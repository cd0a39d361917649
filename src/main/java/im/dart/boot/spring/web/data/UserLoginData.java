/*
 * Session data for a logged-in principal: its token, display nick and avatar, and a set of api
 * strings. Each subclass supplies its own id type through getId, so this base class works for any
 * principal whatever its key type.
 */
package im.dart.boot.spring.web.data;

import im.dart.boot.common.data.Base;

import java.util.Set;

/**
 * 登录用户的数据
 */
public abstract class UserLoginData extends Base {
    private String token;
    private String nick;
    private String avatar;
    /**
     * Null until setApis is called; the set passed in is stored as given.
     */
    private Set<String> apis;

    public abstract Object getId();

    public String getToken() {
        return token;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public Set<String> getApis() {
        return apis;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setApis(Set<String> apis) {
        this.apis = apis;
    }
}
