/*
 * Mirrors the Chinese airport bean with English names: the same nine String fields in the same
 * constructor order, so one argument list can build either type. Values are set through the full
 * constructor or through setters after the empty constructor, and getters return them unchanged.
 */
package com.neu.talrarix.model.greendao;

public class AirportInfoEnBean {
	/**
	 * 英文机场名称
	 */
	private String airPortName;
	
	/**
	 * 英文机场简称
	 */
	private String shortAirportName;
	
	/**
	 * 城市三字码
	 */
	private String cityCode;
	
	/**
	 * 拼音
	 */
	private String par;
	
	/**
	 * 城市排序
	 */
	private String sort;
	
	/**
	 * 国家ID
	 */
	private String nationalityId;

	/**
	 * 首字母检索码
	 */
	private String findCode;
	
	/**
	 * 类型（城市或机场）
	 */
	private String cityType;
	
	/**
	 * 是否热门航点
	 */
	private String hot;

	/**
	 * Assigns by position only; since every parameter is a String, a swapped pair compiles without
	 * complaint and lands in the wrong fields.
	 */
	public AirportInfoEnBean(String airPortName, String shortAirportName,
			String cityCode, String par, String sort, String nationalityId,
			String findCode, String cityType, String hot) {
		this.airPortName = airPortName;
		this.shortAirportName = shortAirportName;
		this.cityCode = cityCode;
		this.par = par;
		this.sort = sort;
		this.nationalityId = nationalityId;
		this.findCode = findCode;
		this.cityType = cityType;
		this.hot = hot;
	}

	/**
	 * Every field stays null until a setter fills it.
	 */
	public AirportInfoEnBean() {
	}

	public String getAirPortName() {
		return airPortName;
	}

	public void setAirPortName(String airPortName) {
		this.airPortName = airPortName;
	}

	public String getShortAirportName() {
		return shortAirportName;
	}

	public void setShortAirportName(String shortAirportName) {
		this.shortAirportName = shortAirportName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getPar() {
		return par;
	}

	public void setPar(String par) {
		this.par = par;
	}

	/**
	 * Sort is stored as text, so a plain String comparison orders "10" ahead of "9".
	 */
	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getNationalityId() {
		return nationalityId;
	}

	public void setNationalityId(String nationalityId) {
		this.nationalityId = nationalityId;
	}

	public String getFindCode() {
		return findCode;
	}

	public void setFindCode(String findCode) {
		this.findCode = findCode;
	}

	public String getCityType() {
		return cityType;
	}

	public void setCityType(String cityType) {
		this.cityType = cityType;
	}

	/**
	 * Hot is a String flag, so callers compare its text rather than testing a boolean.
	 */
	public String getHot() {
		return hot;
	}

	public void setHot(String hot) {
		this.hot = hot;
	}  
}
