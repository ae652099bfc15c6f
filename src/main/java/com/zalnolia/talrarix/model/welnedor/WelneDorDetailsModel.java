/*
 * Holds one detail record as plain mutable state: dozens of String fields, one int field and a
 * list of nested CouponBean entries, each reachable through its own getter and setter. No accessor
 * validates, converts or copies anything, so a value comes back exactly as it was set. An unset
 * field reads as null, or as 0 for REGISTER_TYPE. Calls may happen in any order, and nothing ties
 * one field to another. Both the outer and the nested class implement Serializable, so a whole
 * record, coupons included, can be written as one object graph.
 */
package com.zalnolia.talrarix.model.welnedor;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape. Adding, removing or
 * retyping a field changes that id, and bytes written before the change then fail to deserialize
 * with InvalidClassException.
 */
public class WelneDorDetailsModel implements Serializable {

    /**
     * Every field in this declaration is a String, including CPN_PRICE, PAY_AMOUNT, REMAIN_NUM and
     * COUPON_NUM, so the class never parses numbers or dates. A caller doing arithmetic or
     * comparison must parse the text itself and cope with null or unparseable values.
     */
    private String TRAVEL_END_DATE, COUPON_UNIT, CPN_PRICE, SERVICE_DATE, COUPON_DES_EN_US,
            AREA_CODE, PASSENGER_NAME, COUPON_DES_ZH_CN, CANCEL_DATE, REGISTER_NUMBER,
            CPN_NAME, CPN_NO, REMAIN_NUM, START_DATE, CREATE_DATE, USER_ID,
            SALES_BEGIN_TIME, VALID_END_DATE, VALID_END_TIME, IF_BIND_USER, PAYTIME,
            PRODUCT_CODE, COUPON_DES_KO_KR, COUPON_CARD_CODES, PAY_AMOUNT, PRODUCT_PRICE, VIP_CARD,
            CONNECT_NAME, PRODUCT_ID, VALID_START_DATE, ACCEPT_DATE,
            PRO_DESCRIBE, PAY_LIMIT_TIME, VALID_LATER,
            EQUITY_TYPE, PRODUCT_TYPE_NAME, TRAVEL_BEGIN_DATE,
            IDENTITY_NO, TRAVEL_LATER, COUPON_DES, SALES_END_TIME, REFUND_END_TIME,
            COUPON_DES_JN_JP, BATCH_CODE, ORDER_COUPON_NO,
            TYPE_CODE, TRAVEL_STATUS, PAYMENTCODENAME, INVOICE_END_TIME, COUPON_NUM,
            TRAVEL_BEGIN_TIME, VALID_START_TIME, TRAVEL_END_TIME, CONNECT_PHONE, PERSON_ID,
            FIRST_USE_TIME;
    /**
     * This is the only primitive field: it cannot be null and starts at 0, so a record whose
     * REGISTER_TYPE was never set cannot be told apart from one set to 0.
     */
    private int REGISTER_TYPE;
    /**
     * These flag and status values are kept as text rather than boolean, so any test on them is a
     * string comparison, and each is null until its setter is called.
     */
    private String REFUND_FLAG, INVOICEFLAG, REGISTER_STATUS;
    /**
     * Starts as null, and setCoupons stores the caller's list reference itself. That list object
     * must be Serializable too, or writing this record throws NotSerializableException.
     */
    private List<CouponBean> coupons;

    public String getCONNECT_NAME() {
        return CONNECT_NAME;
    }

    public void setCONNECT_NAME(String CONNECT_NAME) {
        this.CONNECT_NAME = CONNECT_NAME;
    }

    public String getCONNECT_PHONE() {
        return CONNECT_PHONE;
    }

    public void setCONNECT_PHONE(String CONNECT_PHONE) {
        this.CONNECT_PHONE = CONNECT_PHONE;
    }

    public String getINVOICEFLAG() {
        return INVOICEFLAG;
    }

    public void setINVOICEFLAG(String INVOICEFLAG) {
        this.INVOICEFLAG = INVOICEFLAG;
    }

