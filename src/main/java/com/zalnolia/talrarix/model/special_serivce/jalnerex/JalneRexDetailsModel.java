/*
 * Carries one order's passenger, contact, flight, seat, fee, payment and status data as
 * thirty-five private strings, added on top of what FlightInfoBean provides. Each field is read
 * and written only through its own getter and setter, and no other method touches them. Nothing
 * checks, converts or combines values, so dates, times, fees, identity data and status codes stay
 * exactly as given, and each starts as null. The upper-case names are used unchanged in both
 * fields and accessors, so a mapper keyed on field names and one keyed on accessor names see the
 * same spelling.
 */
package com.zalnolia.talrarix.model.special_serivce.jalnerex;

import com.zalnolia.talrarix.model.FlightInfoBean;

/**
 * 登机牌升级单的具体内容
 */
public class JalneRexDetailsModel extends FlightInfoBean {

    /**
     * Each getter returns the stored reference as is, or null if nothing set it; no default is
     * substituted.
     */
    public String getACCEPT_DATE() {
        return ACCEPT_DATE;
    }

    public String getAREACODE() {
        return AREACODE;
    }

    public String getARRIVAL_AIRPORT() {
        return ARRIVAL_AIRPORT;
    }

    public String getARRIVAL_DATE() {
        return ARRIVAL_DATE;
    }

    /**
     * Arrival date and time live in separate strings, so showing or comparing a full arrival
     * moment means joining ARRIVAL_DATE and ARRIVAL_TIME first.
     */
    public String getARRIVAL_TIME() {
        return ARRIVAL_TIME;
    }

    public String getCABINTYPE() {
        return CABINTYPE;
    }

    public String getCANCEL_DATE() {
        return CANCEL_DATE;
    }

    /**
     * CARRIER_CODE and FLIGHT_NO are stored apart. A combined designator, such as carrier "XX"
     * with number "123" giving "XX123", has to be built by the caller, and this class does not
     * show whether FLIGHT_NO already includes the carrier.
     */
    public String getCARRIER_CODE() {
        return CARRIER_CODE;
    }

    public String getCONNECTNAME() {
        return CONNECTNAME;
    }

    public String getCONNECT_PHONE() {
        return CONNECT_PHONE;
    }

    public String getDEPARTURE_AIRPORT() {
        return DEPARTURE_AIRPORT;
    }

    public String getDEPARTURE_DATE() {
        return DEPARTURE_DATE;
    }

    /**
     * Departure has the same split as arrival: DEPARTURE_DATE and DEPARTURE_TIME must be joined
     * for a full moment.
     */
    public String getDEPARTURE_TIME() {
        return DEPARTURE_TIME;
    }

    public String getDST_TERMINAL() {
        return DST_TERMINAL;
    }

    /**
     * The fee is text, not a number, so arithmetic needs parsing. Double.parseDouble throws
     * NumberFormatException for "" or "N/A" and a NullPointerException for null.
     */
    public String getEMD_FEE() {
        return EMD_FEE;
    }

    public String getEMD_NO() {
        return EMD_NO;
    }

    public String getFLIGHT_NO() {
        return FLIGHT_NO;
    }

    /**
     * It is held next to the raw date and time fields with no link to them, so setting
     * DEPARTURE_DATE does not update it.
     */
    public String getFORMATTIME() {
        return FORMATTIME;
    }

    public String getIDENTITY_KIND() {
        return IDENTITY_KIND;
    }

    /**
     * The identity number is returned exactly as stored, with no masking.
     */
    public String getIDENTITY_NO() {
        return IDENTITY_NO;
    }

    public String getMEALCODENAME() {
        return MEALCODENAME;
    }

    public String getNEW_SEAT() {
        return NEW_SEAT;
    }

    public String getORG_TERMINAL() {
        return ORG_TERMINAL;
    }

    public String getPASSENGERNAME() {
        return PASSENGERNAME;
    }

    public String getPASSENGER_TYPE() {
        return PASSENGER_TYPE;
    }

    public String getPAYTIME() {
        return PAYTIME;
    }

    /**
     * The limit is kept as a string independent of PAYTIME. Nothing here compares the two, so any
     * expiry check must parse both in one format.
     */
    public String getPAYTIMELIMIT() {
        return PAYTIMELIMIT;
    }

    public String getPLANECOMPANY() {
        return PLANECOMPANY;
    }

    public String getPLANESIZE() {
        return PLANESIZE;
    }

    public String getPLANESTYLENAME() {
        return PLANESTYLENAME;
    }

    public String getREGISTER_NUMBER() {
        return REGISTER_NUMBER;
    }

    /**
     * This is a raw status code; this class does no mapping from code to label.
     */
    public String getREGISTER_STATUS() {
        return REGISTER_STATUS;
    }

    public String getSEAT_CLASS() {
        return SEAT_CLASS;
    }

    public String getTICKET_NO() {
        return TICKET_NO;
    }

    public String getTRAVEL_STATUS() {
        return TRAVEL_STATUS;
    }

    /**
     * Setters store the argument unchecked, including null or empty strings, and overwrite any
     * earlier value.
     */
    public void setACCEPT_DATE(String ACCEPT_DATE) {
        this.ACCEPT_DATE = ACCEPT_DATE;
    }

    /**
     * The area code is stored apart from CONNECT_PHONE and is never prefixed to it here.
     */
    public void setAREACODE(String AREACODE) {
        this.AREACODE = AREACODE;
    }

    public void setARRIVAL_AIRPORT(String ARRIVAL_AIRPORT) {
        this.ARRIVAL_AIRPORT = ARRIVAL_AIRPORT;
    }

    public void setARRIVAL_DATE(String ARRIVAL_DATE) {
        this.ARRIVAL_DATE = ARRIVAL_DATE;
    }

