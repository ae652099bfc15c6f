package com.zalnolia.talrarix.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A placeholder row of a skeleton list. Row 0 is the flight header placeholder (item type 0);
 * every later row is a middle placeholder (item type 1).
 */
public class ShadowModel implements MultiItemEntity {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type == 0 ? 0 : 1;
    }
}
