/*
 * Base for the admin services over IdEntity tables, fixing the key type to Long and overriding
 * existsById to run an exists query on the "id" column through the DAO.
 */
package im.dart.boot.business.admin.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import im.dart.boot.business.admin.entity.IdEntity;
import im.dart.boot.spring.service.mybatis.dao.IDao;
import im.dart.boot.spring.service.mybatis.service.IBaseServiceImpl;

public abstract class IdService<T extends IdEntity, D extends IDao<T>> extends IBaseServiceImpl<Long, T, D> {

    @Override
    public boolean existsById(Long id) {
        QueryWrapper<T> q = Wrappers.<T>query()
                .eq("id", id);
        return dao.exists(q);
    }
}
