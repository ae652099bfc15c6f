/*
 * Serializable holder for ten string values; each accessor stores or returns its value as given,
 * and every value is null until set.
 */
package com.zalnolia.talrarix.model.jalroza;

import java.io.Serializable;

public class LowerReminderListModel implements Serializable {

	private String BACKDATE;
	private String DST;
	private String GODATE;
	private String IS_DONE;
	/**
	 * Spelled LOWPRICEID here, with accessors getLOWPRICEID and setLOWPRICEID, unlike LOW_PRICE_ID
	 * in JalroZaItem, so code that copies between the two must map the names by hand.
	 */
	private String LOWPRICEID;
	/**
	 * Both NOWPRICE and PRICE are strings, so they must be parsed before they can be ordered or
	 * compared.
	 */
	private String NOWPRICE;
	private String ORG;
	private String PRICE;
	private String TRIP_TYPE;
	private String USER_ID;

	public String getBACKDATE() {
		return BACKDATE;
	}

	public String getDST() {
		return DST;
	}

	public String getGODATE() {
		return GODATE;
	}

	public String getIS_DONE() {
		return IS_DONE;
	}

	public String getLOWPRICEID() {
		return LOWPRICEID;
	}

	public String getNOWPRICE() {
		return NOWPRICE;
	}

	public String getORG() {
		return ORG;
	}

	public String getPRICE() {
		return PRICE;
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

	public void setDST(String DST) {
		this.DST = DST;
	}

	public void setGODATE(String GODATE) {
		this.GODATE = GODATE;
	}

	/**
	 * The parameter is lower case, so the assignment reaches the field without this.
	 */
	public void setIS_DONE(String is_done) {
		IS_DONE = is_done;
	}

	public void setLOWPRICEID(String LOWPRICEID) {
		this.LOWPRICEID = LOWPRICEID;
	}

	public void setNOWPRICE(String NOWPRICE) {
		this.NOWPRICE = NOWPRICE;
	}

	public void setORG(String ORG) {
		this.ORG = ORG;
	}

	public void setPRICE(String PRICE) {
		this.PRICE = PRICE;
	}

	public void setTRIP_TYPE(String TRIP_TYPE) {
		this.TRIP_TYPE = TRIP_TYPE;
	}

	public void setUSER_ID(String USER_ID) {
		this.USER_ID = USER_ID;
	}
}
