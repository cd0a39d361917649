/*
 * Accepts an admin file upload, stores it on local disk under the configured save path and returns
 * its public URL. The target name is the MD5 of the file's bytes plus an extension derived from
 * the original name. Any failure while reading or writing is logged and rethrown as a SERVER_ERROR
 * exception.
 */
package im.dart.boot.business.admin.controller;

import im.dart.boot.business.admin.config.FileUploadConfig;
import im.dart.boot.business.admin.dao.SystemConfigDao;
import im.dart.boot.business.admin.entity.SystemConfig;
import im.dart.boot.business.admin.service.SystemConfigService;
import im.dart.boot.common.constant.DartCode;
import im.dart.boot.common.data.Result;
import im.dart.boot.common.util.Checker;
import im.dart.boot.common.util.Digest;
import im.dart.boot.common.util.FileUtils;
import im.dart.boot.spring.web.annotation.UrlMapping;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Tag(name = "管理端-文件")
@RestController
@UrlMapping(value = "/admin/system-file", key = "system-file", title = "文件", auth = UrlMapping.AuthType.ADMIN)
public class SystemFileController extends AbsAdminController<SystemConfig, SystemConfigDao, SystemConfigService> {

    private static final Logger log = LoggerFactory.getLogger(SystemFileController.class);

    @Autowired
    private FileUploadConfig config;


    @Operation(summary = "文件上传")
    @UrlMapping(value = "/upload", title = "文件上传", key = "upload")
    @ResponseBody
    public Result upload(MultipartFile file) {
        // Rejects the upload with NOT_IMPLEMENTED when the upload configuration is missing or
        // considered empty.
        if (Checker.isEmpty(config)) {
            return DartCode.NOT_IMPLEMENTED.result("No configuration file upload path");
        }
        if (file.isEmpty()) {
            return DartCode.RECEIVED_DATA_EMPTY.result();
        }
        try {
            // 判断文件类型
            String fileName = file.getOriginalFilename();
            // The extension comes from the client-supplied name; a name the utility cannot
            // classify gives an empty type and a CHECK_ERROR result.
            String type = FileUtils.fetchFileTypeByName(fileName);
            if (Checker.isEmpty(type)) {
                return DartCode.CHECK_ERROR.result("Unsupported file types: " + fileName);
            }

            // 生成保存的文件名
            byte[] bytes = file.getBytes();
            // Naming by content hash means identical uploads map to the same file, for example a
            // hash value h with type png always becomes h.png.
            String fileMd5 = Digest.MD5(bytes);
            String newFileName = fileMd5 + "." + type;

            // 将文件保存到指定路径
            File dest = new File(config.getSavePath() + File.separator + newFileName);
            // Creates the save directory on first use so transferTo has somewhere to write.
            if (!dest.getParentFile().exists()) {
                dest.getParentFile().mkdirs();
            }
            file.transferTo(dest);

            // The domain and file name are joined with no separator, so the configured domain must
            // already end with one.
            return Result.of(config.getFileDomain() + newFileName);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw DartCode.SERVER_ERROR.exception(e.getMessage());
        }
    }

}
