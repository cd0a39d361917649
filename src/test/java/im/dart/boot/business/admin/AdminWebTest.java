package im.dart.boot.business.admin;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

/**
 * 在随机端口上启动整个服务，经 HTTP 调用接口
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "spring.datasource.url=jdbc:mariadb://localhost:3306/dart_admin_test?createDatabaseIfNotExist=true")
public abstract class AdminWebTest {

    @Autowired
    protected TestRestTemplate http;

    protected JsonNode post(String uri, String token, Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        if (token != null) {
            headers.set("token", token);
        }
        return http.postForObject(uri, new HttpEntity<>(body == null ? Map.of() : body, headers), JsonNode.class);
    }
}
