/*
 * Describes a hotel reservation's details as a changeList of status-change entries plus a dataMap
 * holding the order's single-record fields, on top of whatever Result supplies. Both nested types
 * are Serializable like the outer class, so the whole object graph can go through Java
 * serialization, provided the List stored in changeList is itself a serializable implementation.
 * Every value, including money amounts, counts and flags, is a String. Only three getters turn a
 * null into an empty string, and the rest return null when unset.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;
import java.util.List;

/**
 * desc：酒店预订----详情
 */
public class HotelReservationDetailsModel extends Result implements Serializable {

    /**
     * This is null when never set, so callers iterating it must check first.
     */
    private List<ChangeListBean> changeList;

    /**
     * This is null if never set, so chained calls such as getDataMap().getHOTEL_NAME() then throw
     * NullPointerException.
     */
    private DataMapModel dataMap;

    public List<ChangeListBean> getChangeList() {
        return changeList;
    }

    public DataMapModel getDataMap() {
        return dataMap;
    }

    /**
     * The list reference is kept as given, so later changes the caller makes to that list show
     * through getChangeList.
     */
    public void setChangeList(List<ChangeListBean> changeList) {
        this.changeList = changeList;
    }

    public void setDataMap(DataMapModel dataMap) {
        this.dataMap = dataMap;
    }

    /**
     * As a static nested class, it needs no enclosing instance. It must stay Serializable because
     * the outer class holds a list of them, and a non-serializable element would make writing the
     * outer object fail with NotSerializableException.
     */
    public static class ChangeListBean implements Serializable {
        /**
         * Field names mix upper-case and lower-case styles, and the accessor names copy them
         * exactly (getOPERATE_STATUS, getOperate_desc), so renaming a field means renaming its
         * getter and setter too.
         */
        private String OPERATE_STATUS;
        /**
         * The time is kept as text with no ordering or format applied, so any sorting of entries
         * falls to the caller.
         */
        private String OPERATE_TIME;
        private String operate_desc;

        public String getOPERATE_STATUS() {
            return OPERATE_STATUS;
        }

        public String getOPERATE_TIME() {
            return OPERATE_TIME;
        }

        public String getOperate_desc() {
            return operate_desc;
        }

        public void setOPERATE_STATUS(String OPERATE_STATUS) {
            this.OPERATE_STATUS = OPERATE_STATUS;
        }

        public void setOPERATE_TIME(String OPERATE_TIME) {
            this.OPERATE_TIME = OPERATE_TIME;
        }

        public void setOperate_desc(String operate_desc) {
            this.operate_desc = operate_desc;
        }
    }

