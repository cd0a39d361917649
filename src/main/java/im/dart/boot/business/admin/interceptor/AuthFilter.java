/*
 * Servlet filter that lets a request through or stops it, based on the auth types declared on the
 * matched URL mapping and the API set of the logged-in user in SessionCache. The mapping list
 * arrives through ScanUrlEvent; until that event is handled, no mapping matches and every request
 * is refused unless debug is on. A refused request gets a JSON UNAUTHORIZED body and the chain is
 * not called.
 */
package im.dart.boot.business.admin.interceptor;

import im.dart.boot.business.admin.service.SystemApiService;
import im.dart.boot.common.constant.DartCode;
import im.dart.boot.common.util.Checker;
import im.dart.boot.spring.web.annotation.UrlMapping;
import im.dart.boot.spring.web.cache.SessionCache;
import im.dart.boot.spring.web.config.ScanUrlEvent;
import im.dart.boot.spring.web.config.ScanUrlMapping;
import im.dart.boot.spring.web.data.UrlMappingData;
import im.dart.boot.spring.web.data.UserLoginData;
import im.dart.boot.spring.web.util.RequestUtils;

import jakarta.servlet.Filter;
import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.ServletRequest;
import jakarta.servlet.ServletResponse;
import jakarta.servlet.annotation.WebFilter;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.Collection;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationListener;
import org.springframework.stereotype.Component;

@Component
@WebFilter(urlPatterns = "/**", filterName = "AuthFilter")
public class AuthFilter implements Filter, ApplicationListener<ScanUrlEvent> {

	private static final Logger log = LoggerFactory.getLogger(AuthFilter.class);

	@Value("${server.debug:false}")
	private boolean debug;
	@Autowired
	private SystemApiService apiService;

	/**
	 * Written by onApplicationEvent and read by request threads; each event replaces the whole
	 * collection.
	 */
	private Collection<UrlMappingData> mappings;

	@Override
	public void onApplicationEvent(ScanUrlEvent event) {
		ScanUrlMapping mapping = event.getMapping();
		this.mappings = mapping.urlMappings();
	}

	private UrlMappingData fetchInMapping(String path) {
		if (Checker.isEmpty(mappings)) {
			return null;
		}
		// With several matching mappings, findAny on a parallel stream may return any one of them.
		return mappings.parallelStream().filter(m -> m.match(path)).findAny().orElse(null);
	}

	private boolean hasUri(HttpServletRequest request) {
		// In debug mode every request passes without any check.
		if (debug) {
			log.warn("Server run on debug");
			return true;
		}
		String path = request.getServletPath();
		log.info("Request Uri: {}", path);
		UrlMappingData mapping = fetchInMapping(path);
		if (Checker.isEmpty(mapping)) {
			log.warn("Can not found any mapping by {}", path);
			return false;
		}
		// 判断此接口类型
		final Set<UrlMapping.AuthType> auths = mapping.getAuth();
		// This check comes first, so a mapping with NONE passes even if it also lists REJECT or
		// ADMIN.
		if (Checker.isEmpty(auths) || auths.contains(UrlMapping.AuthType.NONE)) {
			log.info("this url [{}] does not require verification", path);
			return true;
		}
		// 是否 拒绝访问
		if (auths.contains(UrlMapping.AuthType.REJECT)) {
			log.info("this url [{}] denied access", path);
			return false;
		}
		// 后台用户接口、用户接口 需要验证登录
		if (auths.contains(UrlMapping.AuthType.ADMIN) || auths.contains(UrlMapping.AuthType.USER)) {
			// The token is read by name "token" through RequestUtils and used as the SessionCache
			// key.
			String token = RequestUtils.getRequest(request, "token");
			if (Checker.isEmpty(token)) {
				log.warn("Can not found any token by request");
				return false;
			}
			UserLoginData data = SessionCache.<UserLoginData>get(token);
			if (Checker.isEmpty(data)) {
				log.warn("Can not found any login data by session cache");
				return false;
			}
			Set<String> apis = data.getApis();
			if (Checker.isEmpty(apis)) {
				log.warn("Can not found any apis by login user");
				return false;
			}
			// Access is granted only when the user's API set holds this mapping's componentUri; a
			// user holding only "/a" is refused on a mapping whose componentUri is "/b".
			return apis.contains(mapping.componentUri());
		}
		// Auth types other than NONE, REJECT, ADMIN and USER fall through to here and pass.
		return true;
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		HttpServletRequest req = (HttpServletRequest)request;
		if (hasUri(req)) {
			chain.doFilter(request, response);
		} else {
			HttpServletResponse resp = (HttpServletResponse)response;
			resp.setHeader("Content-Type", "application/json;charset=UTF-8");
			// Only a header and the body are written; the chain is not called, so the request ends
			// here.
			resp.getWriter().write(DartCode.UNAUTHORIZED.result().toString());
		}
	}

}
