/*
 * Entity for tab_system_api that describes one endpoint by its URI, authority and title. update
 * merges changes into it from another instance.
 */
package im.dart.boot.business.admin.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import im.dart.boot.common.util.Checker;

@TableName(value = "tab_system_api")
public class SystemApi extends IdEntity {

    /**
     * 请求URI
     */
    private String uri;
    /**
     * 安全权限认证标识
     */
    private String authority;

    /**
     * 简单介绍
     */
    private String title;

    /**
     * Partial update: each field is copied only when the incoming value is not empty, so a field
     * left unset in the patch keeps its current value, and this method cannot clear a field. The
     * id is not copied. Example: current uri "/a" and title "A", with a patch whose uri is null
     * and whose title is "B", gives uri "/a" and title "B". A patch that Checker treats as empty
     * changes nothing.
     */
    public void update(SystemApi api) {
        if (Checker.isEmpty(api)) {
            return;
        }
        if (Checker.isNotEmpty(api.getUri())) {
            this.uri = api.getUri();
        }
        if (Checker.isNotEmpty(api.getAuthority())) {
            this.authority = api.getAuthority();
        }
        if (Checker.isNotEmpty(api.getTitle())) {
            this.title = api.getTitle();
        }
    }

    public String getUri() {
        return uri;
    }

    public String getAuthority() {
        return authority;
    }

    public String getTitle() {
        return title;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
