/*
 * Holds one airport or city record in Chinese as nine String fields, filled either at once through
 * the full constructor or one by one through setters after the empty constructor; getters return
 * the stored references as they are.
 */
package com.neu.talrarix.model.greendao;

/**
 * 数据库中机场信息的中文实体类
 */
public class AirportInfoCnBean {
	/**
	 * 机场名称
	 */
	private String airPortName;

	/**
	 * 机场简称
	 */
	private String shortAirportName;

	/**
	 * 城市三字码
	 */
	private String cityCode;

	/**
	 * 汉字拼音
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
	 * Arguments are assigned strictly by position and all nine are Strings, so swapping two of
	 * them still compiles and silently stores values in the wrong fields.
	 */
	public AirportInfoCnBean(String airPortName, String shortAirportName,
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
	 * Leaves every field null until setters run, so readers should expect null.
	 */
	public AirportInfoCnBean() {
	}

	public String getAirPortName() {
		return this.airPortName;
	}

	public void setAirPortName(String airPortName) {
		this.airPortName = airPortName;
	}

	public String getShortAirportName() {
		return this.shortAirportName;
	}

	public void setShortAirportName(String shortAirportName) {
		this.shortAirportName = shortAirportName;
	}

	public String getCityCode() {
		return this.cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getPar() {
		return this.par;
	}

	public void setPar(String par) {
		this.par = par;
	}

	/**
	 * Sort is text, so ordering by it as a String puts "10" before "9"; parse it first to get
	 * numeric order.
	 */
	public String getSort() {
		return this.sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getNationalityId() {
		return this.nationalityId;
	}

	public void setNationalityId(String nationalityId) {
		this.nationalityId = nationalityId;
	}

	public String getFindCode() {
		return this.findCode;
	}

	public void setFindCode(String findCode) {
		this.findCode = findCode;
	}

	public String getCityType() {
		return this.cityType;
	}

	public void setCityType(String cityType) {
		this.cityType = cityType;
	}

	/**
	 * Hot is returned as a String, not a boolean, so callers compare its text.
	 */
	public String getHot() {
		return this.hot;
	}

	public void setHot(String hot) {
		this.hot = hot;
	}

}
