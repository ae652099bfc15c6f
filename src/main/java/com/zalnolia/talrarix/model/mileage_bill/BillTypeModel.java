/*
 * Pairs one bill category with its sub-category names; there are no setters, so both are only read
 * here.
 */
package com.zalnolia.talrarix.model.mileage_bill;

import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.util.List;

public class BillTypeModel {

    /**
     * subType : ["百套优惠","常旅客积分 - 累积"]
     * type : 里程累积
     */

    private String type;
    private List<String> subType;

    public List<String> getSubType() {
        return subType;
    }

    public String getType() {
        // Only type passes through toSafeString; subType comes back as stored.
        return StringUtils2.toSafeString(type);
    }

}
