/*
 * Bundles one JalroZaBean record with two lists of JalroZaItem rows and a list of strings into a
 * single Serializable object. Every accessor on the outer class and on both nested classes just
 * stores or returns the reference it is given, with no copying, validation or conversion. A list
 * passed to a setter therefore stays shared with the caller, and every field is null or zero until
 * it is set. JalroZaBean holds mostly string values, plus a long CREATE_DATE and int flags, while
 * JalroZaItem adds its own string fields to FlightInfoBean.
 */
package com.zalnolia.talrarix.model.jalroza;

import com.zalnolia.talrarix.model.FlightInfoBean;

import java.io.Serializable;
import java.util.List;

public class JalroZaDetailsModel implements Serializable {
	/**
	 * The single header record; getJalroZa returns null until setJalroZa is called, so callers
	 * must check it before reading its fields.
	 */
	private JalroZaBean jalroZa;
	/**
	 * Current rows. items and historyItems share the JalroZaItem type, so the list a row sits in
	 * is the only thing that separates them here; this class never consults a row's own IsHistory
	 * string.
	 */
	private List<JalroZaItem> items;
	private List<JalroZaItem> historyItems;
	/**
	 * Plain strings with no link to the rows above; setDatas keeps the caller's list, so later
	 * changes to that list show through getDatas.
	 */
	private List<String> datas;

	public List<String> getDatas() {
		return datas;
	}

	public List<JalroZaItem> getHistoryItems() {
		return historyItems;
	}

	public List<JalroZaItem> getItems() {
		return items;
	}

	public JalroZaBean getJalroZa() {
		return jalroZa;
	}

	public void setDatas(List<String> datas) {
		this.datas = datas;
	}

	public void setHistoryItems(List<JalroZaItem> historyItems) {
		this.historyItems = historyItems;
	}

	public void setItems(List<JalroZaItem> items) {
		this.items = items;
	}

	public void setJalroZa(JalroZaBean jalroZa) {
		this.jalroZa = jalroZa;
	}

	/**
	 * Static nested, so it can be built without an outer instance; it must stay Serializable, or
	 * serializing a JalroZaDetailsModel whose jalroZa is set throws NotSerializableException.
	 */
	public static class JalroZaBean implements Serializable {
		private String ID;
		private String USER_ID;
		private String PHONE_NUM;
		private String DST;
		private String ORG;
		private String GODATE;
		private String BACKDATE;
		/**
		 * Unlike the string fields GODATE and BACKDATE, CREATE_DATE is a numeric long and reads 0
		 * when never set.
		 */
		private long CREATE_DATE;
		/**
		 * NOWPRICE and PRICE are kept as strings, so the caller must parse them before comparing;
		 * for example "980" is below "1200" as a number but above it as text.
		 */
		private String NOWPRICE;
		private String PRICE;
		private String PUSH_TIME;
		/**
		 * IS_DONE is a string while IS_PUSH and IF_VALID are ints, so these flags cannot all be
		 * checked the same way; the int ones read 0 when never set.
		 */
		private String IS_DONE;
		private int IS_PUSH;
		private int IF_VALID;
		private String TRIP_TYPE;
		private String IS_INTERNATION;

		public String getBACKDATE() {
			return BACKDATE;
		}

		public long getCREATE_DATE() {
			return CREATE_DATE;
		}

		public String getDST() {
			return DST;
		}

		public String getGODATE() {
			return GODATE;
		}

		public String getID() {
			return ID;
		}

		public int getIF_VALID() {
			return IF_VALID;
		}

		public String getIS_DONE() {
			return IS_DONE;
		}

		public String getIS_INTERNATION() {
			return IS_INTERNATION;
		}

		public int getIS_PUSH() {
			return IS_PUSH;
		}

		public String getNOWPRICE() {
			return NOWPRICE;
		}

		public String getORG() {
			return ORG;
		}

		public String getPHONE_NUM() {
			return PHONE_NUM;
		}

		public String getPRICE() {
			return PRICE;
		}

		public String getPUSH_TIME() {
			return PUSH_TIME;
		}

		public String getTRIP_TYPE() {
			return TRIP_TYPE;
		}

