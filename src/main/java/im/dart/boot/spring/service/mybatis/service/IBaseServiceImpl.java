/*
 * Implements IService by forwarding each call to an autowired IDao of the subclass's chosen type,
 * so a concrete service only has to fix the three type parameters. existsById builds on getById,
 * while every other method calls the dao directly.
 */
package im.dart.boot.spring.service.mybatis.service;

import im.dart.boot.spring.service.itfc.IService;
import im.dart.boot.spring.service.mybatis.dao.IDao;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 基于MyBatis-Plus的基础服务
 */
public abstract class IBaseServiceImpl<K extends Serializable, T, D extends IDao<T>> implements IService<K, T> {

    /**
     * getClass() names the logger after the concrete subclass instead of this base class.
     */
    protected Logger log = LoggerFactory.getLogger(getClass());

    @Autowired
    protected D dao;

    @Override
    public T getById(K id) {
        return dao.selectById(id);
    }

    @Override
    public void save(T data) {
        dao.insert(data);
    }

    @Override
    public void saveBatch(Collection<T> list) {
        // Inserts rows one at a time, making one dao call per element.
        list.forEach(dao::insert);
    }

    @Override
    public void update(T data) {
        dao.updateById(data);
    }

    @Override
    public List<T> findAll() {
        // A null argument passes no query conditions to the dao.
        return dao.selectList(null);
    }

    @Override
    public boolean existsById(K id) {
        // Existence is tested by loading the full row and checking whether it is null.
        return getById(id) != null;
    }

    @Override
    public void deleteById(K id) {
        dao.deleteById(id);
    }
}
