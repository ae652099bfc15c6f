package com.zalnolia.talrarix.model.mileage_bill;

import java.io.Serializable;

/**
 * 里程明细的一行：标题和内容
 */
public class VelriMexDetailsModel implements Serializable {

    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
