/*
 * Base for controllers that expose add, update, delete, get-by-id and list for one entity type by
 * passing each call straight to the injected service, and that keep each logged-in user's data in
 * SessionCache. putLoginData issues a random token and caches the data under it. getUserLoginData
 * and removeLoginData find the token in the current request, so they only work while a request is
 * being handled on the calling thread.
 */
package im.dart.boot.spring.web.controller;

import im.dart.boot.common.data.Result;
import im.dart.boot.common.exception.DartException;
import im.dart.boot.spring.service.itfc.IService;
import im.dart.boot.spring.web.annotation.UrlMapping;
import im.dart.boot.spring.web.cache.SessionCache;
import im.dart.boot.spring.web.data.UserLoginData;
import im.dart.boot.spring.web.util.RequestUtils;

import java.io.Serializable;
import java.time.Duration;
import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 所有Controller的基类：登录数据的存取，以及共用的增删改查接口
 */
public abstract class IBaseController<K extends Serializable, T, S extends IService<K, T>> {

    @Autowired
    protected S service;

    /**
     * 登录数据闲置多久后失效
     */
    @Value("${server.servlet.session.timeout:30m}")
    private Duration sessionTimeout;

    public S getService() {
        return service;
    }

    @UrlMapping(value = "/add", key = "add", title = "新增")
    public Result<T> add(@RequestBody T data) {
        service.save(data);
        return Result.of(data);
    }

    @UrlMapping(value = "/update", key = "update", title = "修改")
    public Result<T> update(@RequestBody T data) {
        service.update(data);
        return Result.of(data);
    }

    @UrlMapping(value = "/delete", key = "delete", title = "删除")
    public Result<T> delete(@RequestParam("id") K id) {
        service.deleteById(id);
        return Result.SUCCESS();
    }

    @UrlMapping(value = "/get", key = "get", title = "根据ID查询")
    public Result<T> get(@RequestParam("id") K id) {
        return Result.of(service.getById(id));
    }

    @UrlMapping(value = "/list", key = "list", title = "查询全部")
    public Result<List<T>> list() {
        return Result.of(service.findAll());
    }

    /**
     * Turns a DartException thrown by this controller's handlers into the Result it carries, so
     * that Result becomes the response body.
     */
    @ExceptionHandler(DartException.class)
    public Result<?> handleDartException(DartException e) {
        return e.getResult();
    }

    private String currentToken() {
        // currentRequestAttributes throws IllegalStateException when no request is bound to this
        // thread.
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
        return RequestUtils.getRequest(attributes.getRequest(), "token");
    }

    /**
     * 生成新的token并缓存登录数据
     */
    public void putLoginData(UserLoginData data) {
        // 32 hex characters: a random UUID with its four hyphens removed.
        String token = UUID.randomUUID().toString().replace("-", "");
        data.setToken(token);
        // The token is also set on data before caching, so whoever returns data to the client
        // hands the token back. The idle limit is read on each call, so a changed sessionTimeout
        // applies to later logins only.
        SessionCache.put(token, data, sessionTimeout);
    }

    public UserLoginData getUserLoginData() {
        return SessionCache.get(currentToken());
    }

    public void removeLoginData() {
        SessionCache.remove(currentToken());
    }
}
