/*
 * Plain holder for one record of thirty string fields and one long, CHANGE_DATE, each exposed
 * through a getter and setter that pass the value straight through. Unlike the other model classes
 * alongside it, it does not implement Serializable, so writing an instance, or a serializable
 * object that holds one, through Java object serialization throws NotSerializableException. Fields
 * are independent: no getter derives a value and no setter checks or converts its input, so an
 * unset string reads back as null.
 */
package com.zalnolia.talrarix.model;

public class ServiceCommentModel {

    private String SEATNO;
    private String TICKETNUMBER;
    /**
     * READ_FLAG is a string, not a boolean, so any test on it compares text and must handle null.
     */
    private String READ_FLAG;
    /**
     * The only primitive field: it reads 0 when never set, and it holds a number rather than
     * formatted text, unlike the date strings around it.
     */
    private long CHANGE_DATE;
    /**
     * Dates and times live in separate strings, as with DEPARTUREDATE and DEPARTURETIME; combining
     * or comparing them needs the caller to parse both, and either may be null.
     */
    private String DEPARTURETIME;
    private String AIRLINECODE;
    private String SURNAME;
    private String DEPARTURETERMINAL;
    private String COUPONSTATUS;
    private String FLIGHTNUMBER;
    private String LANG;
    private String DEPARTURECODE;
    private String AIRPORTDATE;
    private String DEPARTUREDATE;
    private String USERID;
    /**
     * Each REAL* field is separate from its plain counterpart; setting one leaves the other
     * untouched, so a reader who wants to fall back from one to the other must choose that itself.
     */
    private String REALDEPARTUREDATE;
    private String ARRIVALTERMINAL;
    private String CERTID;
    private String AIRPORTTIME;
    private String ID;
    private String REALAIRPORTTIME;
    private String REALAIRPORTDATE;
    private String MONTH;
    /**
     * COUPONNUMBER, COUPONSTATUS and COUPONSTATUSMSG are stored independently; the message is not
     * derived from the status here.
     */
    private String COUPONNUMBER;
    private String GATE;
    private String COLOR;
    private String REALDEPARTURETIME;
    private String CERTTYPE;
    private String AIRPORTCODE;
    private String EVALUATE;
    private String COUPONSTATUSMSG;

    public String getAIRLINECODE() {
        return AIRLINECODE;
    }

    public String getAIRPORTCODE() {
        return AIRPORTCODE;
    }

    public String getAIRPORTDATE() {
        return AIRPORTDATE;
    }

    public String getAIRPORTTIME() {
        return AIRPORTTIME;
    }

    public String getARRIVALTERMINAL() {
        return ARRIVALTERMINAL;
    }

    public String getCERTID() {
        return CERTID;
    }

    public String getCERTTYPE() {
        return CERTTYPE;
    }

    /**
     * Returns 0 for an unset value, so a real 0 and a missing change date look the same to
     * callers.
     */
    public long getCHANGE_DATE() {
        return CHANGE_DATE;
    }

    public String getCOLOR() {
        return COLOR;
    }

    public String getCOUPONNUMBER() {
        return COUPONNUMBER;
    }

    public String getCOUPONSTATUS() {
        return COUPONSTATUS;
    }

    public String getCOUPONSTATUSMSG() {
        return COUPONSTATUSMSG;
    }

    public String getDEPARTURECODE() {
        return DEPARTURECODE;
    }

    public String getDEPARTUREDATE() {
        return DEPARTUREDATE;
    }

    public String getDEPARTURETERMINAL() {
        return DEPARTURETERMINAL;
    }

    public String getDEPARTURETIME() {
        return DEPARTURETIME;
    }

    public String getEVALUATE() {
        return EVALUATE;
    }

    public String getFLIGHTNUMBER() {
        return FLIGHTNUMBER;
    }

    public String getGATE() {
        return GATE;
    }

    public String getID() {
        return ID;
    }

    public String getLANG() {
        return LANG;
    }

    public String getMONTH() {
        return MONTH;
    }

    public String getREAD_FLAG() {
        return READ_FLAG;
    }

    public String getREALAIRPORTDATE() {
        return REALAIRPORTDATE;
    }

    public String getREALAIRPORTTIME() {
        return REALAIRPORTTIME;
    }

