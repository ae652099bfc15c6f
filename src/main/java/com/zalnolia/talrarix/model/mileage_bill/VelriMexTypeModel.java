/*
 * Entry of a sectioned list. The one-argument constructor makes a header whose text is also its
 * type. The three-argument one makes an item with type, subType and index. The selected and
 * left-padding flags live on the entry itself.
 */
package com.zalnolia.talrarix.model.mileage_bill;

import com.chad.library.adapter.base.entity.SectionEntity;

public class VelriMexTypeModel extends SectionEntity<String> {

    private String type;
    private String subType;

    public String getSubType() {
        return subType;
    }

    public String getType() {
        return type;
    }

    /**
     * Header entries never set this, so they keep -654.
     */
    private int typeIndex = -654;
    private boolean isHavaLeftPadding = false;
    public boolean isHavaLeftPadding() {
        return isHavaLeftPadding;
    }

    /**
     * The padding flag is one-way; nothing here clears it once set.
     */
    public void setHavaLeftPadding() {
        this.isHavaLeftPadding = true;
    }

    public int getTypeIndex() {
        return typeIndex;
    }

    // 非标题项，section header 为空
    public VelriMexTypeModel(String type, String subType, int typeIndex) {
        // Items get an empty header string, because only headers carry text.
        super(false, "");
        this.type = type;
        this.subType = subType;
        this.typeIndex = typeIndex;
    }

    public VelriMexTypeModel(String headType) {
        super(true, headType);
        this.type = headType;
    }

    private boolean isSelected;

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