    public String getREFUND_FLAG() {
        return REFUND_FLAG;
    }

    public void setREFUND_FLAG(String REFUND_FLAG) {
        this.REFUND_FLAG = REFUND_FLAG;
    }

    /**
     * Returns 0 for a record on which setREGISTER_TYPE was never called.
     */
    public int getREGISTER_TYPE() {
        return REGISTER_TYPE;
    }

    public void setREGISTER_TYPE(int REGISTER_TYPE) {
        this.REGISTER_TYPE = REGISTER_TYPE;
    }

    public String getTRAVEL_END_DATE() {
        return TRAVEL_END_DATE;
    }

    public void setTRAVEL_END_DATE(String TRAVEL_END_DATE) {
        this.TRAVEL_END_DATE = TRAVEL_END_DATE;
    }

    public String getCOUPON_UNIT() {
        return COUPON_UNIT;
    }

    public void setCOUPON_UNIT(String COUPON_UNIT) {
        this.COUPON_UNIT = COUPON_UNIT;
    }

    public String getCPN_PRICE() {
        return CPN_PRICE;
    }

    public void setCPN_PRICE(String CPN_PRICE) {
        this.CPN_PRICE = CPN_PRICE;
    }

    public String getSERVICE_DATE() {
        return SERVICE_DATE;
    }

    public void setSERVICE_DATE(String SERVICE_DATE) {
        this.SERVICE_DATE = SERVICE_DATE;
    }

    /**
     * This is one of several per-language descriptions, alongside COUPON_DES, COUPON_DES_ZH_CN,
     * COUPON_DES_KO_KR and COUPON_DES_JN_JP. Each getter returns only its own field, so choosing a
     * language, and falling back when one is null, is left to the caller.
     */
    public String getCOUPON_DES_EN_US() {
        return COUPON_DES_EN_US;
    }

    public void setCOUPON_DES_EN_US(String COUPON_DES_EN_US) {
        this.COUPON_DES_EN_US = COUPON_DES_EN_US;
    }

    public String getAREA_CODE() {
        return AREA_CODE;
    }

    public void setAREA_CODE(String AREA_CODE) {
        this.AREA_CODE = AREA_CODE;
    }

    public String getPASSENGER_NAME() {
        return PASSENGER_NAME;
    }

    public void setPASSENGER_NAME(String PASSENGER_NAME) {
        this.PASSENGER_NAME = PASSENGER_NAME;
    }

    public String getCOUPON_DES_ZH_CN() {
        return COUPON_DES_ZH_CN;
    }

    public void setCOUPON_DES_ZH_CN(String COUPON_DES_ZH_CN) {
        this.COUPON_DES_ZH_CN = COUPON_DES_ZH_CN;
    }

    public String getCANCEL_DATE() {
        return CANCEL_DATE;
    }

    public void setCANCEL_DATE(String CANCEL_DATE) {
        this.CANCEL_DATE = CANCEL_DATE;
    }

    public String getREGISTER_NUMBER() {
        return REGISTER_NUMBER;
    }

    public void setREGISTER_NUMBER(String REGISTER_NUMBER) {
        this.REGISTER_NUMBER = REGISTER_NUMBER;
    }

    public String getCPN_NAME() {
        return CPN_NAME;
    }

    public void setCPN_NAME(String CPN_NAME) {
        this.CPN_NAME = CPN_NAME;
    }

    public String getREMAIN_NUM() {
        return REMAIN_NUM;
    }

    public void setREMAIN_NUM(String REMAIN_NUM) {
        this.REMAIN_NUM = REMAIN_NUM;
    }

    public String getSTART_DATE() {
        return START_DATE;
    }

    public void setSTART_DATE(String START_DATE) {
        this.START_DATE = START_DATE;
    }

    /**
     * IF_BIND_USER is a String, not a boolean, and is returned as set; nothing here links it to
     * USER_ID.
     */
    public String getIF_BIND_USER() {
        return IF_BIND_USER;
    }

