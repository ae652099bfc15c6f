/*
 * Groups the parts of one detail record: applicant info, a TravelDetailsModel for the flight,
 * order data, passenger data, and a list of status entries, each held as a plain mutable bean.
 * Every field starts as null and only the setters fill it. Getters hand back the stored reference,
 * so a caller that changes the returned list or nested object changes this record too. The four
 * nested types are static, so each can be built and filled without an outer instance.
 */
package com.zalnolia.talrarix.model;

import java.util.List;

public class AirBabyDetailsModel {

    private ApplyInfoMap applyInfoMap;// 申请人信息
    /**
     * cnnprocessEnd and ifQuestionnaire are kept as raw strings. Nothing here parses or checks
     * them, so callers compare the text themselves.
     */
    private String cnnprocessEnd;
    /**
     * The upper-case name is carried into the accessor names getDESCRIPTION and setDESCRIPTION.
     */
    private String DESCRIPTION;
    private TravelDetailsModel fltInfo;//承运人信息
    private String ifQuestionnaire;
    private OrderDetail orderDetail;
    private PassengerMap passengerMap;//旅客详情
    /**
     * This top-level name is separate from PASSENGER_NAME in PassengerMap, and nothing here keeps
     * the two in step.
     */
    private String passengerName;
    /**
     * Stays null rather than empty until set, so loops over it need a null check.
     */
    private List<StatusRemarkModel> statusRemarkList;//状态详情


    public ApplyInfoMap getApplyInfoMap() {
        return applyInfoMap;
    }

    public void setApplyInfoMap(ApplyInfoMap applyInfoMap) {
        this.applyInfoMap = applyInfoMap;
    }

    public String getCnnprocessEnd() {
        return cnnprocessEnd;
    }

