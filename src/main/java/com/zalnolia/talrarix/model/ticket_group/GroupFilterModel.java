/*
 * A filter entry for a sectioned list. It is either a header carrying header text, or an item
 * carrying its text, filterType and padding string, plus a selection state and an optional
 * drawable.
 */
package com.zalnolia.talrarix.model.ticket_group;

import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.entity.SectionEntity;

public class GroupFilterModel extends SectionEntity<String> implements Cloneable {

    /**
     * Constant values for filterType.
     */
    public static final String TYPE_PRODUCT = "productType";
    public static final String TYPE_CHINA = "isChina";
    public static final String TYPE_TRIP_TYPE = "tripType";

    public String filterType;//属于哪种类型的筛选
    @DrawableRes
    private int drawableId;
    public boolean isSelected;//是否被选中
    public String isHavaLeftPadding;


    public GroupFilterModel(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public GroupFilterModel(String item, String heaveLeftPadding, String filterType) {
        super(item);
        this.isHavaLeftPadding = heaveLeftPadding;
        this.filterType = filterType;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public GroupFilterModel setDrawableId(@DrawableRes int drawableId) {
        this.drawableId = drawableId;
        return this;
    }

    @Override
    public Object clone() {
        GroupFilterModel o = null;
        try {
            // Object.clone makes a shallow field copy. Because the class implements Cloneable, it
            // does not throw here, so o is not null.
            o = (GroupFilterModel) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
