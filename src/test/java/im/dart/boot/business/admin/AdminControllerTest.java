/*
 * Exercises the admin account endpoints over HTTP against a running server: creating admins,
 * logging in with and without a TOTP code, reading the current admin from the token, changing
 * password and profile, assigning roles, and the filter that lets a request through only for URIs
 * its roles grant. Tests that change a bean field through reflection restore it in a finally
 * block, because the Spring context and its beans are shared with the other test classes.
 */
package im.dart.boot.business.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import im.dart.boot.business.admin.controller.AdminController;
import im.dart.boot.business.admin.dao.SystemAdminRoleDao;
import im.dart.boot.business.admin.entity.SystemAdmin;
import im.dart.boot.business.admin.entity.SystemApi;
import im.dart.boot.business.admin.interceptor.AuthFilter;
import im.dart.boot.business.admin.service.SystemAdminAccountService;
import im.dart.boot.business.admin.service.SystemAdminService;
import im.dart.boot.common.util.TOTP;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

class AdminControllerTest extends AdminWebTest {

    private static final String BASE = "/admin/system-admin";

    @Autowired
    private SystemAdminService adminService;
    @Autowired
    private SystemAdminAccountService accountService;
    @Autowired
    private SystemAdminRoleDao adminRoleDao;
    @Autowired
    private AuthFilter authFilter;
    @Autowired
    private AdminController adminController;

    @Test
    void createChecksEachFieldAndDuplicates() {
        // root is an admin whose role grants every stored API, so it may call create.
        String root = loginGranted(newAccount(), "pw");
        Map<String, String> req = Map.of("account", newAccount(), "password", "pw", "nick", "N", "avatar", "a.png");
        Map<String, String> named = Map.of("account", "Account", "password", "Pass", "nick", "nick", "avatar", "Avatar");
        // Drops one field at a time; each must be refused with 1002 and a message ending in that
        // field's display name, e.g. no password gives a message ending in Pass.
        named.forEach((field, name) -> {
            Map<String, String> missing = new HashMap<>(req);
            missing.remove(field);
            JsonNode res = post(BASE + "/create", root, missing);
            assertEquals(1002, res.get("code").asInt());
            assertTrue(res.get("msg").asText().endsWith(name), res.toString());
        });
        // With all fields present the admin is created and can log in at once; a second create
        // with the same account gives 409.
        assertEquals(0, code(BASE + "/create", root, req));
        assertEquals(0, login(req.get("account"), "pw").get("code").asInt());
        assertEquals(409, code(BASE + "/create", root, req));
    }

    @Test
    void loginReturnsTheAdminWithItsGrantsAndRefusesBadInput() {
        String account = newAccount();
        loginGranted(account, "pw");
        JsonNode data = login(account, "pw").get("data");
        assertEquals("Nick", data.get("nick").asText());
        assertEquals("a.png", data.get("avatar").asText());
        assertEquals(1, data.get("roles").size());
        assertTrue(data.get("menuKeys").isArray());
        assertTrue(data.get("apis").toString().contains("\"/admin/system-admin/create\""));
        // codeUrl is an otpauth URI naming the account, for an authenticator app to read.
        assertTrue(data.get("codeUrl").asText().startsWith("otpauth://totp/" + account + "?secret="));
        assertTrue(data.get("token").asText().length() > 10);

        assertEquals(404, login(account, "wrong").get("code").asInt());
        // An empty TOTP code is refused with 1002, even though the login helper's code of 0 passes
        // while TOTP is off.
        assertEquals(1002, code(BASE + "/login", null, Map.of("account", account, "password", "pw", "code", "")));
    }

    @Test
    void loginChecksTheTotpCodeWhenEnabled() {
        String account = newAccount();
        String key = accountService.getById(createAdmin(account, "pw")).getTotpKey();
        // Turns TOTP on in the facade bean, so the helper's fixed code 0 now fails with 1003.
        ReflectionTestUtils.setField(adminFacade, "enableTOTP", true);
        try {
            assertEquals(1003, login(account, "pw").get("code").asInt());
            // The time step is epoch milliseconds over 30,000, so at 95,000 ms the step is 3; the
            // code matches the current 30-second window.
            String now = TOTP.generateCode(key, System.currentTimeMillis() / 30000);
            assertEquals(0, code(BASE + "/login", null, Map.of("account", account, "password", "pw", "code", now)));
        } finally {
            ReflectionTestUtils.setField(adminFacade, "enableTOTP", false);
        }
    }

    @Test
    void currentFollowsTheTokenUntilLogoutOrIdleTimeout() throws InterruptedException {
        String account = newAccount();
        long id = createAdmin(account, "pw");
        String token = login(account, "pw").at("/data/token").asText();
        assertEquals(id, post(BASE + "/current", token, null).at("/data/id").asLong());
        // Without a token there is no current admin, and the answer is 404 rather than 401.
        assertEquals(404, code(BASE + "/current", null, null));
        assertEquals(0, code(BASE + "/logout", token, null));
        assertEquals(404, code(BASE + "/current", token, null));

        // sessionTimeout is declared in IBaseController; shrinking it to 200 ms affects the next
        // login, whose entry has expired after the 300 ms sleep.
        ReflectionTestUtils.setField(adminController, "sessionTimeout", Duration.ofMillis(200));
        try {
            token = login(account, "pw").at("/data/token").asText();
            assertEquals(id, post(BASE + "/current", token, null).at("/data/id").asLong());
            Thread.sleep(300);
            assertEquals(404, code(BASE + "/current", token, null));
        } finally {
            ReflectionTestUtils.setField(adminController, "sessionTimeout", Duration.ofMinutes(30));
        }
    }

