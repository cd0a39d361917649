/*
 * Drives the other admin controllers over HTTP with a token whose role grants every stored API. It
 * covers the shared add, get, update, list and delete endpoints for menus, roles and config, the
 * menu tree, role-to-menu and menu-to-API links, notices and file upload. Each test makes its own
 * rows, so its checks don't depend on what is already stored.
 */
package im.dart.boot.business.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import im.dart.boot.business.admin.config.FileUploadConfig;
import im.dart.boot.business.admin.constant.NoticeType;
import im.dart.boot.business.admin.service.SystemNoticeService;
import im.dart.boot.common.util.Digest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

class SystemControllersTest extends AdminWebTest {

    @Autowired
    private SystemNoticeService noticeService;
    @Autowired
    private FileUploadConfig fileConfig;

    /**
     * Adds through base + /add and returns the new row's id from the reply.
     */
    private long add(String token, String base, Map<String, ?> body) {
        return post(base + "/add", token, body).at("/data/id").asLong();
    }

    @Test
    void menusRolesAndConfigThroughTheSharedEndpoints() {
        String token = loginGranted(newAccount(), "pw");
        Map<String, Map<String, String>> bodies = Map.of(
                "/admin/system-menu", Map.of("title", "Menu", "authority", "menu"),
                "/admin/system-role", Map.of("title", "Role"),
                "/admin/system-config", Map.of("itemKey", "site", "itemValue", "Dart", "intro", "Site name"));
        Map<String, String> changed = Map.of("/admin/system-menu", "title", "/admin/system-role", "title", "/admin/system-config", "itemValue");
        // For menus, roles and config alike: create, read back, update one field, check that the
        // other fields were kept, find the row in the list, delete it, and see get answer with
        // null data.
        bodies.forEach((base, body) -> {
            long id = add(token, base, body);
            String field = changed.get(base);
            assertEquals(body.get(field), post(base + "/get?id=" + id, token, null).at("/data/" + field).asText(), base);
            // The update body holds only the id and the one changed field, yet the next checks
            // expect every other field of the original body unchanged.
            assertEquals(0, code(base + "/update", token, Map.of("id", id, field, "Changed")));
            JsonNode read = post(base + "/get?id=" + id, token, null).get("data");
            assertEquals("Changed", read.get(field).asText(), base);
            body.forEach((k, v) -> assertTrue(k.equals(field) || v.equals(read.get(k).asText()), base + " keeps " + k));
            assertTrue(post(base + "/list", token, null).get("data").toString().contains("\"id\":" + id), base);
            assertEquals(0, code(base + "/delete?id=" + id, token, null));
            assertTrue(post(base + "/get?id=" + id, token, null).get("data").isNull(), base);
        });
    }

    @Test
    void menuTreeNestsChildrenUnderTheirParents() {
        String token = loginGranted(newAccount(), "pw");
        long top = add(token, "/admin/system-menu", Map.of("title", "Top"));
        // A menu with no parentId and one with parentId 0 both come back as roots, while a child
        // appears only inside its parent's children.
        long zero = add(token, "/admin/system-menu", Map.of("title", "Zero", "parentId", 0));
        long child = add(token, "/admin/system-menu", Map.of("title", "Child", "parentId", top));
        long grandChild = add(token, "/admin/system-menu", Map.of("title", "GrandChild", "parentId", child));
        Map<Long, JsonNode> roots = new HashMap<>();
        // The menu/all reply lists only top-level menus, each with its children nested.
        post("/admin/system-role/menu/all", token, null).get("data").forEach(m -> roots.put(m.get("id").asLong(), m));
        assertTrue(roots.containsKey(zero));
        assertFalse(roots.containsKey(child));
        JsonNode childNode = roots.get(top).get("children").get(0);
        assertEquals(child, childNode.get("id").asLong());
        assertEquals(grandChild, childNode.at("/children/0/id").asLong());
    }

