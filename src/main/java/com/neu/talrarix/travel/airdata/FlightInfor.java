/*
 * Describes one passenger's flight coupon as a serializable bean: certificate and user ids, ticket
 * and coupon numbers, name parts, departure and destination airports, terminals, dates, times and
 * statuses, all as strings. Most fields are private with getter and setter pairs named after the
 * uppercase field names, while GATE, SEATNO and midMsg are public fields with no accessors.
 * Nothing is parsed or validated, so values are stored and returned as given, and toString
 * concatenates the private fields for display.
 */
package com.neu.talrarix.travel.airdata;

import java.io.Serializable;

@SuppressWarnings("serial")
public class FlightInfor implements Serializable{

	/**
	 * Fixed at 1L so serialized instances stay readable after compatible changes to the fields,
	 * and changing it makes older serialized forms fail to load.
	 */
	private static final long serialVersionUID = 1L;

	private String ID;
	/** 证件号码 */
	private String CERTID;
	/** 证件类型 */
	private String CERTTYPE;
	/** 用户id */
	private String USERID;
	private String TICKETNUMBER;

	private String SURNAME;//姓
	private String GIVENNAME;//名

	/** 始发地机场代码 */
	private String DEPARTURECODE;

	/** 乘机日期 */
	private String DEPARTUREDATE;

	/** 目的地机场代码 */
	private String AIRPORTCODE;

	/** 航班代码 */
	private String AIRLINECODE;

	/** 航班号 */
	private String FLIGHTNUMBER;

	/** 优惠券状态 */
	private String COUPONSTATUS;

	/** 登机时间 */
	private String DEPARTURETIME;

	/** 候机楼时间 */
	private String AIRPORTTIME;

	/** 候机日期 */
	private String AIRPORTDATE;

	/** 登机口 */
	public String GATE;

	/** 座位号 */
	public String SEATNO;

	/** 起飞航站楼 */
	private String DEPARTURETERMINAL;

	/** 落地航站楼 */
	private String ARRIVALTERMINAL;

	/** 优惠券号码 */
	private String COUPONNUMBER;

	/**
	 * Held as a string rather than a boolean, and this class never interprets its value.
	 */
	private String ISINTER;				// 是否国际

	private String CLASSOFSERVICE;

	private String TICKETSTATUS;		// 票据状态

	/**
	 * Stored and returned unchanged, and toString prints it last.
	 */
	private String agy;

	/**
	 * 航班线路中转信息
	 */
	public String midMsg;

	public String getID() {
		return ID;
	}
	/**
	 * The parameter differs in case from the field, so the bare assignment targets the field, and
	 * most setters below follow the same pattern.
	 */
	public void setID(String iD) {
		ID = iD;
	}

	public String getCERTID() {
		return CERTID;
	}
	public void setCERTID(String cERTID) {
		CERTID = cERTID;
	}

	public String getCERTTYPE() {
		return CERTTYPE;
	}
	public void setCERTTYPE(String cERTTYPE) {
		CERTTYPE = cERTTYPE;
	}

	public String getUSERID() {
		return USERID;
	}
	public void setUSERID(String uSERID) {
		USERID = uSERID;
	}

	public String getTICKETNUMBER() {
		return TICKETNUMBER;
	}
	public void setTICKETNUMBER(String tICKETNUMBER) {
		TICKETNUMBER = tICKETNUMBER;
	}

	public String getSURNAME() {
		return SURNAME;
	}
	public void setSURNAME(String sURNAME) {
		SURNAME = sURNAME;
	}

	public String getGIVENNAME() {
		return GIVENNAME;
	}
	public void setGIVENNAME(String gIVENNAME) {
		GIVENNAME = gIVENNAME;
	}

	public String getDEPARTURECODE() {
		return DEPARTURECODE;
	}
	public void setDEPARTURECODE(String dEPARTURECODE) {
		DEPARTURECODE = dEPARTURECODE;
	}

	public String getDEPARTUREDATE() {
		return DEPARTUREDATE;
	}
	public void setDEPARTUREDATE(String dEPARTUREDATE) {
		DEPARTUREDATE = dEPARTUREDATE;
	}

	public String getAIRPORTCODE() {
		return AIRPORTCODE;
	}
	public void setAIRPORTCODE(String aIRPORTCODE) {
		AIRPORTCODE = aIRPORTCODE;
	}

