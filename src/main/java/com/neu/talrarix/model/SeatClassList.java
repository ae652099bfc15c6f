/*
 * Holds a seat class entry (the seats text and its row) and builds it from JSON. newInstance reads
 * one object and newInstanceList reads an array. Each reads the two keys named in Attr via
 * optString and passes them to the two-argument constructor. JSON errors are printed, not thrown.
 */
package com.neu.talrarix.model;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可选服务seatDetailList
 */
@NBSInstrumented
public class SeatClassList implements Serializable {
	private static final long serialVersionUID = 1L;
	public static class Attr {
		public static final String seats = "seats";
		public static final String row = "row";

	}
	private String seats;//座位一等/公务/经济/超经
	private String row;//所在行
	
	public String getSeats() {
		return seats;
	}
	
	public void setSeats(String seats) {
		this.seats = seats;
	}
	
	/**
	 * 获取row
	 * @return
	 */
	public String getRow() {
		return row;
	}
	
	/**
	 * 设置row
	 * @param row
	 */
	public void setRow(String row) {
		this.row = row;
	}
	
	public SeatClassList() {
		super();
	}
	
	public SeatClassList(String seats, String row) {
		super();
		this.seats = seats;
		this.row = row;
	}
	
	/**
	 * 初始化方法
	 * 从json中获取座位等级数据
	 */
	public static SeatClassList newInstance(String json) {
		try {
			JSONObject obj = NBSJSONObjectInstrumentation.init(json);
			// A missing key becomes an empty string, not null.
			String seats = obj.optString(Attr.seats);
			String row = obj.optString(Attr.row);
			return new SeatClassList(seats, row);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only after a JSONException, and the returned object has both fields null.
		return new SeatClassList();
	}
	
	/**
	 * 获取json中的座位等级列表数据
	 */
	public static ArrayList<SeatClassList> newInstanceList(String json) {
		ArrayList<SeatClassList> li = new ArrayList<SeatClassList>();
		try {
			JSONArray arr = NBSJSONArrayInstrumentation.init(json);
			int len = arr.length();
			for (int i = 0; i < len; i++) {
				JSONObject obj = arr.getJSONObject(i);
				String seats = obj.optString(Attr.seats);
				String row = obj.optString(Attr.row);
				li.add(new SeatClassList(seats, row));
			}
		} catch (JSONException e) {
			// Entries parsed before a non-object element are kept, so [{"row":"1"},"x"] returns
			// one entry.
			e.printStackTrace();
		}
		return li;
	}

	@Override
	public String toString() {
		// The label reads seatDetaillist, the same prefix SeatDetaillist.toString uses, so output
		// from the two classes starts alike.
		return "seatDetaillist ["
				+ "seats="
				+ seats + ", row=" + row
				+ "]";
	}
}
