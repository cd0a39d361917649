/*
 * Builds the logged-in view of an administrator from its entity, roles, menus and APIs in one
 * static step. of copies the identity fields first. It then derives three values, each only when
 * its input list is not empty: the super-admin flag from the roles, the set of menu authority
 * strings from the menus, and the set of API URIs from the APIs. When a list is empty, the
 * matching derived value is left unset and keeps its default.
 */
package im.dart.boot.business.admin.data;

import im.dart.boot.business.admin.entity.SystemAdmin;
import im.dart.boot.business.admin.entity.SystemApi;
import im.dart.boot.business.admin.entity.SystemMenu;
import im.dart.boot.business.admin.entity.SystemRole;
import im.dart.boot.common.util.Checker;
import im.dart.boot.spring.web.data.UserLoginData;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class AdminData extends UserLoginData {
    private Long id;
    private Long created;
    private Set<String> menuKeys;
    private Object extendInfo;
    private List<SystemRole> roles;
    /**
     * False by default. It becomes true only when of finds a role with id 1, or when setSa is
     * called.
     */
    private boolean sa = false;
    private String codeUrl;

    public static AdminData of(SystemAdmin systemAdmin, Object extendInfo, List<SystemRole> roles,
                               List<SystemMenu> menus, List<SystemApi> apis)
    {
        AdminData data = new AdminData();
        data.setId(systemAdmin.getId());
        data.setCreated(systemAdmin.getCreated());
        data.setNick(systemAdmin.getNick());
        data.setAvatar(systemAdmin.getAvatar());
        data.setExtendInfo(extendInfo);
        data.setRoles(roles);
        // Example: roles with ids 3 and 1 give sa true, and ids 2 and 3 leave it false.
        // Objects.equals compares the boxed Long with 1L, so a role with a null id counts as no
        // match and does not throw.
        if (Checker.isNotEmpty(roles))
        {
            // 角色ID为1即视为超管
            boolean hasSa = roles.parallelStream().anyMatch(r -> Objects.equals(r.getId(), 1L));
            data.setSa(hasSa);
        }
        if (Checker.isNotEmpty(menus))
        {
            // Collecting into a Set merges duplicates, so two menus that share the same authority
            // string produce one key.
            Set<String> keys = menus.parallelStream().map(SystemMenu::getAuthority).collect(Collectors.toSet());
            data.setMenuKeys(keys);
        }
        if (Checker.isNotEmpty(apis))
        {
            // The URIs go to the inherited apis field through setApis, and repeated URIs collapse
            // into one entry.
            Set<String> uris = apis.parallelStream().map(SystemApi::getUri).collect(Collectors.toSet());
            data.setApis(uris);
        }
        return data;
    }

    /**
     * Returns the administrator id that of copied from the SystemAdmin entity.
     */
    @Override
    public Long getId() {
        return id;
    }

    public Long getCreated() {
        return created;
    }

    public Set<String> getMenuKeys() {
        return menuKeys;
    }

    public Object getExtendInfo() {
        return extendInfo;
    }

    public List<SystemRole> getRoles() {
        return roles;
    }

    public boolean isSa() {
        return sa;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public void setMenuKeys(Set<String> menuKeys) {
        this.menuKeys = menuKeys;
    }

    public void setExtendInfo(Object extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setRoles(List<SystemRole> roles) {
        this.roles = roles;
    }

    public void setSa(boolean sa) {
        this.sa = sa;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }
}
