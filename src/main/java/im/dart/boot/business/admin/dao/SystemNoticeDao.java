/*
 * MyBatis mapper for system notices that adds nothing to the generic IDao operations.
 */
package im.dart.boot.business.admin.dao;

import im.dart.boot.business.admin.entity.SystemNotice;
import im.dart.boot.spring.service.mybatis.dao.IDao;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SystemNoticeDao extends IDao<SystemNotice> {
}
