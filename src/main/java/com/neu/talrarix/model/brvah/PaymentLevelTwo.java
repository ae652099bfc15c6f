/*
 * Child row under PaymentLevelOne that carries period and fee fields as strings; item type 1
 * separates it from the parent's type 0.
 */
package com.neu.talrarix.model.brvah;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PaymentLevelTwo implements MultiItemEntity {

    /**
     * Starts as an empty string, not null.
     */
    public String isChecked="";
    public String orderType;
    public String periodNum;
    public String perPeriodAmount;
    public String feeRadio;
    public String serviceFee;

    public int selectPosition;

    @Override
    public int getItemType() {
        return 1;
    }
}