		public String getUSER_ID() {
			return USER_ID;
		}

		public void setBACKDATE(String BACKDATE) {
			this.BACKDATE = BACKDATE;
		}

		public void setCREATE_DATE(long CREATE_DATE) {
			this.CREATE_DATE = CREATE_DATE;
		}

		public void setDST(String DST) {
			this.DST = DST;
		}

		public void setGODATE(String GODATE) {
			this.GODATE = GODATE;
		}

		public void setID(String ID) {
			this.ID = ID;
		}

		public void setIF_VALID(int IF_VALID) {
			this.IF_VALID = IF_VALID;
		}

		public void setIS_DONE(String IS_DONE) {
			this.IS_DONE = IS_DONE;
		}

		public void setIS_INTERNATION(String IS_INTERNATION) {
			this.IS_INTERNATION = IS_INTERNATION;
		}

		public void setIS_PUSH(int IS_PUSH) {
			this.IS_PUSH = IS_PUSH;
		}

		public void setNOWPRICE(String NOWPRICE) {
			this.NOWPRICE = NOWPRICE;
		}

		public void setORG(String ORG) {
			this.ORG = ORG;
		}

		public void setPHONE_NUM(String PHONE_NUM) {
			this.PHONE_NUM = PHONE_NUM;
		}

		public void setPRICE(String PRICE) {
			this.PRICE = PRICE;
		}

		public void setPUSH_TIME(String PUSH_TIME) {
			this.PUSH_TIME = PUSH_TIME;
		}

		public void setTRIP_TYPE(String TRIP_TYPE) {
			this.TRIP_TYPE = TRIP_TYPE;
		}

		public void setUSER_ID(String USER_ID) {
			this.USER_ID = USER_ID;
		}
	}

	/**
	 * One row of the lists above; it adds its own fields to whatever FlightInfoBean supplies, and
	 * each getter and setter here touches only the field of its own name.
	 */
	public static class JalroZaItem extends FlightInfoBean {

		private String ARRDATE;
		private String ARRTIME;
		private String BACKDATE;
		private String DEPDATE;
		private String DEPTIME;
		private String DST;
		/**
		 * FLIGHTHTERMINAL and FLIGHTTERMINAL are two separate fields with separate accessors and
		 * differ by one letter, so edits must pick the right one.
		 */
		private String FLIGHTHTERMINAL;
		private String FLIGHTNO;
		private String FLIGHTTERMINAL;
		private String FLIGHT_MODEL_TYPE;
		private String GOFLAG;
		/**
		 * Defaults to 0 when never set, like IF_VALID in JalroZaBean.
		 */
		private int IF_VALID;
		private String ISTRANSIT;
		/**
		 * Mixed-case name, so its accessors are getIsHistory and setIsHistory rather than the
		 * all-caps pattern of the other fields.
		 */
		private String IsHistory;
		private String LOWCLASSNAME;
		private String LOW_PRICE_ID;
		private String ORG;
		private String PRICE;
		private String TICKET_NUM;
		private String TRIP_TYPE;
		/**
		 * FLIGHT_MODEL is independent of FLIGHT_MODEL_TYPE, so setting one leaves the other
		 * unchanged; its accessors sit at the end of the class.
		 */
		private String FLIGHT_MODEL;
		private String ISSHARED;
		private String TOTALTIME;
		private String TRANSITCITY;

		private String HASFOOD;                      //是否有飞机餐

		public String getHASFOOD() {
			return HASFOOD;
		}

		public void setHASFOOD(String HASFOOD) {
			this.HASFOOD = HASFOOD;
		}

		public String getISSHARED() {
			return ISSHARED;
		}

		public void setISSHARED(String ISSHARED) {
			this.ISSHARED = ISSHARED;
		}

		public String getTOTALTIME() {
			return TOTALTIME;
		}

		public void setTOTALTIME(String TOTALTIME) {
			this.TOTALTIME = TOTALTIME;
		}

		public String getTRANSITCITY() {
			return TRANSITCITY;
		}

		public void setTRANSITCITY(String TRANSITCITY) {
			this.TRANSITCITY = TRANSITCITY;
		}