    public void setARRIVAL_TIME(String ARRIVAL_TIME) {
        this.ARRIVAL_TIME = ARRIVAL_TIME;
    }

    public void setCABINTYPE(String CABINTYPE) {
        this.CABINTYPE = CABINTYPE;
    }

    public void setCANCEL_DATE(String CANCEL_DATE) {
        this.CANCEL_DATE = CANCEL_DATE;
    }

    public void setCARRIER_CODE(String CARRIER_CODE) {
        this.CARRIER_CODE = CARRIER_CODE;
    }

    public void setCONNECTNAME(String CONNECTNAME) {
        this.CONNECTNAME = CONNECTNAME;
    }

    public void setCONNECT_PHONE(String CONNECT_PHONE) {
        this.CONNECT_PHONE = CONNECT_PHONE;
    }

    public void setDEPARTURE_AIRPORT(String DEPARTURE_AIRPORT) {
        this.DEPARTURE_AIRPORT = DEPARTURE_AIRPORT;
    }

    public void setDEPARTURE_DATE(String DEPARTURE_DATE) {
        this.DEPARTURE_DATE = DEPARTURE_DATE;
    }

    public void setDEPARTURE_TIME(String DEPARTURE_TIME) {
        this.DEPARTURE_TIME = DEPARTURE_TIME;
    }

    public void setDST_TERMINAL(String DST_TERMINAL) {
        this.DST_TERMINAL = DST_TERMINAL;
    }

    public void setEMD_FEE(String EMD_FEE) {
        this.EMD_FEE = EMD_FEE;
    }

    public void setEMD_NO(String EMD_NO) {
        this.EMD_NO = EMD_NO;
    }

    public void setFLIGHT_NO(String FLIGHT_NO) {
        this.FLIGHT_NO = FLIGHT_NO;
    }

    public void setFORMATTIME(String FORMATTIME) {
        this.FORMATTIME = FORMATTIME;
    }

    public void setIDENTITY_KIND(String IDENTITY_KIND) {
        this.IDENTITY_KIND = IDENTITY_KIND;
    }

    public void setIDENTITY_NO(String IDENTITY_NO) {
        this.IDENTITY_NO = IDENTITY_NO;
    }

    public void setMEALCODENAME(String MEALCODENAME) {
        this.MEALCODENAME = MEALCODENAME;
    }

    public void setNEW_SEAT(String NEW_SEAT) {
        this.NEW_SEAT = NEW_SEAT;
    }

    public void setORG_TERMINAL(String ORG_TERMINAL) {
        this.ORG_TERMINAL = ORG_TERMINAL;
    }

    public void setPASSENGERNAME(String PASSENGERNAME) {
        this.PASSENGERNAME = PASSENGERNAME;
    }

    public void setPASSENGER_TYPE(String PASSENGER_TYPE) {
        this.PASSENGER_TYPE = PASSENGER_TYPE;
    }

    public void setPAYTIME(String PAYTIME) {
        this.PAYTIME = PAYTIME;
    }

    public void setPAYTIMELIMIT(String PAYTIMELIMIT) {
        this.PAYTIMELIMIT = PAYTIMELIMIT;
    }

    public void setPLANECOMPANY(String PLANECOMPANY) {
        this.PLANECOMPANY = PLANECOMPANY;
    }

    public void setPLANESIZE(String PLANESIZE) {
        this.PLANESIZE = PLANESIZE;
    }

    public void setPLANESTYLENAME(String PLANESTYLENAME) {
        this.PLANESTYLENAME = PLANESTYLENAME;
    }

    public void setREGISTER_NUMBER(String REGISTER_NUMBER) {
        this.REGISTER_NUMBER = REGISTER_NUMBER;
    }

    public void setREGISTER_STATUS(String REGISTER_STATUS) {
        this.REGISTER_STATUS = REGISTER_STATUS;
    }

    public void setSEAT_CLASS(String SEAT_CLASS) {
        this.SEAT_CLASS = SEAT_CLASS;
    }

    public void setTICKET_NO(String TICKET_NO) {
        this.TICKET_NO = TICKET_NO;
    }

    public void setTRAVEL_STATUS(String TRAVEL_STATUS) {
        this.TRAVEL_STATUS = TRAVEL_STATUS;
    }


    /**
     * These fields are private, so subclasses and other code reach them only through the accessors
     * above. Renaming one changes the name any reflection-based serializer sees.
     */
    private String ACCEPT_DATE;
    private String AREACODE;
    private String ARRIVAL_AIRPORT;
    private String ARRIVAL_DATE;
    private String ARRIVAL_TIME;
    private String CABINTYPE;
    private String CANCEL_DATE;
    private String CARRIER_CODE;
    private String CONNECTNAME;
    private String CONNECT_PHONE;
    private String DEPARTURE_AIRPORT;
    private String DEPARTURE_DATE;
    private String DEPARTURE_TIME;
    private String DST_TERMINAL;
    private String EMD_FEE;
    private String EMD_NO;
    private String FLIGHT_NO;
    private String FORMATTIME;
    private String IDENTITY_KIND;
    private String IDENTITY_NO;
    private String MEALCODENAME;
    private String NEW_SEAT;
    private String ORG_TERMINAL;
    private String PASSENGERNAME;
    private String PASSENGER_TYPE;
    private String PAYTIME;
    private String PAYTIMELIMIT;
    private String PLANECOMPANY;
    private String PLANESIZE;
    private String PLANESTYLENAME;
    private String REGISTER_NUMBER;
    private String REGISTER_STATUS;
    private String SEAT_CLASS;
    private String TICKET_NO;
    private String TRAVEL_STATUS;


}
