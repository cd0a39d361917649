package im.dart.boot.spring.service.mybatis.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * 所有DAO的基础接口
 */
public interface IDao<T> extends BaseMapper<T> {
}
