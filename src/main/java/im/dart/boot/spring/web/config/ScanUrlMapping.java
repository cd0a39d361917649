/*
 * Once the application is ready, walks every handler method registered with Spring MVC, records
 * each one annotated with UrlMapping together with its controller's annotation, and then announces
 * the finished list with a ScanUrlEvent. Listeners of that event can rely on urlMappings being
 * filled, while reading it before the ready event yields an empty list.
 */
package im.dart.boot.spring.web.config;

import im.dart.boot.spring.web.annotation.UrlMapping;
import im.dart.boot.spring.web.data.UrlMappingData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

/**
 * 启动后扫描所有带有UrlMapping的接口，并发布ScanUrlEvent
 */
@Component
public class ScanUrlMapping implements ApplicationListener<ApplicationReadyEvent> {

    /**
     * Filled only by onApplicationEvent; urlMappings hands out this same list instead of a copy.
     */
    private final List<UrlMappingData> mappings = new ArrayList<>();

    @Override
    public void onApplicationEvent(ApplicationReadyEvent event) {
        RequestMappingHandlerMapping handlerMapping = event.getApplicationContext()
                .getBean("requestMappingHandlerMapping", RequestMappingHandlerMapping.class);
        handlerMapping.getHandlerMethods().values().forEach(handler -> {
            // The merged lookup also resolves the path alias declared with @AliasFor.
            UrlMapping self = AnnotatedElementUtils.findMergedAnnotation(handler.getMethod(), UrlMapping.class);
            if (self != null) {
                // The controller may carry no UrlMapping, giving null, which UrlMappingData treats
                // as an empty prefix.
                UrlMapping component = AnnotatedElementUtils.findMergedAnnotation(handler.getBeanType(), UrlMapping.class);
                mappings.add(new UrlMappingData(component, self));
            }
        });
        // Publishing after the loop ensures that listeners see every collected mapping.
        event.getApplicationContext().publishEvent(new ScanUrlEvent(this));
    }

    public Collection<UrlMappingData> urlMappings() {
        return mappings;
    }
}
