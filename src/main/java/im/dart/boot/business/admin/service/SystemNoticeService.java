/*
 * Creates and lists notices for a receiver. addNotice checks its inputs, builds a notice with flag
 * 0 and stores it through the inherited save; listByType always filters by receiver and adds a
 * type filter only when a type is given.
 */
package im.dart.boot.business.admin.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import im.dart.boot.business.admin.constant.NoticeType;
import im.dart.boot.business.admin.dao.SystemNoticeDao;
import im.dart.boot.business.admin.entity.SystemNotice;
import im.dart.boot.common.constant.DartCode;
import im.dart.boot.common.util.Checker;
import im.dart.boot.spring.service.itfc.IService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SystemNoticeService extends IdService<SystemNotice, SystemNoticeDao> implements IService<Long, SystemNotice> {

    public void addNotice(NoticeType type, long receiver, String title, String content) {
        // A missing type, title or content fails with RECEIVED_DATA_EMPTY before anything is
        // built; the receiver id is not checked.
        if (Checker.hasEmpty(type, title, content))
            throw DartCode.RECEIVED_DATA_EMPTY.exception("Params can not be empty");
        SystemNotice notice = new SystemNotice();
        notice.init();
        notice.setFlag(0L);
        notice.setType(type);
        notice.setReceiver(receiver);
        notice.setTitle(title);
        notice.setContent(content);
        save(notice);
    }

    public List<SystemNotice> listByType(long receiver, NoticeType type) {
        LambdaQueryWrapper<SystemNotice> query = Wrappers.<SystemNotice>lambdaQuery()
                .eq(SystemNotice::getReceiver, receiver);
        // Without a type, every notice for the receiver is returned.
        if (Checker.isNotEmpty(type)) query.eq(SystemNotice::getType, type);
        return dao.selectList(query);
    }
}
