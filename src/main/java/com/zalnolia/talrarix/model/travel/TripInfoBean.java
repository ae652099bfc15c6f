/*
 * Holds the fields of one flight record as a flat bean: airline and flight number, departure and
 * airport codes, dates and times with their DES variants, terminals, cabin values, coupon and
 * ticket numbers, CERTID and CERTTYPE, and USERID. Almost every field is a String, but CHANGE_DATE
 * is a long and five fields are typed Object, so callers must check or cast those. Accessors only
 * read and write fields. It is Serializable, and UnNormalFlightModel holds one as its next trip.
 */
package com.zalnolia.talrarix.model.travel;

import java.io.Serializable;

/**
 * Under the JavaBeans rule, a name whose first two letters after get are capitals keeps its case.
 * So getAIRLINECODE exposes a property named AIRLINECODE, while getCabin and getMidMsg expose
 * cabin and midMsg. Renaming a field or accessor changes the property name that any bean-based
 * mapper sees.
 */
public class TripInfoBean implements Serializable {

    private String AIRLINECODE;
    private String AIRPORTCODE;
    private String AIRPORTDATE;
    private String AIRPORTDATEDES;
    private String AIRPORTTIME;
    private String ARRIVALTERMINAL;
    private String CABINDES;
    private String CERTID;
    private String CERTTYPE;
    /**
     * A primitive long, so it reads 0 until set and can never be null. A record with no value
     * cannot be told apart from one explicitly set to 0.
     */
    private long CHANGE_DATE;
    private String COUPONNUMBER;
    private String COUPONSTATUS;
    private String DEPARTURECODE;
    private String DEPARTUREDATE;
    private String DEPARTUREDATEDES;
    private String DEPARTURETERMINAL;
    private String DEPARTURETIME;
    private String FLIGHTNUMBER;
    private String FLYDISTANCE;
    private String FLYTIME;
    /**
     * GATE, GIVENNAME, READ_FLAG, SEATNO and SURNAME are typed Object, so their setters accept
     * anything and their getters return it untyped. Callers need an instanceof check or a cast
     * before using a value as text or a number.
     */
    private Object GATE;
    private Object GIVENNAME;
    private String ID;
    private Object READ_FLAG;
    private Object SEATNO;
    private Object SURNAME;
    private String TICKETNUMBER;
    private String USERID;
    /**
     * cabin sits beside CABINDES; the two are stored separately, and neither is filled from the
     * other.
     */
    private String cabin;
    private String midMsg;

    /**
     * Each getter and setter pair reads or replaces its field directly. Setters take a parameter
     * named value and do no checks, so null or empty strings are stored as given.
     */
    public String getAIRLINECODE() {
        return AIRLINECODE;
    }

    public void setAIRLINECODE(String value) {
        this.AIRLINECODE = value;
    }

    public String getAIRPORTCODE() {
        return AIRPORTCODE;
    }

    public void setAIRPORTCODE(String value) {
        this.AIRPORTCODE = value;
    }

    public String getAIRPORTDATE() {
        return AIRPORTDATE;
    }

    public void setAIRPORTDATE(String value) {
        this.AIRPORTDATE = value;
    }

    public String getAIRPORTDATEDES() {
        return AIRPORTDATEDES;
    }

    public void setAIRPORTDATEDES(String value) {
        this.AIRPORTDATEDES = value;
    }

    public String getAIRPORTTIME() {
        return AIRPORTTIME;
    }

    public void setAIRPORTTIME(String value) {
        this.AIRPORTTIME = value;
    }

    public String getARRIVALTERMINAL() {
        return ARRIVALTERMINAL;
    }

    public void setARRIVALTERMINAL(String value) {
        this.ARRIVALTERMINAL = value;
    }

    public String getCABINDES() {
        return CABINDES;
    }

    public void setCABINDES(String value) {
        this.CABINDES = value;
    }

    public String getCERTID() {
        return CERTID;
    }

    public void setCERTID(String value) {
        this.CERTID = value;
    }

    public String getCERTTYPE() {
        return CERTTYPE;
    }

    public void setCERTTYPE(String value) {
        this.CERTTYPE = value;
    }

    /**
     * This pair works on the primitive long, so passing a null Long to the setter throws
     * NullPointerException during unboxing.
     */
    public long getCHANGE_DATE() {
        return CHANGE_DATE;
    }

    public void setCHANGE_DATE(long change_date) {
        this.CHANGE_DATE = change_date;
    }

    public String getCOUPONNUMBER() {
        return COUPONNUMBER;
    }

    public void setCOUPONNUMBER(String value) {
        this.COUPONNUMBER = value;
    }

    public String getCOUPONSTATUS() {
        return COUPONSTATUS;
    }

    public void setCOUPONSTATUS(String value) {
        this.COUPONSTATUS = value;
    }

    public String getDEPARTURECODE() {
        return DEPARTURECODE;
    }

    public void setDEPARTURECODE(String value) {
        this.DEPARTURECODE = value;
    }

    public String getDEPARTUREDATE() {
        return DEPARTUREDATE;
    }

    public void setDEPARTUREDATE(String value) {
        this.DEPARTUREDATE = value;
    }

    public String getDEPARTUREDATEDES() {
        return DEPARTUREDATEDES;
    }

    public void setDEPARTUREDATEDES(String value) {
        this.DEPARTUREDATEDES = value;
    }

    public String getDEPARTURETERMINAL() {
        return DEPARTURETERMINAL;
    }

    public void setDEPARTURETERMINAL(String value) {
        this.DEPARTURETERMINAL = value;
    }

    public String getDEPARTURETIME() {
        return DEPARTURETIME;
    }

    public void setDEPARTURETIME(String value) {
        this.DEPARTURETIME = value;
    }

    public String getFLIGHTNUMBER() {
        return FLIGHTNUMBER;
    }

    public void setFLIGHTNUMBER(String value) {
        this.FLIGHTNUMBER = value;
    }

    public String getFLYDISTANCE() {
        return FLYDISTANCE;
    }

    public void setFLYDISTANCE(String value) {
        this.FLYDISTANCE = value;
    }

    public String getFLYTIME() {
        return FLYTIME;
    }

    public void setFLYTIME(String value) {
        this.FLYTIME = value;
    }

    public Object getGATE() {
        return GATE;
    }

    public void setGATE(Object value) {
        this.GATE = value;
    }

    public Object getGIVENNAME() {
        return GIVENNAME;
    }

    public void setGIVENNAME(Object value) {
        this.GIVENNAME = value;
    }

    public String getID() {
        return ID;
    }

    public void setID(String value) {
        this.ID = value;
    }

    public Object getREAD_FLAG() {
        return READ_FLAG;
    }

    public void setREAD_FLAG(Object value) {
        this.READ_FLAG = value;
    }

    public Object getSEATNO() {
        return SEATNO;
    }

    public void setSEATNO(Object value) {
        this.SEATNO = value;
    }

    public Object getSURNAME() {
        return SURNAME;
    }

    public void setSURNAME(Object value) {
        this.SURNAME = value;
    }

    public String getTICKETNUMBER() {
        return TICKETNUMBER;
    }

    public void setTICKETNUMBER(String value) {
        this.TICKETNUMBER = value;
    }

    public String getUSERID() {
        return USERID;
    }

    public void setUSERID(String value) {
        this.USERID = value;
    }

    /**
     * Written on one line unlike the other accessors, but it behaves the same: a plain read and
     * write of midMsg.
     */
    public String getMidMsg() { return midMsg; }

    public void setMidMsg(String midMsg) { this.midMsg = midMsg; }

    public String getCabin() {
        return cabin;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }
}
