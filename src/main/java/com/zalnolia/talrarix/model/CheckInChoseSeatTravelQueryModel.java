/*
 * Groups identity and contact strings (certificate number, mobile number, area code, passenger
 * name, validation code and flight number) with a CheckInChoseSeatTravelListModel. Each member is
 * a plain getter or setter with no checks.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;

public class CheckInChoseSeatTravelQueryModel implements Serializable {

    private String CertNO;
    private String mobileNO;
    private String passengerName;
    private String validateCode;
    private String areaCode;
    private String flightNum;

    /**
     * Only stored and returned here; nothing in this class fills it.
     */
    private CheckInChoseSeatTravelListModel listModel;

    public String getAreaCode() {
        return areaCode;
    }

    public String getCertNO() {
        return CertNO;
    }

    public String getFlightNum() {
        return flightNum;
    }

    public CheckInChoseSeatTravelListModel getListModel() {
        return listModel;
    }

    public String getMobileNO() {
        return mobileNO;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCertNO(String certNO) {
        // The field name starts with a capital letter and the parameter differs only in case, so
        // the field is assigned without this.
        CertNO = certNO;
    }

    public void setFlightNum(String flightNum) {
        this.flightNum = flightNum;
    }

    public void setListModel(CheckInChoseSeatTravelListModel listModel) {
        this.listModel = listModel;
    }

    public void setMobileNO(String mobileNO) {
        this.mobileNO = mobileNO;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
