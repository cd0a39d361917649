/*
 * Request body carrying the current and the replacement password for a password change; it only
 * stores the two strings and checks neither.
 */
package im.dart.boot.business.admin.data.req;

import im.dart.boot.common.data.Base;

public class ChangePassRequest extends Base {
    private String oldPass;
    private String newPass;

    public String getOldPass() {
        return oldPass;
    }

    public String getNewPass() {
        return newPass;
    }

    public void setOldPass(String oldPass) {
        this.oldPass = oldPass;
    }

    public void setNewPass(String newPass) {
        this.newPass = newPass;
    }
}
