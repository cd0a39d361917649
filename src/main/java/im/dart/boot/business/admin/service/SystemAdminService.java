/*
 * Service for SystemAdmin records, using only the inherited base methods and the id existence
 * check.
 */
package im.dart.boot.business.admin.service;

import im.dart.boot.business.admin.dao.SystemAdminDao;
import im.dart.boot.business.admin.entity.SystemAdmin;

import org.springframework.stereotype.Service;

@Service
public class SystemAdminService extends IdService<SystemAdmin, SystemAdminDao> {
}
