package im.dart.boot.business.admin.service;

/**
 * Supplies extra data for one admin; the result type is left to the implementation.
 */
public interface IAdminLoginService {

    /**
     * 加在管理员扩展字段信息
     *
     * @param adminId 管理员ID
     * @return 扩展信息
     */
    Object loadAdminExtendInfo(long adminId);

}