    /**
     * This static nested holder carries the order's fields and must stay Serializable for the same
     * reason as ChangeListBean, since dataMap is written with the outer object. With no
     * serialVersionUID declared, the JVM derives one from the class shape, so adding or removing a
     * field changes it and previously serialized copies stop loading.
     */
    public static class DataMapModel implements Serializable {
        /**
         * payTime, payType and payLimitTime are camelCase while most neighbours are upper snake
         * case, and each accessor follows its own field's spelling (getPayTime versus
         * getPAY_MONEY).
         */
        private String payTime;
        /**
         * CHECK_IN and CHECK_OUT are plain strings, so no date parsing, validation or ordering
         * between them happens here.
         */
        private String CHECK_OUT;
        private String CREATE_TIME;
        private String CANCEL_TAG;
        private String HOTEL_ID;
        private String REGISTER_NUMBER;
        private String CANCEL_POLICY;
        private String FRIENDLY_TIPS;
        private String CITY_CNAME;
        private String USER_ID;
        private String CHECK_IN;
        private String REMARK;
        private String RATE_CODE;
        private String CITY_ID;
        /**
         * REFUND_MONEY, TOTAL_MONEY and PAY_MONEY are text that nothing here parses, so sums or
         * comparisons need the caller to parse them and handle null.
         */
        private String REFUND_MONEY;
        private String TOTAL_MONEY;
        private String HOTEL_ADDRESS;
        private String OPERATOR_TEL;
        private String SUPPLY_COMPANY_NAME;
        /**
         * IS_CANCEL, IS_CHANGE and CANCEL_TAG are strings, not booleans, and no set of accepted
         * values is checked.
         */
        private String IS_CANCEL;
        private String HOTEL_TEL;
        private String ORDER_STATUS;
        private String CANCEL_DATE;
        private String IS_CHANGE;
        private String EXTRA_SERVICE;
        private String REGISTER_STATUS;
        private String PAY_MONEY;
        private String ORDER_NO;
        private String HOTEL_NAME;
        private String CONTACT_TEL;
        private String payType;
        private String ACCEPT_DATE;
        private String CONFIRM_CODE;
        private String ROOM_INFO;
        private String PAY_DATE_LIMIT;
        /**
         * STAY_DAYS, ROOM_COUNT and ADULT_COUNT are stored as text rather than numbers, and none
         * is checked against the others.
         */
        private String STAY_DAYS;
        private String ROOM_COUNT;
        private String ADULT_COUNT;
        private String ROOM_NAME;
        private String payLimitTime;
        private String OPERATOR_NAME;
        private String OPERATOR_EMAIL;
        private String CONTACT_USERNAME;
        /**
         * Despite its name, ROOM_USERNAME_LIST is one String, and any splitting into separate
         * names happens outside this class.
         */
        private String ROOM_USERNAME_LIST;
        /**
         * These four lower-case snake fields keep that spelling in their accessors (getIs_comment,
         * setConfirm_flag), unlike the other styles in this class.
         */
        private String is_comment;
        private String confirm_flag;
        private String cancel_flag;
        private String change_flag;

        public String getPayTime() {
            return payTime;
        }

