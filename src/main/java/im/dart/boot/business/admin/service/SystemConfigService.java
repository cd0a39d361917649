/*
 * Service for SystemConfig records with no methods beyond the inherited base ones and the id
 * existence check.
 */
package im.dart.boot.business.admin.service;

import im.dart.boot.business.admin.dao.SystemConfigDao;
import im.dart.boot.business.admin.entity.SystemConfig;

import org.springframework.stereotype.Service;

@Service
public class SystemConfigService extends IdService<SystemConfig, SystemConfigDao> {
}