    @Test
    void changePassNeedsTheOldPassword() {
        String account = newAccount();
        String token = loginGranted(account, "old");
        // A wrong old password is refused with 404; after a successful change only the new
        // password logs in.
        assertEquals(404, code(BASE + "/change/pass", token, Map.of("oldPass", "wrong", "newPass", "new")));
        assertEquals(0, code(BASE + "/change/pass", token, Map.of("oldPass", "old", "newPass", "new")));
        assertEquals(404, login(account, "old").get("code").asInt());
        assertEquals(0, login(account, "new").get("code").asInt());
    }

    @Test
    void updateInfoKeepsIdAndCreated() {
        String account = newAccount();
        String token = loginGranted(account, "pw");
        long id = login(account, "pw").at("/data/id").asLong();
        SystemAdmin before = adminService.getById(id);
        // The body also carries id 1 and created 2; the admin's own row must change only in nick
        // and avatar, keeping its creation time.
        assertEquals(0, code(BASE + "/update/info", token, Map.of("nick", "New", "avatar", "b.png", "id", 1, "created", 2)));
        SystemAdmin after = adminService.getById(id);
        assertEquals("New", after.getNick());
        assertEquals("b.png", after.getAvatar());
        assertEquals(before.getCreated(), after.getCreated());
    }

    @Test
    void adminRolesAreSetReadAndCleared() {
        String root = loginGranted(newAccount(), "pw");
        long adminId = createAdmin(newAccount(), "pw");
        assertTrue(adminService.existsById(adminId));
        long roleId = post("/admin/system-role/add", root, Map.of("title", "R")).at("/data/id").asLong();
        long otherRoleId = post("/admin/system-role/add", root, Map.of("title", "R2")).at("/data/id").asLong();
        assertEquals(0, code(BASE + "/admin/roles/update", root, Map.of("adminId", adminId, "roleIds", List.of(roleId, otherRoleId))));
        JsonNode roles = post(BASE + "/admin/role", root, Map.of("adminId", adminId)).get("data");
        // The order of roles in the reply is not fixed, so both ids are compared as a set.
        assertEquals(Set.of(roleId, otherRoleId), Set.of(roles.get(0).get("id").asLong(), roles.get(1).get("id").asLong()));
        assertEquals(2, adminRoleDao.findByAdminId(adminId).size());
        // An empty roleIds list removes every role of the admin.
        assertEquals(0, code(BASE + "/admin/roles/update", root, Map.of("adminId", adminId, "roleIds", List.of())));
        assertEquals(0, post(BASE + "/admin/role", root, Map.of("adminId", adminId)).get("data").size());
    }

    @Test
    void filterLetsThroughOnlyWhatTheRolesGrant() {
        String uri = "/admin/system-config/list";
        String root = loginGranted(newAccount(), "pw");
        String account = newAccount();
        long adminId = createAdmin(account, "pw");
        String token = login(account, "pw").at("/data/token").asText();
        // Each case is 401: an unknown token, a valid token whose admin has no role, and a path
        // that is not a stored API even for root.
        assertEquals(401, code(uri, "unknown", null));
        assertEquals(401, code(uri, token, null));
        assertEquals(401, code("/admin/no-such-path", root, null));

        long apiId = apiService.findAll().stream().filter(a -> a.getUri().equals(uri)).map(SystemApi::getId).findAny().orElseThrow();
        long menuId = post("/admin/system-menu/add", root, Map.of("title", "M")).at("/data/id").asLong();
        long roleId = post("/admin/system-role/add", root, Map.of("title", "R")).at("/data/id").asLong();
        assertEquals(0, code("/admin/system-api/addByMenuId", root, Map.of("menuId", menuId, "apiId", apiId)));
        assertEquals(0, code("/admin/system-role/role/menu/update", root, Map.of("roleId", roleId, "menuIds", List.of(menuId))));
        assertEquals(0, code(BASE + "/admin/roles/update", root, Map.of("adminId", adminId, "roleIds", List.of(roleId))));
        // Still 401 after the grant: the old token's cached login data predates it, so only a
        // fresh login picks the grant up.
        assertEquals(401, code(uri, token, null));
        token = login(account, "pw").at("/data/token").asText();
        assertEquals(0, code(uri, token, null));
        // The new role reaches the config list only, so the role list stays closed.
        assertEquals(401, code("/admin/system-role/list", token, null));

        // With debug on, the filter lets a request through with no token at all.
        ReflectionTestUtils.setField(authFilter, "debug", true);
        try {
            assertEquals(0, code("/admin/system-role/list", null, null));
        } finally {
            ReflectionTestUtils.setField(authFilter, "debug", false);
        }
    }
}
