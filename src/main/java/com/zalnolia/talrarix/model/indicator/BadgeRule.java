package com.zalnolia.talrarix.model.indicator;

import com.zalnolia.talrarix.common.widget.indicator.buildins.commonnavigator.titles.badge.BadgeAnchor;

/****
 * badgeView 位置与偏移量规则
 */

public class BadgeRule {
    private BadgeAnchor mAnchor;    //关联依据的View
    private int mOffset;            //偏移量

    /**
     * The offset x is stored as given, with no range check; a null anchor is accepted too.
     */
    public BadgeRule(BadgeAnchor anchor, int x) {
        mAnchor = anchor;
        mOffset = x;
    }

    public BadgeAnchor getAnchor() {
        return mAnchor;
    }

    public void setAnchor(BadgeAnchor anchor) {
        mAnchor = anchor;
    }

    public int getOffset() {
        return mOffset;
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }
}
