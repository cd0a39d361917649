/*
 * Listens for the URL-scan event and, only when the im.dart.init.url property is true, turns the
 * scanned mappings into SystemApi records for SystemApiService.updateApis, which inserts or
 * updates each one by URI. A mapping is kept only if its own auth set contains ADMIN or USER. The
 * handler is marked @Async, so whether it runs off the publishing thread depends on Spring async
 * support being enabled.
 */
package im.dart.boot.business.admin.listenser;

import im.dart.boot.business.admin.entity.SystemApi;
import im.dart.boot.business.admin.service.SystemApiService;
import im.dart.boot.common.util.Checker;
import im.dart.boot.spring.web.annotation.UrlMapping;
import im.dart.boot.spring.web.config.ScanUrlEvent;
import im.dart.boot.spring.web.config.ScanUrlMapping;
import im.dart.boot.spring.web.data.UrlMappingData;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationListener;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;

@Component
public class ScanUrlEventListener implements ApplicationListener<ScanUrlEvent> {
    /**
     * Defaults to false, so no API records are written unless the property is set.
     */
    @Value("${im.dart.init.url:false}")
    private boolean needInit;
    @Autowired
    private SystemApiService apiService;

    @Override
    @Async
    public void onApplicationEvent(ScanUrlEvent event) {
        if (!needInit) return;
        ScanUrlMapping mapping = event.getMapping();
        Collection<UrlMappingData> mappings = mapping.urlMappings();
        List<SystemApi> apis = mappings.parallelStream()
                .filter(m -> {
                    Set<UrlMapping.AuthType> auths = m.selfAuth();
                    // Mappings with an empty auth set are dropped, and so are those whose set
                    // holds neither ADMIN nor USER.
                    if (Checker.isEmpty(auths)) return false;
                    return auths.contains(UrlMapping.AuthType.ADMIN) || auths.contains(UrlMapping.AuthType.USER);
                }).map(m -> {
                    SystemApi api = new SystemApi();
                    api.init();
                    // The URI set here is the key updateApis later uses to decide between insert
                    // and update; the component key becomes the authority.
                    api.setUri(m.componentUri());
                    api.setAuthority(m.componentKey());
                    api.setTitle(m.componentTitle());
                    return api;
                }).collect(Collectors.toList());
        apiService.updateApis(apis);
    }
}
