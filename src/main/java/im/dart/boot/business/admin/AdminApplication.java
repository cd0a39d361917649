/*
 * Starts the Spring Boot admin application; scanning from im.dart.boot picks up the admin beans
 * and shared framework components such as ScanUrlMapping.
 */
package im.dart.boot.business.admin;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 管理端启动类，扫描 im.dart.boot 下的管理端与框架组件
 */
@SpringBootApplication(scanBasePackages = "im.dart.boot")
public class AdminApplication {

    public static void main(String[] args) {
        SpringApplication.run(AdminApplication.class, args);
    }
}
