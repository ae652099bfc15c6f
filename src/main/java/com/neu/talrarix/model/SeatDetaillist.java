/*
 * Describes one seat on a seat map, with every value kept as a raw string: position by row and
 * column, seat character, availability status, value level and exit marker. It also builds
 * instances from JSON. The two static factories parse either one object or an array of objects.
 * They read each of the six keys listed in Attr with optString and pass them in fixed order to the
 * six-argument constructor. JSON errors are printed and not thrown, so callers get an object with
 * null fields or a possibly partial list instead of an exception.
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
public class SeatDetaillist implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Each constant is the JSON key that both factories read, so a value here must match the
	 * incoming key exactly.
	 */
	public static class Attr {
		public static final String characteristic = "characteristic";
		public static final String column = "column";
		public static final String row = "row";
		public static final String status = "status";
		public static final String seatvaluelevel = "seatvaluelevel";
		public static final String exit = "exit";

	}
	private String characteristic;//A为窗口；B为中间；C为过道
	private String column;//所在列
	private String row;//所在行
	private String status;//可用状态；1.2为收费座位，3为足腿坐展
	private String seatvaluelevel;//座位价值级别，0-z区分，z为最低
	private String exit;//出口位置 0，1，2，3，4
	
	public String getExit() {
		return exit;
	}

	public void setExit(String exit) {
		this.exit = exit;
	}

	public String getSeatvaluelevel() {
		return seatvaluelevel;
	}

	public void setSeatvaluelevel(String seatvaluelevel) {
		this.seatvaluelevel = seatvaluelevel;
	}

	public String getCharacteristic() {
		return characteristic;
	}
	
	public void setCharacteristic(String characteristic) {
		this.characteristic = characteristic;
	}
	
	public String getColumn() {
		return column;
	}
	
	public void setColumn(String column) {
		this.column = column;
	}
	
	/**
	 * 获取座位所在行
	 * @return
	 */
	public String getRow() {
		return row;
	}
	
	/**
	 * 设置座位所在行
	 * @param row
	 */
	public void setRow(String row) {
		this.row = row;
	}
	
	/**
	 * 获取座位可用状态
	 * @return
	 */
	public String getStatus() {
		return status;
	}
	
	/**
	 * 设置座位可用状态
	 * @param status
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	
	public SeatDetaillist() {
		super();
	}
	
	/**
	 * All six arguments are positional strings, so swapping two at a call site still compiles but
	 * stores them in the wrong fields. Both factories pass them in declaration order.
	 */
	public SeatDetaillist(String characteristic, String column, String row,
			String status, String seatvaluelevel, String exit) {
		super();
		this.characteristic = characteristic;
		this.column = column;
		this.row = row;
		this.status = status;
		this.seatvaluelevel = seatvaluelevel;
		this.exit = exit;
	}

	/**
	 * 初始化方法
	 * 从json中获取座位数据
	 */
	public static SeatDetaillist newInstance(String json) {
		try {
			JSONObject obj = NBSJSONObjectInstrumentation.init(json);
			// optString gives an empty string for a missing key, so a seat without exit or
			// seatvaluelevel still parses.
			String characteristic = obj.optString(Attr.characteristic);
			String column = obj.optString(Attr.column);
			String row = obj.optString(Attr.row);
			String status = obj.optString(Attr.status);
			String seatvaluelevel = obj.optString(Attr.seatvaluelevel);
			String exit = obj.optString(Attr.exit);
			return new SeatDetaillist(characteristic, column, row, status, seatvaluelevel, exit);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only after a JSONException. All six fields stay null here, unlike the empty
		// strings a parsed object gets.
		return new SeatDetaillist();
	}
	
	/**
	 * 获取json中的座位列表数据
	 */
	public static ArrayList<SeatDetaillist> newInstanceList(String json) {
		ArrayList<SeatDetaillist> li = new ArrayList<SeatDetaillist>();
		try {
			JSONArray arr = NBSJSONArrayInstrumentation.init(json);
			int len = arr.length();
			for (int i = 0; i < len; i++) {
				JSONObject obj = arr.getJSONObject(i);
				String characteristic = obj.optString(Attr.characteristic);
				String column = obj.optString(Attr.column);
				String row = obj.optString(Attr.row);
				String status = obj.optString(Attr.status);
				String seatvaluelevel = obj.optString(Attr.seatvaluelevel);
				String exit = obj.optString(Attr.exit);
				li.add(new SeatDetaillist(characteristic, column, row, status, seatvaluelevel, exit));
			}
		} catch (JSONException e) {
			// An element that is not an object ends the loop with a JSONException, and earlier
			// seats are kept. For example, [seatA, seatB, 7] returns two entries.
			e.printStackTrace();
		}
		return li;
	}

	@Override
	public String toString() {
		return "seatDetaillist ["
				+ "characteristic=" + characteristic + ", column=" + column
				+ ", row=" + row + ", status=" + status
				+ ",seatvaluelevel =" + seatvaluelevel
				+ ", exit=" + exit + "]";
	}
}
