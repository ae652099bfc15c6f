package com.zalnolia.talrarix.model;

import java.io.Serializable;

/**
 * Serializable bean holding one cabin's mileage accrual figures. Each field, numeric ones
 * included, is a String with a plain getter and setter and no validation or conversion.
 */
public class FenmeTroResult implements Serializable {

    /**
     * 舱等
     * <p>
     * Y 经济舱
     * W 超级经济舱
     * C 商务舱
     * F 头等舱
     * P 旅行舱
     */
    private String cabin;
    /**
     * 持卡人等级
     */
    private String cabinLevelFlag;
    /**
     * 舱等名称
     */
    private String cabinTypeName;
    /**
     * 产生的信用里程
     */
    private String creditMileage;
    /**
     * 产生的信用里程段数
     */
    private String creditSegNum;
    /**
     * 当前销售里程
     */
    private String mileage;
    /**
     * 里程比率
     */
    private String mileageRate;
    /**
     * 是否符合里程累加的要求
     * <p>
     * U 不符合
     * Y 符合
     */
    private String qualifiedFlg;

    /**
     * Returns the cabin code text as stored; nothing here maps it to a name, and cabinTypeName is
     * kept separately.
     */
    public String getCabin() {
        return cabin;
    }

    public String getCabinLevelFlag() {
        return cabinLevelFlag;
    }

    public String getCabinTypeName() {
        return cabinTypeName;
    }

    /**
     * Returned as raw text; a caller that needs arithmetic must parse it and handle null or
     * malformed values itself.
     */
    public String getCreditMileage() {
        return creditMileage;
    }

    public String getCreditSegNum() {
        return creditSegNum;
    }

    public String getMileage() {
        return mileage;
    }

    public String getMileageRate() {
        return mileageRate;
    }

    /**
     * Returns the flag unchanged; no mapping of the documented letters to a boolean happens here.
     */
    public String getQualifiedFlg() {
        return qualifiedFlg;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public void setCabinLevelFlag(String cabinLevelFlag) {
        this.cabinLevelFlag = cabinLevelFlag;
    }

    public void setCabinTypeName(String cabinTypeName) {
        this.cabinTypeName = cabinTypeName;
    }

    public void setCreditMileage(String creditMileage) {
        this.creditMileage = creditMileage;
    }

    public void setCreditSegNum(String creditSegNum) {
        this.creditSegNum = creditSegNum;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setMileageRate(String mileageRate) {
        this.mileageRate = mileageRate;
    }

    public void setQualifiedFlg(String qualifiedFlg) {
        this.qualifiedFlg = qualifiedFlg;
    }
}
