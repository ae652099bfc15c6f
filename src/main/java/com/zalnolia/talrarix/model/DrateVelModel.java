/*
 * Holds one product entry, with its price, stock and date values as strings, plus fields for the
 * buyer's coupon, login details and payment choice. It derives whether payment is by mileage from
 * payFlag. Unlike DrateVelDetailsModel it is only Serializable, not Parcelable. It declares no
 * constructor, so Java supplies the no-arg one and every field starts at its default.
 */
package com.zalnolia.talrarix.model;

import com.zalnolia.talrarix.common.utils.StringUtils;

import java.io.Serializable;

public class DrateVelModel implements Serializable {
    private String BATCH_CODE;
    private String CACHE_REMAIN_NUM; // 剩余库存
    private String COUPON_NUM; // 券面值
    private String PRODUCT_CODE;
    private String PRODUCT_CODE_EXTENT;
    private String PRODUCT_MILEAGE_PRICE;
    private String PRODUCT_PRICE;
    private String PRODUCT_TYPE_NAME;
    /**
     * The only numeric field. As an int it reads 0 when never set, where the String fields read
     * null.
     */
    private int PURCHASE_NUM; // 购买数量
    private String REAl_PRICE; // 实付金额
    private String START_DATE; // 开始日期
    private String VALIDITY_END_DATE; // 有效期至

    /**
     * Camel-case fields that no code in this class fills. Each stays null until its setter is
     * called, like the upper-case product fields beside them.
     */
    private String isSelf;
    private String couponCode;
    private String verificationCode;
    private String userLoginAreaCode;
    private String userLoginPhone;
    private String password;
    /**
     * Starts as "0" rather than null, so isPayMileage has a non-null flag to compare before any
     * setter runs. setPayFlag(null) removes that default.
     */
    private String payFlag = "0"; // 支付状态 1 里程支付

    public String getBATCH_CODE() {
        return BATCH_CODE;
    }

    public String getCACHE_REMAIN_NUM() {
        return CACHE_REMAIN_NUM;
    }

    public String getCOUPON_NUM() {
        return COUPON_NUM;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public String getPRODUCT_CODE() {
        return PRODUCT_CODE;
    }

    public String getPRODUCT_CODE_EXTENT() {
        return PRODUCT_CODE_EXTENT;
    }

    public String getPRODUCT_MILEAGE_PRICE() {
        return PRODUCT_MILEAGE_PRICE;
    }

    public String getPRODUCT_PRICE() {
        return PRODUCT_PRICE;
    }

    public String getPRODUCT_TYPE_NAME() {
        return PRODUCT_TYPE_NAME;
    }

    public int getPURCHASE_NUM() {
        return PURCHASE_NUM;
    }

    public String getPassword() {
        return password;
    }

    public String getPayFlag() {
        return payFlag;
    }

    public String getREAl_PRICE() {
        return REAl_PRICE;
    }

    public String getSTART_DATE() {
        return START_DATE;
    }

    public String getUserLoginAreaCode() {
        return userLoginAreaCode;
    }

    public String getUserLoginPhone() {
        return userLoginPhone;
    }

    public String getVALIDITY_END_DATE() {
        return VALIDITY_END_DATE;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    /**
     * Computed on each call, not stored: it passes getPayFlag() and the literal "1" to
     * StringUtils.contentEquals2 and returns its answer. With the default flag the value passed is
     * "0", and the answer follows any setPayFlag call at once.
     */
    public boolean isPayMileage() {
        return StringUtils.contentEquals2(getPayFlag(), "1");
    }


    public void setBATCH_CODE(String BATCH_CODE) {
        this.BATCH_CODE = BATCH_CODE;
    }

    public void setCACHE_REMAIN_NUM(String CACHE_REMAIN_NUM) {
        this.CACHE_REMAIN_NUM = CACHE_REMAIN_NUM;
    }

    public void setCOUPON_NUM(String COUPON_NUM) {
        this.COUPON_NUM = COUPON_NUM;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    public void setPRODUCT_CODE(String PRODUCT_CODE) {
        this.PRODUCT_CODE = PRODUCT_CODE;
    }

    public void setPRODUCT_CODE_EXTENT(String PRODUCT_CODE_EXTENT) {
        this.PRODUCT_CODE_EXTENT = PRODUCT_CODE_EXTENT;
    }

    public void setPRODUCT_MILEAGE_PRICE(String PRODUCT_MILEAGE_PRICE) {
        this.PRODUCT_MILEAGE_PRICE = PRODUCT_MILEAGE_PRICE;
    }

    public void setPRODUCT_PRICE(String PRODUCT_PRICE) {
        this.PRODUCT_PRICE = PRODUCT_PRICE;
    }

    public void setPRODUCT_TYPE_NAME(String PRODUCT_TYPE_NAME) {
        this.PRODUCT_TYPE_NAME = PRODUCT_TYPE_NAME;
    }

    /**
     * No range check: zero or negative counts are stored as given.
     */
    public void setPURCHASE_NUM(int PURCHASE_NUM) {
        this.PURCHASE_NUM = PURCHASE_NUM;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Accepts any string. isPayMileage only tests it against "1", and nothing here rejects other
     * values.
     */
    public void setPayFlag(String payFlag) {
        this.payFlag = payFlag;
    }

    public void setREAl_PRICE(String REAl_PRICE) {
        this.REAl_PRICE = REAl_PRICE;
    }

    public void setSTART_DATE(String START_DATE) {
        this.START_DATE = START_DATE;
    }

    public void setUserLoginAreaCode(String userLoginAreaCode) {
        this.userLoginAreaCode = userLoginAreaCode;
    }

    public void setUserLoginPhone(String userLoginPhone) {
        this.userLoginPhone = userLoginPhone;
    }

    public void setVALIDITY_END_DATE(String VALIDITY_END_DATE) {
        this.VALIDITY_END_DATE = VALIDITY_END_DATE;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
