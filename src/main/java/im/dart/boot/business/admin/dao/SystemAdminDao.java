package im.dart.boot.business.admin.dao;

import im.dart.boot.business.admin.entity.SystemAdmin;
import im.dart.boot.spring.service.mybatis.dao.IDao;

import org.apache.ibatis.annotations.Mapper;

/**
 * 系统管理员
 */
@Mapper
public interface SystemAdminDao extends IDao<SystemAdmin> {
}
