package com.zalnolia.talrarix.model.jalroza;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 低价提醒详情列表行: type 0 is a price item, type 1 the history header, which has no item.
 */
public class JalroZaDetailsItemModel implements MultiItemEntity {

    private int type;
    private JalroZaDetailsModel.JalroZaItem item;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public JalroZaDetailsModel.JalroZaItem getItem() {
        return item;
    }

    public void setItem(JalroZaDetailsModel.JalroZaItem item) {
        this.item = item;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
