/*
 * Airport and city entry for a multi-type list; getItemType chooses the row kind from cityCode.
 */
package com.zalnolia.talrarix.model.wallet;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class WalletBusinessModel implements Serializable, MultiItemEntity {

    public static final int MILEAGE_BILL_CONTENT = 1;

    public String findCode;
    public String airPortName;
    public String shortAirportName;
    public String cityCode;
    public String nationalityId;
    public String sort;
    public String hot;
    public String cityType;
    public String direct_trans_flag;
    public String trans_inter_flag;
    public String par;

    @Override
    public int getItemType() {
        // Example: a cityCode containing "苏", "山" or "水" gives type 0, and any other gives
        // MILEAGE_BILL_CONTENT (1). cityCode must be non-null, or contains throws
        // NullPointerException.
        if (cityCode.contains("苏") || cityCode.contains("山") || cityCode.contains("水")) {
            return 0;
        } else {
            return MILEAGE_BILL_CONTENT;
        }
    }
}
