/*
 * Base for the HTTP tests: it posts to the server through TestRestTemplate with a token header,
 * and builds fixtures by calling the facades and services directly instead of over HTTP.
 * loginGranted creates, once per test run, a menu holding every stored API and a role holding that
 * menu. It then gives each new admin that role and logs in, so tests can call any guarded
 * endpoint.
 */
package im.dart.boot.business.admin;

import com.fasterxml.jackson.databind.JsonNode;

import im.dart.boot.business.admin.data.req.CreateAdminRequest;
import im.dart.boot.business.admin.entity.SystemMenu;
import im.dart.boot.business.admin.entity.SystemRole;
import im.dart.boot.business.admin.facade.AdminFacade;
import im.dart.boot.business.admin.facade.RoleFacade;
import im.dart.boot.business.admin.service.SystemApiService;
import im.dart.boot.business.admin.service.SystemMenuService;
import im.dart.boot.business.admin.service.SystemRoleService;
import im.dart.boot.common.util.UUID;

import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;

/**
 * 在随机端口上启动整个服务，经 HTTP 调用接口；数据库中已有的数据不影响结果
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "spring.datasource.url=jdbc:mariadb://localhost:3306/dart_admin_test?createDatabaseIfNotExist=true")
public abstract class AdminWebTest {

    /**
     * Id of the shared all-API role; static, so every subclass in the run reuses the role built by
     * the first loginGranted call.
     */
    private static Long allApisRoleId;

    @Autowired
    protected TestRestTemplate http;
    @Autowired
    protected AdminFacade adminFacade;
    @Autowired
    protected RoleFacade roleFacade;
    @Autowired
    protected SystemApiService apiService;
    @Autowired
    protected SystemMenuService menuService;
    @Autowired
    protected SystemRoleService roleService;

    /**
     * 以 JSON 发送，MultiValueMap 则以 multipart 发送
     */
    protected JsonNode post(String uri, String token, Object body) {
        HttpHeaders headers = new HttpHeaders();
        if (token != null) {
            headers.set("token", token);
        }
        // A null body is sent as an empty map, that is the JSON {}.
        return http.postForObject(uri, new HttpEntity<>(body == null ? Map.of() : body, headers), JsonNode.class);
    }

    protected int code(String uri, String token, Object body) {
        return post(uri, token, body).get("code").asInt();
    }

    protected static String newAccount() {
        // A fresh account name each time, so no test trips the duplicate account check by
        // accident.
        return "test" + UUID.uid();
    }

    protected long createAdmin(String account, String password) {
        CreateAdminRequest req = new CreateAdminRequest();
        req.setAccount(account);
        req.setPassword(password);
        req.setNick("Nick");
        req.setAvatar("a.png");
        // The fixed nick and avatar here are what the login test expects back.
        return adminFacade.addNewAdmin(req).getId();
    }

    protected JsonNode login(String account, String password) {
        // Sends code 0, which passes while TOTP is off; with TOTP on it is refused with 1003.
        return post("/admin/system-admin/login", null, Map.of("account", account, "password", password, "code", "0"));
    }

    /**
     * 新建一个管理员，其角色的菜单拥有所有已保存的接口，并登录
     */
    protected String loginGranted(String account, String password) {
        if (allApisRoleId == null) {
            SystemMenu menu = new SystemMenu();
            menu.init();
            menuService.save(menu);
            // Only APIs stored at this moment are linked to the menu.
            apiService.findAll().forEach(api -> apiService.addByMenuIdAndApiId(menu.getId(), api.getId()));
            SystemRole role = new SystemRole();
            role.init();
            roleService.save(role);
            roleFacade.updateRoleMenus(role.getId(), Set.of(menu.getId()));
            allApisRoleId = role.getId();
        }
        adminFacade.updateAdminRoles(createAdmin(account, password), Set.of(allApisRoleId));
        return login(account, password).at("/data/token").asText();
    }
}
