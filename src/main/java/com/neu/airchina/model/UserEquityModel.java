/*
 * Holds one row of the member-benefit list. The multi-type adapter calls getItemType, which
 * returns the same field that setType writes, and uses it to choose the row layout.
 */
package com.neu.airchina.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 会员权益列表的一行: type 1 是权益分类的标题(占3列), type 2 是分类下的一项权益(占1列, 带图标)
 */
public class UserEquityModel implements MultiItemEntity, Serializable {

    private int type;
    /**
     * Read through getSpanSize. Nothing here ties it to type, so callers must set both.
     */
    private int spanSize;
    private String title;
    private String iconUrl;

    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
