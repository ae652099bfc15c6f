/*
 * Holds one optional-service entry (currency code, decimal count and service list, all kept as raw
 * strings) and builds it from JSON text. The static factories parse either one JSON object or an
 * array of objects. For each object they read the three keys named in Attr with optString and pass
 * them to the three-argument constructor. The getters and setters only expose the fields
 * afterwards. Parse errors are printed and not thrown, so callers always get an object or a list
 * back, possibly with empty or null contents.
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
 * 可选服务
 */
@NBSInstrumented
public class OptionalServiceList implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Key names shared by both factories, so changing a constant changes which JSON key both of
	 * them read.
	 */
	public static class Attr {
		public static final String currencyCode = "currencyCode";
		public static final String numberOfDecimal = "numberOfDecimal";
		public static final String servicelist = "servicelist";

	}
	private String currencyCode;			//币种
	private String numberOfDecimal;	//小数位数
	/**
	 * Kept as a string even when the JSON value is a nested array or object, because optString
	 * returns that value's text form.
	 */
	private String servicelist;	//服务列表
	
	public String getCurrencyCode() {
		return currencyCode;
	}
	
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	
	/**
	 * 获取可选服务列表中的NumberOfDecimal
	 * @return
	 */
	public String getNumberOfDecimal() {
		return numberOfDecimal;
	}
	
	/**
	 * 设置可选服务列表中的NumberOfDecimal
	 * @param numberOfDecimal
	 */
	public void setNumberOfDecimal(String numberOfDecimal) {
		this.numberOfDecimal = numberOfDecimal;
	}
	
	/**
	 * 获取可选服务列表
	 * @return
	 */
	public String getServicelist() {
		return servicelist;
	}
	
	/**
	 * 设置可选服务列表
	 * @param servicelist
	 */
	public void setServicelist(String servicelist) {
		this.servicelist = servicelist;
	}
	
	public OptionalServiceList() {
		super();
	}
	
	public OptionalServiceList(String currencyCode, String numberOfDecimal,
			String servicelist) {
		super();
		this.currencyCode = currencyCode;
		this.numberOfDecimal = numberOfDecimal;
		this.servicelist = servicelist;
	}
	
	/**
	 * 初始化方法
	 * 从json中获取可选服务数据
	 */
	public static OptionalServiceList newInstance(String json) {
		try {
			JSONObject obj = NBSJSONObjectInstrumentation.init(json);
			// optString gives an empty string for a missing key, so a sparse object still yields
			// an entry with empty fields rather than nulls.
			String currencyCode = obj.optString(Attr.currencyCode);
			String numberOfDecimal = obj.optString(Attr.numberOfDecimal);
			String servicelist = obj.optString(Attr.servicelist);
			return new OptionalServiceList(currencyCode, numberOfDecimal,
					servicelist);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only after a JSONException, and this no-argument object leaves all three fields
		// null, unlike the empty strings of a parsed but sparse object.
		return new OptionalServiceList();
	}
	
	/**
	 * 获取json中的可选服务列表数据
	 */
	public static ArrayList<OptionalServiceList> newInstanceList(String json) {
		ArrayList<OptionalServiceList> li = new ArrayList<OptionalServiceList>();
		try {
			JSONArray arr = NBSJSONArrayInstrumentation.init(json);
			int len = arr.length();
			for (int i = 0; i < len; i++) {
				JSONObject obj = arr.getJSONObject(i);
				String currencyCode = obj.optString(Attr.currencyCode);
				String numberOfDecimal = obj.optString(Attr.numberOfDecimal);
				String servicelist = obj.optString(Attr.servicelist);
				li.add(new OptionalServiceList(currencyCode, numberOfDecimal,
						servicelist));
			}
		} catch (JSONException e) {
			// If element i is not an object, getJSONObject throws and the loop stops, so the
			// entries parsed before it are kept. For example, [{...},5,{...}] returns a list of
			// one. Text that is not an array returns an empty list.
			e.printStackTrace();
		}
		return li;
	}
	
	@Override
	public String toString() {
		return "OptionalServiceList [currencyCode=" + currencyCode
				+ ", numberOfDecimal=" + numberOfDecimal + ", servicelist="
				+ servicelist + "]";
	}
}
