/*
 * Key-value configuration entity for tab_system_config. Each row stores one item key, its value as
 * a string, and a short intro, and item_key and item_value are mapped explicitly to their columns.
 */
package im.dart.boot.business.admin.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 系统的配置项
 */
@TableName(value = "tab_system_config")
public class SystemConfig extends IdEntity {

    /**
     * 项目关键字KEY
     */
    @TableField(value = "item_key")
    private String itemKey;
    /**
     * 该项目的值
     */
    @TableField(value = "item_value")
    private String itemValue;
    /**
     * 简单介绍
     */
    private String intro;

    public String getItemKey() {
        return itemKey;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getIntro() {
        return intro;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