    public void setIF_BIND_USER(String IF_BIND_USER) {
        this.IF_BIND_USER = IF_BIND_USER;
    }

    public String getPAYTIME() {
        return PAYTIME;
    }

    public void setPAYTIME(String PAYTIME) {
        this.PAYTIME = PAYTIME;
    }

    public String getPRODUCT_CODE() {
        return PRODUCT_CODE;
    }

    public void setPRODUCT_CODE(String PRODUCT_CODE) {
        this.PRODUCT_CODE = PRODUCT_CODE;
    }

    public String getCOUPON_DES_KO_KR() {
        return COUPON_DES_KO_KR;
    }

    public void setCOUPON_DES_KO_KR(String COUPON_DES_KO_KR) {
        this.COUPON_DES_KO_KR = COUPON_DES_KO_KR;
    }

    /**
     * Held as a single String; this class neither splits it into separate codes nor joins several
     * into it.
     */
    public String getCOUPON_CARD_CODES() {
        return COUPON_CARD_CODES;
    }

    public void setCOUPON_CARD_CODES(String COUPON_CARD_CODES) {
        this.COUPON_CARD_CODES = COUPON_CARD_CODES;
    }

    public String getPAY_AMOUNT() {
        return PAY_AMOUNT;
    }

    public void setPAY_AMOUNT(String PAY_AMOUNT) {
        this.PAY_AMOUNT = PAY_AMOUNT;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    public String getVALID_START_DATE() {
        return VALID_START_DATE;
    }

    public void setVALID_START_DATE(String VALID_START_DATE) {
        this.VALID_START_DATE = VALID_START_DATE;
    }

    public String getACCEPT_DATE() {
        return ACCEPT_DATE;
    }

    public void setACCEPT_DATE(String ACCEPT_DATE) {
        this.ACCEPT_DATE = ACCEPT_DATE;
    }

    public String getPRO_DESCRIBE() {
        return PRO_DESCRIBE;
    }

    public void setPRO_DESCRIBE(String PRO_DESCRIBE) {
        this.PRO_DESCRIBE = PRO_DESCRIBE;
    }

    public String getPAY_LIMIT_TIME() {
        return PAY_LIMIT_TIME;
    }

    public void setPAY_LIMIT_TIME(String PAY_LIMIT_TIME) {
        this.PAY_LIMIT_TIME = PAY_LIMIT_TIME;
    }

    public String getVALID_LATER() {
        return VALID_LATER;
    }

    public void setVALID_LATER(String VALID_LATER) {
        this.VALID_LATER = VALID_LATER;
    }

    public String getEQUITY_TYPE() {
        return EQUITY_TYPE;
    }

    public void setEQUITY_TYPE(String EQUITY_TYPE) {
        this.EQUITY_TYPE = EQUITY_TYPE;
    }

    public String getPRODUCT_TYPE_NAME() {
        return PRODUCT_TYPE_NAME;
    }

    public void setPRODUCT_TYPE_NAME(String PRODUCT_TYPE_NAME) {
        this.PRODUCT_TYPE_NAME = PRODUCT_TYPE_NAME;
    }

    /**
     * The travel begin and end dates and times are four independent fields. Nothing here checks
     * that begin precedes end or that a date and its time were set together.
     */
    public String getTRAVEL_BEGIN_DATE() {
        return TRAVEL_BEGIN_DATE;
    }

    public void setTRAVEL_BEGIN_DATE(String TRAVEL_BEGIN_DATE) {
        this.TRAVEL_BEGIN_DATE = TRAVEL_BEGIN_DATE;
    }

    public String getIDENTITY_NO() {
        return IDENTITY_NO;
    }

    public void setIDENTITY_NO(String IDENTITY_NO) {
        this.IDENTITY_NO = IDENTITY_NO;
    }

    public String getTRAVEL_LATER() {
        return TRAVEL_LATER;
    }

    public void setTRAVEL_LATER(String TRAVEL_LATER) {
        this.TRAVEL_LATER = TRAVEL_LATER;
    }

    public String getCOUPON_DES() {
        return COUPON_DES;
    }

    public void setCOUPON_DES(String COUPON_DES) {
        this.COUPON_DES = COUPON_DES;
    }

    public String getSALES_END_TIME() {
        return SALES_END_TIME;
    }

    public void setSALES_END_TIME(String SALES_END_TIME) {
        this.SALES_END_TIME = SALES_END_TIME;
    }

    /**
     * REFUND_END_TIME and REFUND_FLAG are independent, and setting one never changes the other.
     */
    public String getREFUND_END_TIME() {
        return REFUND_END_TIME;
    }

    public void setREFUND_END_TIME(String REFUND_END_TIME) {
        this.REFUND_END_TIME = REFUND_END_TIME;
    }

    public String getCOUPON_DES_JN_JP() {
        return COUPON_DES_JN_JP;
    }

    public void setCOUPON_DES_JN_JP(String COUPON_DES_JN_JP) {
        this.COUPON_DES_JN_JP = COUPON_DES_JN_JP;
    }

    public String getBATCH_CODE() {
        return BATCH_CODE;
    }

    public void setBATCH_CODE(String BATCH_CODE) {
        this.BATCH_CODE = BATCH_CODE;
    }

    /**
     * ORDER_COUPON_NO and CPN_NO are separate fields set independently, and neither setter updates
     * the other.
     */
    public String getORDER_COUPON_NO() {
        return ORDER_COUPON_NO;
    }

    public void setORDER_COUPON_NO(String ORDER_COUPON_NO) {
        this.ORDER_COUPON_NO = ORDER_COUPON_NO;
    }

    public String getTYPE_CODE() {
        return TYPE_CODE;
    }

    public void setTYPE_CODE(String TYPE_CODE) {
        this.TYPE_CODE = TYPE_CODE;
    }

    public String getTRAVEL_STATUS() {
        return TRAVEL_STATUS;
    }

    public void setTRAVEL_STATUS(String TRAVEL_STATUS) {
        this.TRAVEL_STATUS = TRAVEL_STATUS;
    }

    public String getPAYMENTCODENAME() {
        return PAYMENTCODENAME;
    }

    public void setPAYMENTCODENAME(String PAYMENTCODENAME) {
        this.PAYMENTCODENAME = PAYMENTCODENAME;
    }

    public String getINVOICE_END_TIME() {
        return INVOICE_END_TIME;
    }

    public void setINVOICE_END_TIME(String INVOICE_END_TIME) {
        this.INVOICE_END_TIME = INVOICE_END_TIME;
    }

    /**
     * This top-level COUPON_NUM is a separate field from the COUPON_NUM inside each CouponBean in
     * coupons. Nothing here sums the entries into it or keeps the two in step: three beans each
     * holding COUPON_NUM "1" leave this field untouched.
     */
    public String getCOUPON_NUM() {
        return COUPON_NUM;
    }

    public void setCOUPON_NUM(String COUPON_NUM) {
        this.COUPON_NUM = COUPON_NUM;
    }

    public String getTRAVEL_BEGIN_TIME() {
        return TRAVEL_BEGIN_TIME;
    }

    public void setTRAVEL_BEGIN_TIME(String TRAVEL_BEGIN_TIME) {
        this.TRAVEL_BEGIN_TIME = TRAVEL_BEGIN_TIME;
    }

    public String getPERSON_ID() {
        return PERSON_ID;
    }

    public void setPERSON_ID(String PERSON_ID) {
        this.PERSON_ID = PERSON_ID;
    }

    public String getFIRST_USE_TIME() {
        return FIRST_USE_TIME;
    }

    public void setFIRST_USE_TIME(String FIRST_USE_TIME) {
        this.FIRST_USE_TIME = FIRST_USE_TIME;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getPRODUCT_PRICE() {
        return PRODUCT_PRICE;
    }

    public void setPRODUCT_PRICE(String PRODUCT_PRICE) {
        this.PRODUCT_PRICE = PRODUCT_PRICE;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getVIP_CARD() {
        return VIP_CARD;
    }

    public void setVIP_CARD(String VIP_CARD) {
        this.VIP_CARD = VIP_CARD;
    }

    /**
     * SALES_BEGIN_TIME and SALES_END_TIME are stored as given, with no check that one comes before
     * the other.
     */
    public String getSALES_BEGIN_TIME() {
        return SALES_BEGIN_TIME;
    }

    public void setSALES_BEGIN_TIME(String SALES_BEGIN_TIME) {
        this.SALES_BEGIN_TIME = SALES_BEGIN_TIME;
    }

    public String getCPN_NO() {
        return CPN_NO;
    }

    public void setCPN_NO(String CPN_NO) {
        this.CPN_NO = CPN_NO;
    }

    /**
     * Like the travel fields, VALID_START_DATE/TIME and VALID_END_DATE/TIME are stored without any
     * ordering check. VALID_LATER is a separate value that none of these setters reads or derives.
     */
    public String getVALID_END_DATE() {
        return VALID_END_DATE;
    }

    public void setVALID_END_DATE(String VALID_END_DATE) {
        this.VALID_END_DATE = VALID_END_DATE;
    }

    public String getTRAVEL_END_TIME() {
        return TRAVEL_END_TIME;
    }

    public void setTRAVEL_END_TIME(String TRAVEL_END_TIME) {
        this.TRAVEL_END_TIME = TRAVEL_END_TIME;
    }

    public String getVALID_END_TIME() {
        return VALID_END_TIME;
    }

    public void setVALID_END_TIME(String VALID_END_TIME) {
        this.VALID_END_TIME = VALID_END_TIME;
    }

    public String getREGISTER_STATUS() {
        return REGISTER_STATUS;
    }

    public void setREGISTER_STATUS(String REGISTER_STATUS) {
        this.REGISTER_STATUS = REGISTER_STATUS;
    }

    public String getVALID_START_TIME() {
        return VALID_START_TIME;
    }

    public void setVALID_START_TIME(String VALID_START_TIME) {
        this.VALID_START_TIME = VALID_START_TIME;
    }

    /**
     * Returns the stored list object itself, not a copy, so adding or removing entries through the
     * result changes this record. It returns null if setCoupons was never called.
     */
    public List<CouponBean> getCoupons() {
        return coupons;
    }

    /**
     * Passing null clears the list. Passing a list shares it with the caller, so later changes the
     * caller makes to that list show up here.
     */
    public void setCoupons(List<CouponBean> coupons) {
        this.coupons = coupons;
    }

    /**
     * As a static nested class, its instances hold no reference to an enclosing
     * WelneDorDetailsModel and are serialized on their own. It must stay Serializable while it
     * is the element type of coupons.
     */
    public static class CouponBean implements Serializable {

        /**
         * Each bean has its own fields with these four names, all null until set. They are not
         * linked to the outer record's fields of the same names.
         */
        private String COUPON_DES, COUPON_NUM, COUPON_UNIT, TYPE_CODE;

        public String getCOUPON_DES() {
            return COUPON_DES;
        }

        public void setCOUPON_DES(String COUPON_DES) {
            this.COUPON_DES = COUPON_DES;
        }

        /**
         * Returned as text with no parsing, so an entry set with COUPON_NUM "2" returns the String
         * "2".
         */
        public String getCOUPON_NUM() {
            return COUPON_NUM;
        }

        public void setCOUPON_NUM(String COUPON_NUM) {
            this.COUPON_NUM = COUPON_NUM;
        }

        public String getCOUPON_UNIT() {
            return COUPON_UNIT;
        }

        public void setCOUPON_UNIT(String COUPON_UNIT) {
            this.COUPON_UNIT = COUPON_UNIT;
        }

        /**
         * TYPE_CODE here belongs to one coupon entry and can differ from the outer record's
         * TYPE_CODE; nothing compares the two.
         */
        public String getTYPE_CODE() {
            return TYPE_CODE;
        }

        public void setTYPE_CODE(String TYPE_CODE) {
            this.TYPE_CODE = TYPE_CODE;
        }
    }
}
