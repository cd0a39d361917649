/*
 * Base for persisted entities that share an id, a creation time in milliseconds and a flag. init
 * fills id and created together, so a new entity should go through init before it is saved; until
 * then both stay null unless set directly.
 */
package im.dart.boot.business.admin.entity;

import im.dart.boot.common.util.UUID;

/**
 * 带有ID的实体基类
 */
public abstract class IdEntity {

    private Long id;

    /**
     * 创建时间(毫秒)
     */
    private Long created;

    /**
     * 标记
     */
    private Long flag;

    /**
     * 生成新的ID与创建时间
     */
    public void init() {
        // Overwrites any id already present, so calling init on a loaded entity gives it a new
        // identity.
        this.id = UUID.uid();
        this.created = System.currentTimeMillis();
    }

    public Long getId() {
        return id;
    }

    public Long getCreated() {
        return created;
    }

    public Long getFlag() {
        return flag;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public void setFlag(Long flag) {
        this.flag = flag;
    }
}
