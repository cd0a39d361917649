/*
 * Composed annotation that acts as Spring's @RequestMapping, whose path is aliased to value, and
 * also carries a permission key, a title and the allowed auth types. ScanUrlMapping reads it from
 * handler methods and their controllers, and UrlMappingData combines the two levels.
 */
package im.dart.boot.spring.web.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 请求映射，同时声明接口的权限标识、标题与认证方式
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@RequestMapping
public @interface UrlMapping {

    @AliasFor(annotation = RequestMapping.class, attribute = "path")
    String value() default "";

    String key() default "";

    String title() default "";

    // An empty array on a method means the controller's list applies instead, as decided in
    // UrlMappingData.getAuth.
    AuthType[] auth() default {};

    enum AuthType {
        /**
         * 无需认证
         */
        NONE,
        /**
         * 拒绝访问
         */
        REJECT,
        /**
         * 后台管理员
         */
        ADMIN,
        /**
         * 用户
         */
        USER
    }
}
