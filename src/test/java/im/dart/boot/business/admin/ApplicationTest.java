/*
 * Checks at startup that the scanned admin endpoints were stored with their authority and a title
 * prefixed by the menu name, that login, logout and current were left out, and that a stored
 * endpoint answers a call without a token with 401.
 */
package im.dart.boot.business.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import im.dart.boot.business.admin.entity.SystemApi;

import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ApplicationTest extends AdminWebTest {

    @Test
    void startsStoresTheScannedAdminApisAndGuardsThem() {
        Map<String, SystemApi> apis = apiService.findAll().stream().collect(Collectors.toMap(SystemApi::getUri, a -> a));
        assertEquals("system-admin:create", apis.get("/admin/system-admin/create").getAuthority());
        assertEquals("菜单管理-查询全部", apis.get("/admin/system-menu/list").getTitle());
        for (String open : new String[]{"login", "logout", "current"}) {
            assertFalse(apis.containsKey("/admin/system-admin/" + open), open);
        }
        assertEquals(401, code("/admin/system-menu/list", null, null));
    }
}
