/*
 * Time-based one-time passwords: generateKey creates a random shared secret in Base32,
 * generateUrlByKey wraps it in an otpauth address for an authenticator app, and equals compares a
 * submitted code with codes that generateCode computes for neighbouring 30-second steps. The same
 * Base32 key text must be passed to every call.
 */
package im.dart.boot.common.util;

import org.apache.commons.codec.binary.Base32;

import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 基于时间的一次性密码 (RFC 6238: HMAC-SHA1, 30秒, 6位)
 */
public class TOTP {
    private static final Base32 BASE32 = new Base32();
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 生成新的Base32密钥
     */
    public static String generateKey() {
        // 20 random bytes match the HMAC-SHA1 output length and encode to exactly 32 Base32
        // characters without padding.
        byte[] bytes = new byte[20];
        RANDOM.nextBytes(bytes);
        return BASE32.encodeToString(bytes);
    }

    /**
     * 验证码是否为当前或前后一个时间窗口的密码
     */
    public static boolean equals(String code, String key) {
        if (Checker.hasEmpty(code, key)) {
            return false;
        }
        // At 90,000 ms the step is 3, so codes for steps 2, 3 and 4 are accepted, which tolerates
        // about one step of clock drift either way.
        long step = System.currentTimeMillis() / 30000;
        for (long i = step - 1; i <= step + 1; i++) {
            if (code.trim().equals(generateCode(key, i))) {
                return true;
            }
        }
        return false;
    }

    public static String generateCode(String key, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(BASE32.decode(key), "HmacSHA1"));
            // The step counter is hashed as an 8-byte big-endian number.
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            // Dynamic truncation: the low four bits of the last byte choose an offset from 0 to
            // 15, four bytes are read there, and masking the top bit keeps the value non-negative
            // before the remainder modulo one million gives six digits.
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ByteBuffer.wrap(hash, offset, 4).getInt() & 0x7fffffff;
            return String.format("%06d", binary % 1000000);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 身份验证器应用可读取的地址
     */
    public static String generateUrlByKey(String account, String key) {
        // Spaces in the account become %20 because URLEncoder would otherwise write them as +.
        return "otpauth://totp/" + URLEncoder.encode(account, StandardCharsets.UTF_8).replace("+", "%20") + "?secret=" + key;
    }
}
