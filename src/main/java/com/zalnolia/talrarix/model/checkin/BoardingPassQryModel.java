/*
 * Mutable holder of nine string query fields whose plain getters and setters store and return
 * values unchanged, so every field stays null until it is set.
 */
package com.zalnolia.talrarix.model.checkin;

public class BoardingPassQryModel {
	private String cabinType;
	private String carrFlightNO;
	private String dst;
	private String flag;
	private String flightDate;
	private String flightNO;
	private String org;
	/**
	 * Capitalized unlike the other fields; the spelling matches the TourIndex key written by
	 * CheckInBigSpaceSuccessModel.getQryMap, and every other field name here except flag matches
	 * one of its keys.
	 */
	private String TourIndex;
	private String tKTNumber;

	public String getCabinType() {
		return this.cabinType;
	}

	public String getCarrFlightNO() {
		return this.carrFlightNO;
	}

	public String getDst() {
		return this.dst;
	}

	public String getFlag() {
		return this.flag;
	}

	public String getFlightDate() {
		return this.flightDate;
	}

	public String getFlightNO() {
		return this.flightNO;
	}

	public String getOrg() {
		return this.org;
	}

	public String getTourIndex() {
		return this.TourIndex;
	}

	/**
	 * The accessor names keep the lowercase t of the tKTNumber field, which matches the tKTNumber
	 * key in getQryMap.
	 */
	public String gettKTNumber() {
		return this.tKTNumber;
	}

	public void setCabinType(String paramString) {
		this.cabinType = paramString;
	}

	public void setCarrFlightNO(String paramString) {
		this.carrFlightNO = paramString;
	}

	public void setDst(String paramString) {
		this.dst = paramString;
	}

	public void setFlag(String paramString) {
		this.flag = paramString;
	}

	public void setFlightDate(String paramString) {
		this.flightDate = paramString;
	}

	public void setFlightNO(String paramString) {
		this.flightNO = paramString;
	}

	public void setOrg(String paramString) {
		this.org = paramString;
	}

	public void setTourIndex(String paramString) {
		this.TourIndex = paramString;
	}

	public void settKTNumber(String paramString) {
		this.tKTNumber = paramString;
	}
}
