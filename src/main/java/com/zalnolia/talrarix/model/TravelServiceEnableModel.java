/*
 * Holds a passenger's service eligibility: name, registration number and type, seat class and
 * name, service status, travel type, VIP card and level, and a service code. Every field is stored
 * as a string. The one exception in behaviour is the register type, whose getter turns it into an
 * int.
 */
package com.zalnolia.talrarix.model;

public class TravelServiceEnableModel {

    private String PASSENGER_NAME;
    private String REGISTER_NUMBER;
    private String REGISTER_TYPE;
    private String SEAT_CLASS;
    private String SEAT_NAME;
    private String SERVICE_STATUS;
    private String TRVLTYPE;
    private String VIP_CARD;
    private String VIP_LEVEL;
    private String serviceCode;

    public String getPASSENGER_NAME() {
        return PASSENGER_NAME;
    }

    public String getREGISTER_NUMBER() {
        return REGISTER_NUMBER;
    }

    /**
     * The setter stores a string and this getter parses it on each call. Any failure is swallowed
     * and gives 0: "3" returns 3, while "x", "" or null (parseInt throws NumberFormatException for
     * null) all return 0. A register type of 0 therefore cannot be told apart from a missing or
     * bad value.
     */
    public int getREGISTER_TYPE() {
        try {
            return Integer.parseInt(REGISTER_TYPE);
        } catch (Exception ignore) {
        }
        return 0;
    }

    public String getSEAT_CLASS() {
        return SEAT_CLASS;
    }

    public String getSEAT_NAME() {
        return SEAT_NAME;
    }

    public String getSERVICE_STATUS() {
        return SERVICE_STATUS;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getTRVLTYPE() {
        return TRVLTYPE;
    }

    public String getVIP_CARD() {
        return VIP_CARD;
    }

    public String getVIP_LEVEL() {
        return VIP_LEVEL;
    }

    public void setPASSENGER_NAME(String PASSENGER_NAME) {
        this.PASSENGER_NAME = PASSENGER_NAME;
    }

    public void setREGISTER_NUMBER(String REGISTER_NUMBER) {
        this.REGISTER_NUMBER = REGISTER_NUMBER;
    }

    public void setREGISTER_TYPE(String REGISTER_TYPE) {
        this.REGISTER_TYPE = REGISTER_TYPE;
    }

    public void setSEAT_CLASS(String SEAT_CLASS) {
        this.SEAT_CLASS = SEAT_CLASS;
    }

    public void setSEAT_NAME(String SEAT_NAME) {
        this.SEAT_NAME = SEAT_NAME;
    }

    public void setSERVICE_STATUS(String SERVICE_STATUS) {
        this.SERVICE_STATUS = SERVICE_STATUS;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setTRVLTYPE(String TRVLTYPE) {
        this.TRVLTYPE = TRVLTYPE;
    }

    public void setVIP_CARD(String VIP_CARD) {
        this.VIP_CARD = VIP_CARD;
    }

    public void setVIP_LEVEL(String VIP_LEVEL) {
        this.VIP_LEVEL = VIP_LEVEL;
    }
}
