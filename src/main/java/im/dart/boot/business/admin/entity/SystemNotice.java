/*
 * Entity for a notice stored in tab_system_notice, holding a title, content, a NoticeType
 * category, a receiver id and a free-form tag. No column is mapped explicitly, so every field
 * relies on MyBatis-Plus default naming. type is an enum, so how it is stored depends on the enum
 * handling configured for MyBatis-Plus.
 */
package im.dart.boot.business.admin.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import im.dart.boot.business.admin.constant.NoticeType;

/**
 * 系统通知内容表
 */
@TableName("tab_system_notice")
public class SystemNotice extends IdEntity {
    /**
     * 通知标题
     */
    private String title;
    /**
     * 通知内容
     */
    private String content;
    /**
     * 通知类型
     */
    private NoticeType type;
    /**
     * 接收者ID
     */
    private Long receiver;
    /**
     * 关联tag编号
     */
    private String tag;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public NoticeType getType() {
        return type;
    }

    public Long getReceiver() {
        return receiver;
    }

    public String getTag() {
        return tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(NoticeType type) {
        this.type = type;
    }

    public void setReceiver(Long receiver) {
        this.receiver = receiver;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