    @Test
    void roleGetsTheTickedMenusAndAllTheirParents() {
        String token = loginGranted(newAccount(), "pw");
        long top = add(token, "/admin/system-menu", Map.of("title", "Top"));
        long mid = add(token, "/admin/system-menu", Map.of("title", "Mid", "parentId", top));
        long leaf = add(token, "/admin/system-menu", Map.of("title", "Leaf", "parentId", mid));
        long role = add(token, "/admin/system-role", Map.of("title", "Role"));
        String uri = "/admin/system-role/role/menu/update";
        // Ticking only the leaf must give the role the leaf plus every menu above it, here mid and
        // top.
        assertEquals(0, code(uri, token, Map.of("roleId", role, "menuIds", List.of(leaf))));
        String menus = post("/admin/system-role/role/menu/all", token, Map.of("roleId", role)).get("data").toString();
        for (long id : new long[]{top, mid, leaf}) {
            assertTrue(menus.contains("\"id\":" + id), menus);
        }
        // A missing roleId or an empty menuIds list is refused with 1002.
        assertEquals(1002, code(uri, token, Map.of("menuIds", List.of(leaf))));
        assertEquals(1002, code(uri, token, Map.of("roleId", role, "menuIds", List.of())));
    }

    @Test
    void apisAreLinkedToAMenuAndUnlinked() {
        String token = loginGranted(newAccount(), "pw");
        JsonNode simple = post("/admin/system-api/allSimple", token, null).get("data").get(0);
        // The simple listing carries each API's title but leaves uri null.
        assertTrue(simple.get("title").isTextual() && simple.get("uri").isNull());
        long apiId = simple.get("id").asLong();
        long menuId = add(token, "/admin/system-menu", Map.of("title", "Menu"));
        Map<String, Long> link = Map.of("menuId", menuId, "apiId", apiId);
        assertEquals(0, code("/admin/system-api/addByMenuId", token, link));
        JsonNode found = post("/admin/system-api/findByMenuId", token, Map.of("menuId", menuId)).get("data");
        assertEquals(apiId, found.get(0).get("id").asLong());
        assertEquals(0, code("/admin/system-api/delByMenuId", token, link));
        assertEquals(0, post("/admin/system-api/findByMenuId", token, Map.of("menuId", menuId)).get("data").size());
        // Leaving out apiId or menuId when linking or unlinking gives 1002.
        assertEquals(1002, code("/admin/system-api/addByMenuId", token, Map.of("menuId", menuId)));
        assertEquals(1002, code("/admin/system-api/delByMenuId", token, Map.of("apiId", apiId)));
    }

    @Test
    void noticesAreListedForTheirReceiverOnly() {
        String account = newAccount();
        String token = loginGranted(account, "pw");
        long me = login(account, "pw").at("/data/id").asLong();
        noticeService.addNotice(NoticeType.NOTICE, me, "Mine", "for me");
        noticeService.addNotice(NoticeType.TASK, createAdmin(newAccount(), "pw"), "Other", "for another");
        // No admin id is sent; the list is for the admin behind the token, so only the notice for
        // me shows, not the other admin's task.
        JsonNode list = post("/admin/system-notice/listByAdminId", token, null).get("data");
        assertEquals(1, list.size());
        assertEquals("Mine", list.get(0).get("title").asText());
    }

    private JsonNode upload(String token, String name, byte[] bytes) {
        MultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
        // Overrides getFilename so the multipart part carries a file name the server can take the
        // extension from.
        body.add("file", new ByteArrayResource(bytes) {
            @Override
            public String getFilename() {
                return name;
            }
        });
        return post("/admin/system-file/upload", token, body);
    }

    @Test
    void uploadSavesTheFileUnderItsMd5() {
        String token = loginGranted(newAccount(), "pw");
        byte[] bytes = "hello upload".getBytes(StandardCharsets.UTF_8);
        // The stored name is the MD5 of the content plus the lower-cased extension, so Hello.TXT
        // is saved as that digest followed by .txt.
        String name = Digest.MD5(bytes) + ".txt";
        assertEquals(fileConfig.getFileDomain() + name, upload(token, "Hello.TXT", bytes).get("data").asText());
        assertTrue(new File(fileConfig.getSavePath(), name).isFile());
        // Empty content gives 1001, a name with no extension 1004, and an empty save path 501.
        assertEquals(1001, upload(token, "empty.txt", new byte[0]).get("code").asInt());
        assertEquals(1004, upload(token, "noext", bytes).get("code").asInt());
        String savePath = fileConfig.getSavePath();
        // Clears the save path in the shared config bean; the finally block restores it.
        ReflectionTestUtils.setField(fileConfig, "savePath", "");
        try {
            assertEquals(501, upload(token, "Hello.TXT", bytes).get("code").asInt());
        } finally {
            ReflectionTestUtils.setField(fileConfig, "savePath", savePath);
        }
    }
}
