package im.dart.boot.business.admin.config;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Configuration;

/**
 * 扫描管理端的DAO接口
 */
@Configuration
@MapperScan("im.dart.boot.business.admin.dao")
public class MapperScanConfig {
}
