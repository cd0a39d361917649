/*
 * MyBatis mapper for configuration items that adds a lookup by item_key.
 */
package im.dart.boot.business.admin.dao;

import im.dart.boot.business.admin.entity.SystemConfig;
import im.dart.boot.spring.service.mybatis.dao.IDao;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface SystemConfigDao extends IDao<SystemConfig> {
    /**
     * Returns null when no item has the key. If two rows share the key, MyBatis throws, because
     * the method expects a single result.
     */
    @Select("select * from tab_system_config where item_key = #{itemKey}")
    SystemConfig findByItemKey(@Param("itemKey") String itemKey);
}
