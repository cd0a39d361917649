/*
 * Thin wrappers over Commons Codec that hash either text or raw bytes with MD5 and return a hex
 * string.
 */
package im.dart.boot.common.util;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * 摘要工具，输出小写十六进制
 */
public class Digest {

    public static String MD5(String text) {
        return DigestUtils.md5Hex(text);
    }

    public static String MD5(byte[] bytes) {
        return DigestUtils.md5Hex(bytes);
    }
}
