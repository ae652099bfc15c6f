/*
 * Carries the result of a baggage booking: register number, status, fees, coupon and order
 * references, as public strings. Only registerNumber and totalFee are set by the constructor; the
 * rest are filled afterwards through public fields or the two setters.
 */
package com.zalnolia.talrarix.model.extra_package;

import java.io.Serializable;

public class GarreTraBookSuccessModel implements Serializable {
    public static final String PAY_MONEY = "money";
    public static final String PAY_MILEAGE = "mileage";
    /**
     * Defaults to PAY_MONEY, so a result whose pay type is never assigned reads as a money payment
     * rather than null.
     */
    public String payType = PAY_MONEY;
    public String registerNumber;
    public String registerStatus;
    public String description;
    public String totalFee;
    public String couponCode;
    public String totalNumber;

    public String couponAmount;
    public String orderId;
    public String baggageType;
    public String ticketNo;

    public GarreTraBookSuccessModel(String registerNumber, String totalFee) {
        this.registerNumber = registerNumber;
        this.totalFee = totalFee;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }
}