		public String getARRDATE() {
			return ARRDATE;
		}

		public String getARRTIME() {
			return ARRTIME;
		}

		public String getBACKDATE() {
			return BACKDATE;
		}

		public String getDEPDATE() {
			return DEPDATE;
		}

		public String getDEPTIME() {
			return DEPTIME;
		}

		public String getDST() {
			return DST;
		}

		public String getFLIGHTHTERMINAL() {
			return FLIGHTHTERMINAL;
		}

		public String getFLIGHTNO() {
			return FLIGHTNO;
		}

		public String getFLIGHTTERMINAL() {
			return FLIGHTTERMINAL;
		}

		public String getFLIGHT_MODEL_TYPE() {
			return FLIGHT_MODEL_TYPE;
		}

		public String getGOFLAG() {
			return GOFLAG;
		}

		public int getIF_VALID() {
			return IF_VALID;
		}

		public String getISTRANSIT() {
			return ISTRANSIT;
		}

		public String getIsHistory() {
			return IsHistory;
		}

		public String getLOWCLASSNAME() {
			return LOWCLASSNAME;
		}

		public String getLOW_PRICE_ID() {
			return LOW_PRICE_ID;
		}

		public String getORG() {
			return ORG;
		}

		public String getPRICE() {
			return PRICE;
		}

		public String getTICKET_NUM() {
			return TICKET_NUM;
		}

		public String getTRIP_TYPE() {
			return TRIP_TYPE;
		}

		public void setARRDATE(String ARRDATE) {
			this.ARRDATE = ARRDATE;
		}

		public void setARRTIME(String ARRTIME) {
			this.ARRTIME = ARRTIME;
		}

		public void setBACKDATE(String BACKDATE) {
			this.BACKDATE = BACKDATE;
		}

		public void setDEPDATE(String DEPDATE) {
			this.DEPDATE = DEPDATE;
		}

		public void setDEPTIME(String DEPTIME) {
			this.DEPTIME = DEPTIME;
		}

		public void setDST(String DST) {
			this.DST = DST;
		}

		public void setFLIGHTHTERMINAL(String FLIGHTHTERMINAL) {
			this.FLIGHTHTERMINAL = FLIGHTHTERMINAL;
		}

		public void setFLIGHTNO(String FLIGHTNO) {
			this.FLIGHTNO = FLIGHTNO;
		}

		public void setFLIGHTTERMINAL(String FLIGHTTERMINAL) {
			this.FLIGHTTERMINAL = FLIGHTTERMINAL;
		}

		public void setFLIGHT_MODEL_TYPE(String FLIGHT_MODEL_TYPE) {
			this.FLIGHT_MODEL_TYPE = FLIGHT_MODEL_TYPE;
		}

		public void setGOFLAG(String GOFLAG) {
			this.GOFLAG = GOFLAG;
		}

		public void setIF_VALID(int IF_VALID) {
			this.IF_VALID = IF_VALID;
		}

		public void setISTRANSIT(String ISTRANSIT) {
			this.ISTRANSIT = ISTRANSIT;
		}

		public void setIsHistory(String IsHistory) {
			this.IsHistory = IsHistory;
		}

		public void setLOWCLASSNAME(String LOWCLASSNAME) {
			this.LOWCLASSNAME = LOWCLASSNAME;
		}

		public void setLOW_PRICE_ID(String LOW_PRICE_ID) {
			this.LOW_PRICE_ID = LOW_PRICE_ID;
		}

		public void setORG(String ORG) {
			this.ORG = ORG;
		}

		public void setPRICE(String PRICE) {
			this.PRICE = PRICE;
		}

		public void setTICKET_NUM(String TICKET_NUM) {
			this.TICKET_NUM = TICKET_NUM;
		}

		public void setTRIP_TYPE(String TRIP_TYPE) {
			this.TRIP_TYPE = TRIP_TYPE;
		}

		public String getFLIGHT_MODEL() {
			return FLIGHT_MODEL;
		}

		public void setFLIGHT_MODEL(String FLIGHT_MODEL) {
			this.FLIGHT_MODEL = FLIGHT_MODEL;
		}
	}
}