    public void setCnnprocessEnd(String cnnprocessEnd) {
        this.cnnprocessEnd = cnnprocessEnd;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public TravelDetailsModel getFltInfo() {
        return fltInfo;
    }

    public void setFltInfo(TravelDetailsModel fltInfo) {
        this.fltInfo = fltInfo;
    }

    public String getIfQuestionnaire() {
        return ifQuestionnaire;
    }

    public void setIfQuestionnaire(String ifQuestionnaire) {
        this.ifQuestionnaire = ifQuestionnaire;
    }

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public PassengerMap getPassengerMap() {
        return passengerMap;
    }

    public void setPassengerMap(PassengerMap passengerMap) {
        this.passengerMap = passengerMap;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public List<StatusRemarkModel> getStatusRemarkList() {
        return statusRemarkList;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setStatusRemarkList(List<StatusRemarkModel> statusRemarkList) {
        this.statusRemarkList = statusRemarkList;
    }

    /**
     * Applicant contact data. The area code and phone number are stored apart, so a caller joins
     * them when a full number is needed.
     */
    public static class ApplyInfoMap {

        private String applyerName;
        private String applyerPhone;
        private String phoneAreaCode;
        private String USERID;

        public String getApplyerName() {
            return applyerName;
        }

        public void setApplyerName(String applyerName) {
            this.applyerName = applyerName;
        }

        public String getApplyerPhone() {
            return applyerPhone;
        }

        public void setApplyerPhone(String applyerPhone) {
            this.applyerPhone = applyerPhone;
        }

        public String getPhoneAreaCode() {
            return phoneAreaCode;
        }

        public void setPhoneAreaCode(String phoneAreaCode) {
            this.phoneAreaCode = phoneAreaCode;
        }

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }
    }

    /**
     * Order-level strings, including a creation time held as text; no date parsing happens here.
     */
    public static class OrderDetail {

        private String creatTime;
        private String ORDERTYPE;
        /**
         * The underscore is carried into the accessor names getRegister_number and
         * setRegister_number.
         */
        private String register_number;
        private String orderStatus;

        public String getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public String getORDERTYPE() {
            return ORDERTYPE;
        }

        public void setORDERTYPE(String ORDERTYPE) {
            this.ORDERTYPE = ORDERTYPE;
        }

        public String getRegister_number() {
            return register_number;
        }

        public void setRegister_number(String register_number) {
            this.register_number = register_number;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }
    }

    /**
     * Passenger record with twelve string fields. Identity kind and number, ticket number and
     * status, and the picture URL with its time are all raw strings with no checks.
     */
    public static class PassengerMap {

        private String CNNPICTUREURL;
        private String CNNPICTUREURLTIME;
        /**
         * This CNNSTATUS is a separate field from the CNNSTATUS in each StatusRemarkModel; the
         * passenger value is not derived from the list.
         */
        private String CNNSTATUS;
        private String EMPLOYEENO;
        private String GENDER;
        private String IDENTITY_KIND;
        private String IDENTITY_NO;
        private String PASSENGER_NAME;
        private String TICKETSTATUS;
        private String TICKET_NO;
        /**
         * Held as a String, so any numeric check on age must parse it first and handle null or
         * non-numeric text.
         */
        private String TRAVEL_AGE;
        private String USERNAME;

        public String getCNNPICTUREURL() {
            return CNNPICTUREURL;
        }

        public void setCNNPICTUREURL(String CNNPICTUREURL) {
            this.CNNPICTUREURL = CNNPICTUREURL;
        }

        public String getCNNPICTUREURLTIME() {
            return CNNPICTUREURLTIME;
        }

        public void setCNNPICTUREURLTIME(String CNNPICTUREURLTIME) {
            this.CNNPICTUREURLTIME = CNNPICTUREURLTIME;
        }

        public String getCNNSTATUS() {
            return CNNSTATUS;
        }

        public void setCNNSTATUS(String CNNSTATUS) {
            this.CNNSTATUS = CNNSTATUS;
        }

        public String getEMPLOYEENO() {
            return EMPLOYEENO;
        }

        public void setEMPLOYEENO(String EMPLOYEENO) {
            this.EMPLOYEENO = EMPLOYEENO;
        }

        public String getGENDER() {
            return GENDER;
        }

        public void setGENDER(String GENDER) {
            this.GENDER = GENDER;
        }

        public String getIDENTITY_KIND() {
            return IDENTITY_KIND;
        }

        public void setIDENTITY_KIND(String IDENTITY_KIND) {
            this.IDENTITY_KIND = IDENTITY_KIND;
        }

        public String getIDENTITY_NO() {
            return IDENTITY_NO;
        }

        public void setIDENTITY_NO(String IDENTITY_NO) {
            this.IDENTITY_NO = IDENTITY_NO;
        }

        public String getPASSENGER_NAME() {
            return PASSENGER_NAME;
        }

        public void setPASSENGER_NAME(String PASSENGER_NAME) {
            this.PASSENGER_NAME = PASSENGER_NAME;
        }

        public String getTICKETSTATUS() {
            return TICKETSTATUS;
        }

        public void setTICKETSTATUS(String TICKETSTATUS) {
            this.TICKETSTATUS = TICKETSTATUS;
        }

        public String getTICKET_NO() {
            return TICKET_NO;
        }

        public void setTICKET_NO(String TICKET_NO) {
            this.TICKET_NO = TICKET_NO;
        }

        public String getTRAVEL_AGE() {
            return TRAVEL_AGE;
        }

        public void setTRAVEL_AGE(String TRAVEL_AGE) {
            this.TRAVEL_AGE = TRAVEL_AGE;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }
    }

    /**
     * One entry of the status list: a status, a process value, an update time as text, and a list
     * of picture strings.
     */
    public static class StatusRemarkModel {

        private String CNNSTATUS;
        private String CNNPROCESS;
        private String UPDATETIME;
        /**
         * Held by reference like the outer list, and null until setPicStr is called.
         */
        private List<String> picStr;

        public String getCNNSTATUS() {
            return CNNSTATUS;
        }

        public void setCNNSTATUS(String CNNSTATUS) {
            this.CNNSTATUS = CNNSTATUS;
        }

        public String getCNNPROCESS() {
            return CNNPROCESS;
        }

        public void setCNNPROCESS(String CNNPROCESS) {
            this.CNNPROCESS = CNNPROCESS;
        }


        public String getUPDATETIME() {
            return UPDATETIME;
        }

        public void setUPDATETIME(String UPDATETIME) {
            this.UPDATETIME = UPDATETIME;
        }

        public List<String> getPicStr() {
            return picStr;
        }

        public void setPicStr(List<String> picStr) {
            this.picStr = picStr;
        }
    }
}
