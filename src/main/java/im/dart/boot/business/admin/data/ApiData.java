/*
 * Flattened copy of a SystemApi row holding its id, uri, authority and title. It is used to hand
 * API definitions back to callers. of reads the four entity getters into a new instance.
 */
package im.dart.boot.business.admin.data;

import im.dart.boot.business.admin.entity.SystemApi;
import im.dart.boot.common.data.Base;

public class ApiData extends Base {
    private Long id;

    private String uri;

    private String authority;

    private String title;

    /**
     * Expects a non-null entity, since the first getter call on a null argument throws
     * NullPointerException.
     */
    public static ApiData of(SystemApi systemApi) {
        ApiData data = new ApiData();
        data.setId(systemApi.getId());
        data.setAuthority(systemApi.getAuthority());
        data.setTitle(systemApi.getTitle());
        data.setUri(systemApi.getUri());
        return data;
    }

    public Long getId() {
        return id;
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

    public void setId(Long id) {
        this.id = id;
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
