/*
 * Mutable search criteria made of airport codes, dates, a price string, a near_date string and an
 * int tripType. clear() blanks the strings, while the copy constructor and clone() produce a
 * second object with the same values.
 */
package com.zalnolia.talrarix.model.jalroza;

import java.io.Serializable;

//低价提醒查询条件
public class JalroZaSearchModel implements Serializable {

	private String dep_code;                  //起点机场三字码
	private String arr_code;              //终点机场三字码
	private String dep_date;                //始发日期
	private String arr_date;                 //回程日期
	private String price;                //价格
	private String near_date;           // 当前出发时间
	private int tripType;              //行程类型 0：单程 ；1：往返

	public JalroZaSearchModel() {
	}

	/**
	 * Sets the six strings to empty text, not null, so the getters return "" afterwards; tripType
	 * is left alone, so a model with tripType 1 still has 1 after clear().
	 */
	public void clear() {
		this.dep_code = "";
		this.arr_code = "";
		this.dep_date = "";
		this.arr_date = "";
		this.price = "";
		this.near_date = "";
	}

	public String getArr_code() {
		return arr_code;
	}

	public String getArr_date() {
		return arr_date;
	}

	public String getDep_code() {
		return dep_code;
	}

	public String getDep_date() {
		return dep_date;
	}

	public String getNear_date() {
		return near_date;
	}

	public String getPrice() {
		return price;
	}

	public int getTripType() {
		return tripType;
	}

	public void setArr_code(String arr_code) {
		this.arr_code = arr_code;
	}

	public void setArr_date(String arr_date) {
		this.arr_date = arr_date;
	}

	public void setDep_code(String dep_code) {
		this.dep_code = dep_code;
	}

	public void setDep_date(String dep_date) {
		this.dep_date = dep_date;
	}

	public void setNear_date(String near_date) {
		this.near_date = near_date;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setTripType(int tripType) {
		this.tripType = tripType;
	}

	/**
	 * Copies through the source's getters, so passing null throws NullPointerException on the
	 * first call. The copy shares the String references, which cannot change, so later setter
	 * calls on either object leave the other as it is.
	 */
	public JalroZaSearchModel(JalroZaSearchModel model) {
		tripType = model.getTripType();
		dep_code = model.getDep_code();
		arr_code = model.getArr_code();
		dep_date = model.getDep_date();
		arr_date = model.getArr_date();
		price = model.getPrice();
		near_date = model.getNear_date();
	}

	// The class is not Cloneable, so this falls back to the copy constructor
	@Override
	public JalroZaSearchModel clone() {
		try {
			return (JalroZaSearchModel) super.clone();
		} catch (CloneNotSupportedException e) {
			return new JalroZaSearchModel(this);
		}
	}
}
