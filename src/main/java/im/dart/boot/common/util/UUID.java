/*
 * Produces numeric ids by delegating to MyBatis-Plus IdWorker; IdEntity.init uses it for new
 * records.
 */
package im.dart.boot.common.util;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;

/**
 * 唯一ID生成
 */
public class UUID {

    /**
     * 新的唯一正整数ID
     */
    public static long uid() {
        return IdWorker.getId();
    }
}
