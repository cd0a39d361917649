/*
 * MyBatis mapper for admin login accounts that adds a credential lookup and an existence check to
 * the generic IDao operations.
 */
package im.dart.boot.business.admin.dao;

import im.dart.boot.business.admin.entity.SystemAdminAccount;
import im.dart.boot.spring.service.mybatis.dao.IDao;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface SystemAdminAccountDao extends IDao<SystemAdminAccount> {
    /**
     * The password column must equal the given value exactly, so the caller must pass the password
     * in its stored form. Returns null when no row matches.
     */
    @Select("select * from tab_system_admin_account where account = #{account} and password = #{password} limit 1")
    SystemAdminAccount findByAccountAndPassword(@Param("account") String account, @Param("password") String pwd);

    /**
     * count(*) yields a single row, so limit 1 does not cap the number. The result is how many
     * rows hold the account, and 0 when none do.
     */
    @Select("select count(*) from tab_system_admin_account where account = #{account} limit 1")
    int existByAccount(@Param("account") String account);
}
