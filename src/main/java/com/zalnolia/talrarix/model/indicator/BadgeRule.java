/*
 * Pairs an anchor edge with an integer offset for placing a badge; the constructor sets both, the
 * setters can replace either later, and neither is validated.
 */
package com.zalnolia.talrarix.model.indicator;

import layout.AnchorEdge;

/****
 * badgeView 位置与偏移量规则
 */

public class BadgeRule {
    private AnchorEdge mAnchor;    //关联依据的View
    private int mOffset;            //偏移量

    public BadgeRule(AnchorEdge anchor, int x) {
        mAnchor = anchor;
        mOffset = x;
    }

    public AnchorEdge getAnchor() {
        return mAnchor;
    }

    public void setAnchor(AnchorEdge anchor) {
        mAnchor = anchor;
    }

    public int getOffset() {
        return mOffset;
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }
}
