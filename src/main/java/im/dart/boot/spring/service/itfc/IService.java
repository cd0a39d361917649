/*
 * Generic persistence contract keyed by a serializable id; IBaseServiceImpl implements each method
 * by forwarding it to an injected IDao.
 */
package im.dart.boot.spring.service.itfc;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * 基础服务接口
 */
public interface IService<K extends Serializable, T> {

    T getById(K id);

    void save(T data);

    void saveBatch(Collection<T> list);

    void update(T data);

    List<T> findAll();

    boolean existsById(K id);

    void deleteById(K id);
}
