/*
 * Pairs a handler method's UrlMapping with its controller's, deriving the full path, permission
 * key, title and auth types by combining the two levels.
 */
package im.dart.boot.spring.web.data;

import im.dart.boot.spring.web.annotation.UrlMapping;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 一个带有UrlMapping的接口方法及其所在的Controller
 */
public class UrlMappingData {
    private final UrlMapping component;
    private final UrlMapping self;

    public UrlMappingData(UrlMapping component, UrlMapping self) {
        this.component = component;
        this.self = self;
    }

    public String componentUri() {
        // Controller "/admin" plus method "/list" gives "/admin/list"; no separator is inserted.
        return (component == null ? "" : component.value()) + self.value();
    }

    public String componentKey() {
        // Keys "admin" and "list" give "admin:list", and with no controller annotation the result
        // is just "list".
        return (component == null ? "" : component.key() + ":") + self.key();
    }

    public String componentTitle() {
        return (component == null ? "" : component.title() + "-") + self.title();
    }

    public Set<UrlMapping.AuthType> getAuth() {
        // The method's list wins when it is non-empty, otherwise the controller's applies, so a
        // method with [] under a controller with [ADMIN] gives {ADMIN}.
        UrlMapping.AuthType[] auth = self.auth().length > 0 || component == null ? self.auth() : component.auth();
        return new HashSet<>(Arrays.asList(auth));
    }

    public Set<UrlMapping.AuthType> selfAuth() {
        return getAuth();
    }

    public boolean match(String path) {
        // Uses exact string comparison, with no patterns or trailing-slash tolerance.
        return componentUri().equals(path);
    }
}
