/*
 * Extracts a lowercase file extension from a file name.
 */
package im.dart.boot.common.util;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 根据文件名获得小写的扩展名，没有扩展名时返回null
     */
    public static String fetchFileTypeByName(String name) {
        if (Checker.isEmpty(name)) {
            return null;
        }
        int index = name.lastIndexOf('.');
        // No dot or a trailing dot gives null: "README" and "a." return null, while "Photo.JPG"
        // returns "jpg" and ".gitignore" returns "gitignore".
        if (index < 0 || index == name.length() - 1) {
            return null;
        }
        return name.substring(index + 1).toLowerCase();
    }
}
