/*
 * Serializable flight group that owns its passenger Child entries and builds a display list as its
 * fields are set. Each flight setter stores its value and also adds it to infos. setRoute inserts
 * at the front while the others append in call order, so infos mirrors the sequence of setter
 * calls. Children are only added, counted and read by index.
 */
package com.neu.talrarix.refund.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 航班分组
 *
 */
public class Group implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Nothing in this class assigns id or title, so getId and getTitle return null on a fresh
	 * instance.
	 */
	private String					id;
	// 标题
	private String					title;
	// 航班号
	private String					FLT;
	// 航线
	private String					Route;
	// 日期
	private String					Data;
	// 乘机人，下属孩子条目
	private ArrayList<Child> 		children = new ArrayList<Child>();
	// 航班展示信息，航线在首位
	private ArrayList<String>		infos = new ArrayList<String>();
	// 起飞时间
	private String					FromTime;
	// 离开地点
	private String					FromWhere;
	// 离开地点代码
	private String					FromWhereCode;
	// 到达时间
	private String					ToTime;
	// 到达地点
	private String					ToWhere;
	// 到达地点代码
	private String					ToWhereCode;
	// 座位
	private String					seat;
	// 起飞-到达时间
	private String					fromAndToTime;
	// 是否选中
	private boolean isChecked = false;

	public String getFromWhereCode() {
		return FromWhereCode;
	}

	public void setFromWhereCode(String fromWhereCode) {
		FromWhereCode = fromWhereCode;
	}

	public String getToWhereCode() {
		return ToWhereCode;
	}

	public void setToWhereCode(String toWhereCode) {
		ToWhereCode = toWhereCode;
	}

	public String getFromAndToTime() {
		return fromAndToTime;
	}

	public void setFromAndToTime(String fromAndToTime) {
		this.fromAndToTime = fromAndToTime;
		// Calling a setter twice adds a second entry to infos rather than replacing the first; for
		// example, setSeat("A") then setSeat("B") leaves both.
		infos.add(fromAndToTime);
	}

	public String getSeat() {
		return seat;
	}

	public void setSeat(String seat) {
		this.seat = seat;
		infos.add(seat);
	}

	/**
	 * Returns the live list, so edits made by the caller change this group's infos.
	 */
	public ArrayList<String> getInfos() {
		return infos;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	
	public void toggle(){
		isChecked = !isChecked;
	}

	public boolean getChecked() {
		return isChecked;
	}
	
	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getFLT() {
		return FLT;
	}

	public void setFLT(String fLT) {
		this.FLT = fLT;
		infos.add(fLT);
	}

	public String getRoute() {
		return Route;
	}

	public void setRoute(String route) {
		this.Route = route;
		// Index 0 keeps the route first whatever the call order: setFLT("X") then setRoute("R")
		// yields [R, X].
		infos.add(0, route);
	}
	
	public String getData() {
		return Data;
	}

	public void setData(String data) {
		this.Data = data;
		infos.add(data);
	}

	public String getFromTime() {
		return FromTime;
	}

	public void setFromTime(String fromTime) {
		this.FromTime = fromTime;
		infos.add(fromTime);
	}

	public String getFromWhere() {
		return FromWhere;
	}

	public void setFromWhere(String fromWhere) {
		this.FromWhere = fromWhere;
		infos.add(fromWhere);
	}

	public String getToTime() {
		return ToTime;
	}

	public void setToTime(String toTime) {
		this.ToTime = toTime;
		infos.add(toTime);
	}

	public String getToWhere() {
		return ToWhere;
	}

	public void setToWhere(String toWhere) {
		this.ToWhere = toWhere;
		infos.add(toWhere);
	}

	public void addChildrenItem(Child object){
		children.add(object);
	}
	
	public int getChildrenCount() {
		return children.size();
	}
	
	/**
	 * Throws IndexOutOfBoundsException when the index is negative or not below getChildrenCount().
	 */
	public Child getChildItem(int groupPosition){
		return children.get(groupPosition);
	}
}
