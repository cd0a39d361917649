/*
 * Binds the file save directory and the public file domain from the optional
 * im.dart.file.save-path and im.dart.file.domain properties, both defaulting to an empty string.
 * The getters turn a blank value into null so callers test for null rather than for empty text.
 */
package im.dart.boot.business.admin.config;

import im.dart.boot.common.data.EmptyData;
import im.dart.boot.common.util.Checker;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
public class FileUploadConfig implements EmptyData {

    /**
     * 文件保存地址
     */
    @Value("${im.dart.file.save-path:}")
    private String savePath;

    /**
     * 文件上传域名
     */
    @Value("${im.dart.file.domain:}")
    private String fileDomain;

    /**
     * Returns true when either property is blank, so upload needs both to be set.
     */
    public boolean isEmpty() {
        return Checker.hasEmpty(savePath, fileDomain);
    }

    /**
     * 文件保存地址
     */
    public String getSavePath() {
        if (Checker.isEmpty(savePath)) {
            return null;
        } else {
            return savePath;
        }
    }

    public String getFileDomain() {
        if (Checker.isEmpty(savePath)) {
            return null;
        } else {
            return fileDomain;
        }
    }

}