    public String getREALDEPARTUREDATE() {
        return REALDEPARTUREDATE;
    }

    public String getREALDEPARTURETIME() {
        return REALDEPARTURETIME;
    }

    public String getSEATNO() {
        return SEATNO;
    }

    public String getSURNAME() {
        return SURNAME;
    }

    public String getTICKETNUMBER() {
        return TICKETNUMBER;
    }

    public String getUSERID() {
        return USERID;
    }

    public void setAIRLINECODE(String AIRLINECODE) {
        this.AIRLINECODE = AIRLINECODE;
    }

    public void setAIRPORTCODE(String AIRPORTCODE) {
        this.AIRPORTCODE = AIRPORTCODE;
    }

    public void setAIRPORTDATE(String AIRPORTDATE) {
        this.AIRPORTDATE = AIRPORTDATE;
    }

    public void setAIRPORTTIME(String AIRPORTTIME) {
        this.AIRPORTTIME = AIRPORTTIME;
    }

    public void setARRIVALTERMINAL(String ARRIVALTERMINAL) {
        this.ARRIVALTERMINAL = ARRIVALTERMINAL;
    }

    public void setCERTID(String CERTID) {
        this.CERTID = CERTID;
    }

    public void setCERTTYPE(String CERTTYPE) {
        this.CERTTYPE = CERTTYPE;
    }

    public void setCHANGE_DATE(long CHANGE_DATE) {
        this.CHANGE_DATE = CHANGE_DATE;
    }

    public void setCOLOR(String COLOR) {
        this.COLOR = COLOR;
    }

    public void setCOUPONNUMBER(String COUPONNUMBER) {
        this.COUPONNUMBER = COUPONNUMBER;
    }

    public void setCOUPONSTATUS(String COUPONSTATUS) {
        this.COUPONSTATUS = COUPONSTATUS;
    }

    public void setCOUPONSTATUSMSG(String COUPONSTATUSMSG) {
        this.COUPONSTATUSMSG = COUPONSTATUSMSG;
    }

    public void setDEPARTURECODE(String DEPARTURECODE) {
        this.DEPARTURECODE = DEPARTURECODE;
    }

    public void setDEPARTUREDATE(String DEPARTUREDATE) {
        this.DEPARTUREDATE = DEPARTUREDATE;
    }

    public void setDEPARTURETERMINAL(String DEPARTURETERMINAL) {
        this.DEPARTURETERMINAL = DEPARTURETERMINAL;
    }

    public void setDEPARTURETIME(String DEPARTURETIME) {
        this.DEPARTURETIME = DEPARTURETIME;
    }

    public void setEVALUATE(String EVALUATE) {
        this.EVALUATE = EVALUATE;
    }

    public void setFLIGHTNUMBER(String FLIGHTNUMBER) {
        this.FLIGHTNUMBER = FLIGHTNUMBER;
    }

    public void setGATE(String GATE) {
        this.GATE = GATE;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setLANG(String LANG) {
        this.LANG = LANG;
    }

    public void setMONTH(String MONTH) {
        this.MONTH = MONTH;
    }

    public void setREAD_FLAG(String READ_FLAG) {
        this.READ_FLAG = READ_FLAG;
    }

    public void setREALAIRPORTDATE(String REALAIRPORTDATE) {
        this.REALAIRPORTDATE = REALAIRPORTDATE;
    }

    public void setREALAIRPORTTIME(String REALAIRPORTTIME) {
        this.REALAIRPORTTIME = REALAIRPORTTIME;
    }

    public void setREALDEPARTUREDATE(String REALDEPARTUREDATE) {
        this.REALDEPARTUREDATE = REALDEPARTUREDATE;
    }

    public void setREALDEPARTURETIME(String REALDEPARTURETIME) {
        this.REALDEPARTURETIME = REALDEPARTURETIME;
    }

    public void setSEATNO(String SEATNO) {
        this.SEATNO = SEATNO;
    }

    public void setSURNAME(String SURNAME) {
        this.SURNAME = SURNAME;
    }

    public void setTICKETNUMBER(String TICKETNUMBER) {
        this.TICKETNUMBER = TICKETNUMBER;
    }

    public void setUSERID(String USERID) {
        this.USERID = USERID;
    }
}
