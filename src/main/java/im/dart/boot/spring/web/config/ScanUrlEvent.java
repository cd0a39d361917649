/*
 * Published once ScanUrlMapping has collected the annotated handlers; listeners reach the results
 * through getMapping, which casts the event source back.
 */
package im.dart.boot.spring.web.config;

import org.springframework.context.ApplicationEvent;

/**
 * 接口扫描完成的事件
 */
public class ScanUrlEvent extends ApplicationEvent {

    public ScanUrlEvent(ScanUrlMapping mapping) {
        super(mapping);
    }

    public ScanUrlMapping getMapping() {
        return (ScanUrlMapping) getSource();
    }
}
