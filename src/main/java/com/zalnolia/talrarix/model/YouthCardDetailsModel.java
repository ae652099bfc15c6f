/*
 * Serializable bean of string fields with upper-case names, plus a list of nested Coupon entries;
 * it holds ids, contact details, coupon counts, product data, status flags and date and time
 * values. There is no logic: every getter returns the stored value, null until set, and every
 * setter stores its argument unchecked. Dates, prices and flags are all strings, so any parsing or
 * range checks belong to callers. Neither class declares serialVersionUID, so the JVM derives one
 * from the class shape; adding, removing or retyping a field changes it, and streams written with
 * the earlier shape then fail to read.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;
import java.util.List;

public class YouthCardDetailsModel implements Serializable {

    /**
     * Identity and contact fields, stored exactly as given, with no format or length checks.
     */
    private String USER_ID;
    private String PERSON_ID;
    private String IDENTITY_NO;
    private String PASSENGER_NAME;
    private String AREA_CODE;
    private String CONNECT_NAME;
    private String CONNECT_PHONE;
    /**
     * The FIRST_ and SECOND_ fields form two pairs of a coupon count and a type code; nothing here
     * ties either pair to the coupons list.
     */
    private String FIRST_COUPON_NUM;
    private String FIRST_TYPE_CODE;
    private String SECOND_COUPON_NUM;
    private String SECOND_TYPE_CODE;
    private String PRODUCT_ID;
    private String PRODUCT_CODE;
    /**
     * Stored as text, not a number; a caller doing arithmetic must parse it and handle null or
     * malformed values.
     */
    private String PRODUCT_PRICE;
    private String REGISTER_NUMBER;
    /**
     * All date and time fields from here down are free-form strings, and no format is enforced;
     * comparing them as strings only orders correctly if every value uses one fixed-width format.
     */
    private String ACCEPT_DATE;
    private String REGISTER_STATUS;
    private String CREATE_DATE;
    private String START_DATE;
    private String CANCEL_DATE;
    private String TRAVEL_STATUS;
    /**
     * Flag fields such as this and INVOICEFLAG accept any string; the class defines no allowed
     * values.
     */
    private String REFUND_FLAG;
    private String TYPE_CODE;
    private String INVOICEFLAG;
    private String INVOICE_END_TIME;
    private String REFUND_END_TIME;
    private String SERVICE_DATE;
    private String SALES_BEGIN_TIME;
    private String SALES_END_TIME;
    private String TRAVEL_START_DATE;
    private String TRAVEL_END_DATE;
    private String FIRST_USE_TIME;
    private String PAYTIME;
    private String PAYMENTCODENAME;
    private String VIP_CARD;
    /**
     * Independent of both the coupons list and the FIRST_/SECOND_ counts; setting one does not
     * update the others.
     */
    private String COUPON_NUM;
    private String COUPON_CARD_CODES;
    private String PAY_LIMIT_TIME;

    /**
     * Java serialization writes this list together with the bean, so its elements must be
     * Serializable (Coupon is) and so must the list implementation stored here.
     */
    private List<Coupon> coupons;

    public String getACCEPT_DATE() {
        return ACCEPT_DATE;
    }

    public String getAREA_CODE() {
        return AREA_CODE;
    }

    public String getCANCEL_DATE() {
        return CANCEL_DATE;
    }

    public String getCONNECT_NAME() {
        return CONNECT_NAME;
    }

    public String getCONNECT_PHONE() {
        return CONNECT_PHONE;
    }

    public String getCOUPON_CARD_CODES() {
        return COUPON_CARD_CODES;
    }

    public String getCOUPON_NUM() {
        return COUPON_NUM;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public String getFIRST_COUPON_NUM() {
        return FIRST_COUPON_NUM;
    }

    public String getFIRST_TYPE_CODE() {
        return FIRST_TYPE_CODE;
    }

    public String getFIRST_USE_TIME() {
        return FIRST_USE_TIME;
    }

    public String getIDENTITY_NO() {
        return IDENTITY_NO;
    }

    public String getINVOICEFLAG() {
        return INVOICEFLAG;
    }

    public String getINVOICE_END_TIME() {
        return INVOICE_END_TIME;
    }

    public String getPAYMENTCODENAME() {
        return PAYMENTCODENAME;
    }

    public String getPASSENGER_NAME() {
        return PASSENGER_NAME;
    }

    public String getPAYTIME() {
        return PAYTIME;
    }

    public String getPAY_LIMIT_TIME() {
        return PAY_LIMIT_TIME;
    }

    public String getPERSON_ID() {
        return PERSON_ID;
    }

    public String getPRODUCT_CODE() {
        return PRODUCT_CODE;
    }

    public String getPRODUCT_PRICE() {
        return PRODUCT_PRICE;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public String getREFUND_END_TIME() {
        return REFUND_END_TIME;
    }

    public String getREFUND_FLAG() {
        return REFUND_FLAG;
    }

    public String getREGISTER_NUMBER() {
        return REGISTER_NUMBER;
    }

    public String getREGISTER_STATUS() {
        return REGISTER_STATUS;
    }

    public String getSALES_BEGIN_TIME() {
        return SALES_BEGIN_TIME;
    }

    public String getSALES_END_TIME() {
        return SALES_END_TIME;
    }

    public String getSECOND_COUPON_NUM() {
        return SECOND_COUPON_NUM;
    }

    public String getSECOND_TYPE_CODE() {
        return SECOND_TYPE_CODE;
    }

    public String getSERVICE_DATE() {
        return SERVICE_DATE;
    }

    public String getSTART_DATE() {
        return START_DATE;
    }

    public String getTRAVEL_END_DATE() {
        return TRAVEL_END_DATE;
    }

    public String getTRAVEL_START_DATE() {
        return TRAVEL_START_DATE;
    }

    public String getTRAVEL_STATUS() {
        return TRAVEL_STATUS;
    }

    public String getTYPE_CODE() {
        return TYPE_CODE;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public String getVIP_CARD() {
        return VIP_CARD;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this bean's
     * contents.
     */
    public List<Coupon> getCoupons() {
        return coupons;
    }

    public void setACCEPT_DATE(String ACCEPT_DATE) {
        this.ACCEPT_DATE = ACCEPT_DATE;
    }

    public void setAREA_CODE(String AREA_CODE) {
        this.AREA_CODE = AREA_CODE;
    }

    public void setCANCEL_DATE(String CANCEL_DATE) {
        this.CANCEL_DATE = CANCEL_DATE;
    }

    public void setCONNECT_NAME(String CONNECT_NAME) {
        this.CONNECT_NAME = CONNECT_NAME;
    }

    public void setCONNECT_PHONE(String CONNECT_PHONE) {
        this.CONNECT_PHONE = CONNECT_PHONE;
    }

    public void setCOUPON_CARD_CODES(String COUPON_CARD_CODES) {
        this.COUPON_CARD_CODES = COUPON_CARD_CODES;
    }

    public void setCOUPON_NUM(String COUPON_NUM) {
        this.COUPON_NUM = COUPON_NUM;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public void setFIRST_COUPON_NUM(String FIRST_COUPON_NUM) {
        this.FIRST_COUPON_NUM = FIRST_COUPON_NUM;
    }

    public void setFIRST_TYPE_CODE(String FIRST_TYPE_CODE) {
        this.FIRST_TYPE_CODE = FIRST_TYPE_CODE;
    }

    public void setFIRST_USE_TIME(String FIRST_USE_TIME) {
        this.FIRST_USE_TIME = FIRST_USE_TIME;
    }

    public void setIDENTITY_NO(String IDENTITY_NO) {
        this.IDENTITY_NO = IDENTITY_NO;
    }

    public void setINVOICEFLAG(String INVOICEFLAG) {
        this.INVOICEFLAG = INVOICEFLAG;
    }

    public void setINVOICE_END_TIME(String INVOICE_END_TIME) {
        this.INVOICE_END_TIME = INVOICE_END_TIME;
    }

    public void setPASSENGER_NAME(String PASSENGER_NAME) {
        this.PASSENGER_NAME = PASSENGER_NAME;
    }

    public void setPAYMENTCODENAME(String PAYMENTCODENAME) {
        this.PAYMENTCODENAME = PAYMENTCODENAME;
    }

    public void setPAYTIME(String PAYTIME) {
        this.PAYTIME = PAYTIME;
    }

    public void setPAY_LIMIT_TIME(String PAY_LIMIT_TIME) {
        this.PAY_LIMIT_TIME = PAY_LIMIT_TIME;
    }

    public void setPERSON_ID(String PERSON_ID) {
        this.PERSON_ID = PERSON_ID;
    }

    public void setPRODUCT_CODE(String PRODUCT_CODE) {
        this.PRODUCT_CODE = PRODUCT_CODE;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    public void setREFUND_END_TIME(String REFUND_END_TIME) {
        this.REFUND_END_TIME = REFUND_END_TIME;
    }

    public void setREFUND_FLAG(String REFUND_FLAG) {
        this.REFUND_FLAG = REFUND_FLAG;
    }

    public void setREGISTER_NUMBER(String REGISTER_NUMBER) {
        this.REGISTER_NUMBER = REGISTER_NUMBER;
    }

    public void setREGISTER_STATUS(String REGISTER_STATUS) {
        this.REGISTER_STATUS = REGISTER_STATUS;
    }

    public void setSALES_BEGIN_TIME(String SALES_BEGIN_TIME) {
        this.SALES_BEGIN_TIME = SALES_BEGIN_TIME;
    }

    public void setSALES_END_TIME(String SALES_END_TIME) {
        this.SALES_END_TIME = SALES_END_TIME;
    }

    public void setSECOND_COUPON_NUM(String SECOND_COUPON_NUM) {
        this.SECOND_COUPON_NUM = SECOND_COUPON_NUM;
    }

    public void setSECOND_TYPE_CODE(String SECOND_TYPE_CODE) {
        this.SECOND_TYPE_CODE = SECOND_TYPE_CODE;
    }

    public void setSERVICE_DATE(String SERVICE_DATE) {
        this.SERVICE_DATE = SERVICE_DATE;
    }

    public void setSTART_DATE(String START_DATE) {
        this.START_DATE = START_DATE;
    }

    public void setTRAVEL_END_DATE(String TRAVEL_END_DATE) {
        this.TRAVEL_END_DATE = TRAVEL_END_DATE;
    }

    public void setTRAVEL_START_DATE(String TRAVEL_START_DATE) {
        this.TRAVEL_START_DATE = TRAVEL_START_DATE;
    }

    public void setTRAVEL_STATUS(String TRAVEL_STATUS) {
        this.TRAVEL_STATUS = TRAVEL_STATUS;
    }

    public void setTYPE_CODE(String TYPE_CODE) {
        this.TYPE_CODE = TYPE_CODE;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public void setVIP_CARD(String VIP_CARD) {
        this.VIP_CARD = VIP_CARD;
    }

    /**
     * Stores the caller's reference without copying; later changes to that list show up in this
     * bean.
     */
    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    /**
     * A coupon number paired with its description. Its COUPON_NUM is a separate field from the
     * outer class's COUPON_NUM, with no link between them.
     */
    public static class Coupon implements Serializable {

        private String COUPON_NUM;
        private String COUPON_DES;

        public String getCOUPON_DES() {
            return COUPON_DES;
        }

        public String getCOUPON_NUM() {
            return COUPON_NUM;
        }

        public void setCOUPON_DES(String COUPON_DES) {
            this.COUPON_DES = COUPON_DES;
        }

        public void setCOUPON_NUM(String COUPON_NUM) {
            this.COUPON_NUM = COUPON_NUM;
        }
    }
}