	public String getAIRLINECODE() {
		return AIRLINECODE;
	}
	public void setAIRLINECODE(String aIRLINECODE) {
		AIRLINECODE = aIRLINECODE;
	}

	public String getFLIGHTNUMBER() {
		return FLIGHTNUMBER;
	}
	public void setFLIGHTNUMBER(String fLIGHTNUMBER) {
		FLIGHTNUMBER = fLIGHTNUMBER;
	}

	public String getCOUPONSTATUS() {
		return COUPONSTATUS;
	}
	public void setCOUPONSTATUS(String cOUPONSTATUS) {
		COUPONSTATUS = cOUPONSTATUS;
	}

	public String getDEPARTURETIME() {
		return DEPARTURETIME;
	}
	public void setDEPARTURETIME(String dEPARTURETIME) {
		DEPARTURETIME = dEPARTURETIME;
	}

	public String getAIRPORTTIME() {
		return AIRPORTTIME;
	}
	public void setAIRPORTTIME(String aIRPORTTIME) {
		AIRPORTTIME = aIRPORTTIME;
	}

	public String getAIRPORTDATE() {
		return AIRPORTDATE;
	}
	public void setAIRPORTDATE(String aIRPORTDATE) {
		AIRPORTDATE = aIRPORTDATE;
	}

	public String getDEPARTURETERMINAL() {
		return DEPARTURETERMINAL;
	}
	public void setDEPARTURETERMINAL(String dEPARTURETERMINAL) {
		DEPARTURETERMINAL = dEPARTURETERMINAL;
	}

	public String getARRIVALTERMINAL() {
		return ARRIVALTERMINAL;
	}
	public void setARRIVALTERMINAL(String aRRIVALTERMINAL) {
		ARRIVALTERMINAL = aRRIVALTERMINAL;
	}

	public String getCOUPONNUMBER() {
		return COUPONNUMBER;
	}
	public void setCOUPONNUMBER(String cOUPONNUMBER) {
		COUPONNUMBER = cOUPONNUMBER;
	}

	public String getAgy() {
		return agy;
	}
	public void setAgy(String agy) {
		this.agy = agy;
	}

	public String getISINTER() {
		return ISINTER;
	}
	/**
	 * Here the parameter has the field's exact name, so this. is needed, because without it the
	 * parameter would be assigned to itself and the field would stay unchanged.
	 */
	public void setISINTER(String ISINTER) {
		this.ISINTER = ISINTER;
	}
	public String getCLASSOFSERVICE() {
		return CLASSOFSERVICE;
	}
	public void setCLASSOFSERVICE(String CLASSOFSERVICE) {
		this.CLASSOFSERVICE = CLASSOFSERVICE;
	}
	public String getTICKETSTATUS() {
		return TICKETSTATUS;
	}
	public void setTICKETSTATUS(String TICKETSTATUS) {
		this.TICKETSTATUS = TICKETSTATUS;
	}


	@Override
	public String toString() {
		// Prints each private instance field in declaration order and leaves out the public GATE,
		// SEATNO and midMsg, and a field that is null prints as null.
		return "FlightInfor [ID=" + ID + ", CERTID=" + CERTID + ", CERTTYPE=" + CERTTYPE + ", USERID=" + USERID + ", TICKETNUMBER=" + TICKETNUMBER + ", SURNAME=" + SURNAME + ", GIVENNAME=" + GIVENNAME + ", DEPARTURECODE=" + DEPARTURECODE + ", DEPARTUREDATE=" + DEPARTUREDATE + ", AIRPORTCODE=" + AIRPORTCODE + ", AIRLINECODE=" + AIRLINECODE + ", FLIGHTNUMBER=" + FLIGHTNUMBER + ", COUPONSTATUS="
				+ COUPONSTATUS + ", DEPARTURETIME=" + DEPARTURETIME + ", AIRPORTTIME=" + AIRPORTTIME + ", AIRPORTDATE=" + AIRPORTDATE + ", DEPARTURETERMINAL=" + DEPARTURETERMINAL + ", ARRIVALTERMINAL=" + ARRIVALTERMINAL + ", COUPONNUMBER=" + COUPONNUMBER + ", ISINTER=" + ISINTER + ", CLASSOFSERVICE="
				+ CLASSOFSERVICE + ", TICKETSTATUS=" + TICKETSTATUS + ", agy=" + agy + "]";
	}

}
