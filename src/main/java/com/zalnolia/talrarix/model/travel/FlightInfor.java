/*
 * Holds a flat record of ticket, passenger and flight fields as strings so it can be stored or
 * passed with Java serialization. The private fields are reached through matching getters and
 * setters with no conversion or checks, while midMsg, GATE and SEATNO are public fields set and
 * read directly. toString prints the private instance fields in declaration order and leaves out
 * the three public ones.
 */
package com.zalnolia.talrarix.model.travel;

import java.io.Serializable;

public class FlightInfor implements Serializable {

    /**
     * Fixed at 1L so the stream identifier stays the same across edits to the class; Java
     * serialization then matches fields by name, leaving fields missing from the stream at their
     * defaults and ignoring stream fields the class no longer has.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Every value, including dates, times and flags, is kept as an unparsed string, so any format
     * rules are left to whoever sets and reads them.
     */
    private String ID;// 主键
    private String CERTID;// 证件号
    private String CERTTYPE;// 证件类型
    private String USERID;// 用户唯一标识
    private String TICKETNUMBER;// 票号
    private String SURNAME;// 姓
    private String GIVENNAME;// 名

    private String DEPARTURECODE;// 起始地
    private String DEPARTUREDATE;// 起飞日期
    private String AIRPORTCODE;// 目的地
    private String AIRLINECODE;// 航司代码
    private String FLIGHTNUMBER;// 航班号
    private String COUPONSTATUS;// 票状态
    private String DEPARTURETIME;// 起飞时间
    private String AIRPORTTIME;// 降落时间
    private String AIRPORTDATE;// 落地日期
    private String DEPARTURETERMINAL;// 出发城市航站楼
    private String ARRIVALTERMINAL;// 到达城市航站楼
    private String COUPONNUMBER;// 票联号
    /**
     * Stored as a string rather than a boolean, so callers compare the raw value themselves;
     * nothing here maps it to true or false.
     */
    private String ISINTER;// 是否是国际航班
    private String CLASSOFSERVICE;// 座位级别
    private String TICKETSTATUS;// 票联状态
    private String agy;

    /**
     * Getters return the stored reference directly, so an unset field comes back as null.
     */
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

    public String getAgy() {
        return agy;
    }

    public String getCERTID() {
        return CERTID;
    }

    public String getCERTTYPE() {
        return CERTTYPE;
    }

    public String getCLASSOFSERVICE() {
        return CLASSOFSERVICE;
    }

    public String getCOUPONNUMBER() {
        return COUPONNUMBER;
    }

