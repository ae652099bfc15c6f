/*
 * Serializable coupon record with public fields for flags, dates, codes, amount, status,
 * descriptive text and an extra string map; it has no behavior besides toString.
 */
package com.neu.airchina.model;

import java.io.Serializable;
import java.util.Map;

//优惠券信息
public class Coupon implements Serializable {
    /**
     * Boolean flags default to false and strings to null until assigned.
     */
    public boolean cipFlag;
    public boolean additionalServiceTimeFlag;
    public String additionalServiceTimeLag;
    public boolean nearEnd;
    public String upgradeLevel; // 升级等级
    public String qrCodeFlag;
    public String memberNumber;
    public String address;
    public String qrcode;
    // 优惠券属性
    public String couponTypeCode;
    public String usedDate;
    public String couponEndDate;
    public String couponCardCode;
    public String couponStartDate;
    public String productType;
    public String couponCardAmount;
    public String couponName;
    public String redPointFlag;
    public String couponCardStatus;
    public String desc;
    /**
     * Serializing a Coupon also serializes this map, so the Map stored here must itself be
     * serializable or serialization fails.
     */
    public Map<String, String> couponMap;

    /**
     * Prints only part of the fields, card code through cipFlag; values such as qrcode, address,
     * memberNumber or usedDate do not appear in the output.
     */
    @Override
    public String toString() {
        return "Coupon{" +
                "couponCardCode='" + couponCardCode + '\'' +
                ", couponTypeCode='" + couponTypeCode + '\'' +
                ", couponCardStatus='" + couponCardStatus + '\'' +
                ", couponCardAmount='" + couponCardAmount + '\'' +
                ", couponName='" + couponName + '\'' +
                ", couponStartDate='" + couponStartDate + '\'' +
                ", couponEndDate='" + couponEndDate + '\'' +
                ", productType='" + productType + '\'' +
                ", nearEnd=" + nearEnd +
                ", couponMap=" + couponMap +
                ", cipFlag=" + cipFlag +
                '}';
    }

}
