/*
 * Selectable entry with a name, a type code and its list position; isSelected starts false and is
 * changed by callers.
 */
package com.zalnolia.talrarix.model.wallet;

public class BusinessTypeModel {

    public String businessName;
    public String businessType;
    public int position;
    public boolean isSelected;

    public BusinessTypeModel(String businessName, String businessType, int position) {
        this.businessName = businessName;
        this.businessType = businessType;
        this.position = position;
    }
}
