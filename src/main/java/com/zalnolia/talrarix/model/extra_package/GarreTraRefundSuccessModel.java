/*
 * Holds the outcome of a baggage refund: result, code, pay type, mileage flag, amount and register
 * number as public strings. A private source-screen marker is reached through its accessors.
 */
package com.zalnolia.talrarix.model.extra_package;

import java.io.Serializable;

public class GarreTraRefundSuccessModel implements Serializable {

    public String lang;
    public String result;
    public String payType;
    public String mileageFlag;
    public String money;
    public String registerNumber;
    public String code;

    /**
     * Starts as null, unlike the empty-string default of the same field in
     * GarreTraOrderDetailModel, so callers must check for null.
     */
    private String comeFromActivity;

    public String getComeFromActivity() {
        return comeFromActivity;
    }

    public void setComeFromActivity(String comeFromActivity) {
        this.comeFromActivity = comeFromActivity;
    }

    /**
     * Replaces the public money field. This is the same as assigning it directly.
     */
    public void setMoney(String money) {
        this.money = money;
    }
}
