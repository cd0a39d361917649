/*
 * Looks up a named value on an HTTP request by checking two places in turn.
 */
package im.dart.boot.spring.web.util;

import im.dart.boot.common.util.Checker;

import jakarta.servlet.http.HttpServletRequest;

public class RequestUtils {

    /**
     * 先取请求头，没有则取请求参数
     */
    public static String getRequest(HttpServletRequest request, String name) {
        String value = request.getHeader(name);
        // A blank header also falls through to the parameter, which may itself be null.
        return Checker.isEmpty(value) ? request.getParameter(name) : value;
    }
}
