/*
 * Plain holder for one airport entry: name, find code, par and sort strings, each with a getter
 * and setter, and a toString that joins all four. The par accessors are named getPAR and setPAR.
 */
package com.neu.airchina.model;

public class AirPort {


	/**
	 * 机场名称
	 */
	private String airPortName;
	/**
	 * 查找码
	 */
	private String findCode;
	private String par;
	/**
	 * 排序
	 */
	private String sort;

	public String getAirPortName() {
		return airPortName;
	}

	public void setAirPortName(String airPortName) {
		this.airPortName = airPortName;
	}

	public String getFindCode() {
		return findCode;
	}

	public void setFindCode(String findCode) {
		this.findCode = findCode;
	}

	public String getPAR() {
		return par;
	}

	public void setPAR(String par) {
		this.par = par;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	@Override
	public String toString() {
		// Fields that were never set print as null.
		return "AirPortName :" + airPortName + ",FindCode :" + findCode
				+ ",PAR :" + par + ",Sort :" + sort;
	}

}
