package com.zalnolia.talrarix.model.mileage_bill;

import com.zalnolia.talrarix.common.utils.StringUtils2;

/**
 * One row of a bill's detail list (descMapList of queryStatementTxn): a title and its text.
 */
public class VelriMexDetailsModel {

    private String title;
    private String desc;

    public String getTitle() {
        return StringUtils2.toSafeString(title);
    }

    public String getDesc() {
        return StringUtils2.toSafeString(desc);
    }
}
