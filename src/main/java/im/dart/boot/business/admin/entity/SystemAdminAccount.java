/*
 * MyBatis-Plus entity for the tab_system_admin_account table. It holds an administrator's login
 * account, password and TOTP key, and its id comes from IdEntity.
 */
package im.dart.boot.business.admin.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

@TableName(value = "tab_system_admin_account")
public class SystemAdminAccount extends IdEntity {

    private String account;

    private String password;

    /**
     * Holds the TOTP secret as text. The explicit column name maps it to totp_key.
     */
    @TableField(value = "totp_key")
    private String totpKey;

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }

    public String getTotpKey() {
        return totpKey;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTotpKey(String totpKey) {
        this.totpKey = totpKey;
    }
}