    public String getCOUPONSTATUS() {
        return COUPONSTATUS;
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

    public String getFLIGHTNUMBER() {
        return FLIGHTNUMBER;
    }

    public String getGIVENNAME() {
        return GIVENNAME;
    }

    public String getID() {
        return ID;
    }

    public String getISINTER() {
        return ISINTER;
    }

    public String getSURNAME() {
        return SURNAME;
    }

    public String getTICKETNUMBER() {
        return TICKETNUMBER;
    }

    public String getTICKETSTATUS() {
        return TICKETSTATUS;
    }

    public String getUSERID() {
        return USERID;
    }

    /**
     * Setters store the argument as given, including null or empty strings, with no trimming or
     * validation.
     */
    public void setAIRLINECODE(String aIRLINECODE) {
        AIRLINECODE = aIRLINECODE;
    }

    public void setAIRPORTCODE(String aIRPORTCODE) {
        AIRPORTCODE = aIRPORTCODE;
    }

    public void setAIRPORTDATE(String aIRPORTDATE) {
        AIRPORTDATE = aIRPORTDATE;
    }

    public void setAIRPORTTIME(String aIRPORTTIME) {
        AIRPORTTIME = aIRPORTTIME;
    }

    public void setARRIVALTERMINAL(String aRRIVALTERMINAL) {
        ARRIVALTERMINAL = aRRIVALTERMINAL;
    }

    public void setAgy(String agy) {
        this.agy = agy;
    }

    public void setCERTID(String cERTID) {
        CERTID = cERTID;
    }

    public void setCERTTYPE(String cERTTYPE) {
        CERTTYPE = cERTTYPE;
    }

    public void setCLASSOFSERVICE(String cLASSOFSERVICE) {
        CLASSOFSERVICE = cLASSOFSERVICE;
    }

    public void setCOUPONNUMBER(String cOUPONNUMBER) {
        COUPONNUMBER = cOUPONNUMBER;
    }

    public void setCOUPONSTATUS(String cOUPONSTATUS) {
        COUPONSTATUS = cOUPONSTATUS;
    }

    public void setDEPARTURECODE(String dEPARTURECODE) {
        DEPARTURECODE = dEPARTURECODE;
    }

    public void setDEPARTUREDATE(String dEPARTUREDATE) {
        DEPARTUREDATE = dEPARTUREDATE;
    }

    public void setDEPARTURETERMINAL(String dEPARTURETERMINAL) {
        DEPARTURETERMINAL = dEPARTURETERMINAL;
    }

    public void setDEPARTURETIME(String dEPARTURETIME) {
        DEPARTURETIME = dEPARTURETIME;
    }

    public void setFLIGHTNUMBER(String fLIGHTNUMBER) {
        FLIGHTNUMBER = fLIGHTNUMBER;
    }

    public void setGIVENNAME(String gIVENNAME) {
        GIVENNAME = gIVENNAME;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public void setISINTER(String iSINTER) {
        ISINTER = iSINTER;
    }

    public void setSURNAME(String sURNAME) {
        SURNAME = sURNAME;
    }

    public void setTICKETNUMBER(String tICKETNUMBER) {
        TICKETNUMBER = tICKETNUMBER;
    }

    public void setTICKETSTATUS(String tICKETSTATUS) {
        TICKETSTATUS = tICKETSTATUS;
    }

    public void setUSERID(String uSERID) {
        USERID = uSERID;
    }

    /**
     * Builds a bracketed name=value list of the private fields in declaration order; string
     * concatenation prints a null field as the text null. midMsg, GATE and SEATNO do not appear in
     * the output.
     */
    @Override
    public String toString() {
        return "FlightInfor [ID=" + ID + ", CERTID=" + CERTID + ", CERTTYPE=" + CERTTYPE + ", USERID=" + USERID
                + ", TICKETNUMBER=" + TICKETNUMBER + ", SURNAME=" + SURNAME + ", GIVENNAME=" + GIVENNAME
                + ", DEPARTURECODE=" + DEPARTURECODE + ", DEPARTUREDATE=" + DEPARTUREDATE + ", AIRPORTCODE="
                + AIRPORTCODE + ", AIRLINECODE=" + AIRLINECODE + ", FLIGHTNUMBER=" + FLIGHTNUMBER + ", COUPONSTATUS="
                + COUPONSTATUS + ", DEPARTURETIME=" + DEPARTURETIME + ", AIRPORTTIME=" + AIRPORTTIME + ", AIRPORTDATE="
                + AIRPORTDATE + ", DEPARTURETERMINAL=" + DEPARTURETERMINAL + ", ARRIVALTERMINAL=" + ARRIVALTERMINAL
                + ", COUPONNUMBER=" + COUPONNUMBER + ", ISINTER=" + ISINTER + ", CLASSOFSERVICE=" + CLASSOFSERVICE
                + ", TICKETSTATUS=" + TICKETSTATUS + ", agy=" + agy + "]";
    }


    /**
     * Public and outside toString, but not transient, so default serialization still writes and
     * restores it.
     */
    public String midMsg;
    /**
     * Public fields with no getters or setters; like midMsg they are serialized by default yet
     * missing from toString.
     */
    public String GATE, SEATNO;
}