        public String getCHECK_OUT() {
            return CHECK_OUT;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public String getCANCEL_TAG() {
            return CANCEL_TAG;
        }

        public String getHOTEL_ID() {
            return HOTEL_ID;
        }

        public String getREGISTER_NUMBER() {
            return REGISTER_NUMBER;
        }

        public String getCANCEL_POLICY() {
            return CANCEL_POLICY;
        }

        public String getFRIENDLY_TIPS() {
            return FRIENDLY_TIPS;
        }

        public String getCITY_CNAME() {
            return CITY_CNAME;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public String getCHECK_IN() {
            return CHECK_IN;
        }

        public String getREMARK() {
            return REMARK;
        }

        public String getRATE_CODE() {
            return RATE_CODE;
        }

        public String getCITY_ID() {
            return CITY_ID;
        }

        public String getREFUND_MONEY() {
            return REFUND_MONEY;
        }

        public String getTOTAL_MONEY() {
            return TOTAL_MONEY;
        }

        /**
         * This is one of three getters, with getHOTEL_TEL and getCONFIRM_CODE, that return ""
         * instead of null. An unset HOTEL_ADDRESS gives "", so callers can display or concatenate
         * it without a null check.
         */
        public String getHOTEL_ADDRESS() {
            // Only null is replaced; a stored empty string is returned as is, so this getter
            // cannot tell unset from empty.
            if (HOTEL_ADDRESS == null) {
                return "";
            }
            return HOTEL_ADDRESS;
        }

        public String getOPERATOR_TEL() {
            return OPERATOR_TEL;
        }

        public String getSUPPLY_COMPANY_NAME() {
            return SUPPLY_COMPANY_NAME;
        }

        public String getIS_CANCEL() {
            return IS_CANCEL;
        }

        /**
         * The same null-to-empty rule as getHOTEL_ADDRESS applies here. The setter still stores
         * null, so the field itself can stay null even though this getter never returns it.
         */
        public String getHOTEL_TEL() {
            if (null == HOTEL_TEL) {
                return "";
            }
            return HOTEL_TEL;
        }

        public String getORDER_STATUS() {
            return ORDER_STATUS;
        }

        public String getCANCEL_DATE() {
            return CANCEL_DATE;
        }

        public String getIS_CHANGE() {
            return IS_CHANGE;
        }

        public String getEXTRA_SERVICE() {
            return EXTRA_SERVICE;
        }

        public String getREGISTER_STATUS() {
            return REGISTER_STATUS;
        }

        public String getPAY_MONEY() {
            return PAY_MONEY;
        }

        public String getORDER_NO() {
            return ORDER_NO;
        }

        public String getHOTEL_NAME() {
            return HOTEL_NAME;
        }

        /**
         * Unlike getHOTEL_TEL, this and the operator telephone getter return null when unset.
         */
        public String getCONTACT_TEL() {
            return CONTACT_TEL;
        }

        public String getPayType() {
            return payType;
        }

        public String getACCEPT_DATE() {
            return ACCEPT_DATE;
        }

        /**
         * Returns "" when no confirmation code was stored, so a caller testing isEmpty() covers
         * both the unset and the empty case.
         */
        public String getCONFIRM_CODE() {
            if (CONFIRM_CODE == null) {
                return "";
            }
            return CONFIRM_CODE;
        }

        public String getROOM_INFO() {
            return ROOM_INFO;
        }

        public String getPAY_DATE_LIMIT() {
            return PAY_DATE_LIMIT;
        }

        public String getSTAY_DAYS() {
            return STAY_DAYS;
        }

        public String getROOM_COUNT() {
            return ROOM_COUNT;
        }

        public String getADULT_COUNT() {
            return ADULT_COUNT;
        }

        public String getROOM_NAME() {
            return ROOM_NAME;
        }

        public String getPayLimitTime() {
            return payLimitTime;
        }

        public String getOPERATOR_NAME() {
            return OPERATOR_NAME;
        }

        public String getOPERATOR_EMAIL() {
            return OPERATOR_EMAIL;
        }

        public String getCONTACT_USERNAME() {
            return CONTACT_USERNAME;
        }

        public String getROOM_USERNAME_LIST() {
            return ROOM_USERNAME_LIST;
        }

        public String getIs_comment() {
            return is_comment;
        }

        public String getConfirm_flag() {
            return confirm_flag;
        }

        public String getCancel_flag() {
            return cancel_flag;
        }

        public String getChange_flag() {
            return change_flag;
        }

        /**
         * Setters store their argument directly, null included; only the three defaulting getters
         * mask a null on the way out.
         */
        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setCHECK_OUT(String CHECK_OUT) {
            this.CHECK_OUT = CHECK_OUT;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public void setCANCEL_TAG(String CANCEL_TAG) {
            this.CANCEL_TAG = CANCEL_TAG;
        }

        public void setHOTEL_ID(String HOTEL_ID) {
            this.HOTEL_ID = HOTEL_ID;
        }

        public void setREGISTER_NUMBER(String REGISTER_NUMBER) {
            this.REGISTER_NUMBER = REGISTER_NUMBER;
        }

        public void setCANCEL_POLICY(String CANCEL_POLICY) {
            this.CANCEL_POLICY = CANCEL_POLICY;
        }

        public void setFRIENDLY_TIPS(String FRIENDLY_TIPS) {
            this.FRIENDLY_TIPS = FRIENDLY_TIPS;
        }

        public void setCITY_CNAME(String CITY_CNAME) {
            this.CITY_CNAME = CITY_CNAME;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public void setCHECK_IN(String CHECK_IN) {
            this.CHECK_IN = CHECK_IN;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public void setRATE_CODE(String RATE_CODE) {
            this.RATE_CODE = RATE_CODE;
        }

        public void setCITY_ID(String CITY_ID) {
            this.CITY_ID = CITY_ID;
        }

        public void setREFUND_MONEY(String REFUND_MONEY) {
            this.REFUND_MONEY = REFUND_MONEY;
        }

        public void setTOTAL_MONEY(String TOTAL_MONEY) {
            this.TOTAL_MONEY = TOTAL_MONEY;
        }

        /**
         * Storing null here is allowed, and getHOTEL_ADDRESS will then report "".
         */
        public void setHOTEL_ADDRESS(String HOTEL_ADDRESS) {
            this.HOTEL_ADDRESS = HOTEL_ADDRESS;
        }

        public void setOPERATOR_TEL(String OPERATOR_TEL) {
            this.OPERATOR_TEL = OPERATOR_TEL;
        }

        public void setSUPPLY_COMPANY_NAME(String SUPPLY_COMPANY_NAME) {
            this.SUPPLY_COMPANY_NAME = SUPPLY_COMPANY_NAME;
        }

        public void setIS_CANCEL(String IS_CANCEL) {
            this.IS_CANCEL = IS_CANCEL;
        }

        public void setHOTEL_TEL(String HOTEL_TEL) {
            this.HOTEL_TEL = HOTEL_TEL;
        }

        public void setORDER_STATUS(String ORDER_STATUS) {
            this.ORDER_STATUS = ORDER_STATUS;
        }

        public void setCANCEL_DATE(String CANCEL_DATE) {
            this.CANCEL_DATE = CANCEL_DATE;
        }

        public void setIS_CHANGE(String IS_CHANGE) {
            this.IS_CHANGE = IS_CHANGE;
        }

        public void setEXTRA_SERVICE(String EXTRA_SERVICE) {
            this.EXTRA_SERVICE = EXTRA_SERVICE;
        }

        public void setREGISTER_STATUS(String REGISTER_STATUS) {
            this.REGISTER_STATUS = REGISTER_STATUS;
        }

        public void setPAY_MONEY(String PAY_MONEY) {
            this.PAY_MONEY = PAY_MONEY;
        }

        public void setORDER_NO(String ORDER_NO) {
            this.ORDER_NO = ORDER_NO;
        }

        public void setHOTEL_NAME(String HOTEL_NAME) {
            this.HOTEL_NAME = HOTEL_NAME;
        }

        public void setCONTACT_TEL(String CONTACT_TEL) {
            this.CONTACT_TEL = CONTACT_TEL;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setACCEPT_DATE(String ACCEPT_DATE) {
            this.ACCEPT_DATE = ACCEPT_DATE;
        }

        /**
         * A null stored here reads back as "" through getCONFIRM_CODE.
         */
        public void setCONFIRM_CODE(String CONFIRM_CODE) {
            this.CONFIRM_CODE = CONFIRM_CODE;
        }

        public void setROOM_INFO(String ROOM_INFO) {
            this.ROOM_INFO = ROOM_INFO;
        }

        public void setPAY_DATE_LIMIT(String PAY_DATE_LIMIT) {
            this.PAY_DATE_LIMIT = PAY_DATE_LIMIT;
        }

        public void setSTAY_DAYS(String STAY_DAYS) {
            this.STAY_DAYS = STAY_DAYS;
        }

        public void setROOM_COUNT(String ROOM_COUNT) {
            this.ROOM_COUNT = ROOM_COUNT;
        }

        public void setADULT_COUNT(String ADULT_COUNT) {
            this.ADULT_COUNT = ADULT_COUNT;
        }

        public void setROOM_NAME(String ROOM_NAME) {
            this.ROOM_NAME = ROOM_NAME;
        }

        /**
         * payLimitTime and PAY_DATE_LIMIT are separate fields, so setting one leaves the other
         * untouched.
         */
        public void setPayLimitTime(String payLimitTime) {
            this.payLimitTime = payLimitTime;
        }

        public void setOPERATOR_NAME(String OPERATOR_NAME) {
            this.OPERATOR_NAME = OPERATOR_NAME;
        }

        public void setOPERATOR_EMAIL(String OPERATOR_EMAIL) {
            this.OPERATOR_EMAIL = OPERATOR_EMAIL;
        }

        public void setCONTACT_USERNAME(String CONTACT_USERNAME) {
            this.CONTACT_USERNAME = CONTACT_USERNAME;
        }

        public void setROOM_USERNAME_LIST(String ROOM_USERNAME_LIST) {
            this.ROOM_USERNAME_LIST = ROOM_USERNAME_LIST;
        }

        public void setIs_comment(String is_comment) {
            this.is_comment = is_comment;
        }

        public void setConfirm_flag(String confirm_flag) {
            this.confirm_flag = confirm_flag;
        }

        public void setCancel_flag(String cancel_flag) {
            this.cancel_flag = cancel_flag;
        }

        public void setChange_flag(String change_flag) {
            this.change_flag = change_flag;
        }

    }
}
