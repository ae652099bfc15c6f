/*
 * Holds one record of ten string fields, filled from server JSON by newInstance for one object or
 * newInstanceList for an array. Both read the keys in Attr with optString and pass them in order
 * to the ten-argument constructor. equals and hashCode are not overridden, so instances compare by
 * identity. Parse errors are printed: newInstance then returns a blank instance, and
 * newInstanceList returns what it built before the error.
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
 * 选座订单的公共信息，相同个数信息项的数组
 */
@NBSInstrumented
public class ServiceOrderPublicInfo implements Serializable{
	/**
	 * Fixed so that serialized instances still load after the class changes.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Fields start as empty strings, so the blank instance returned on a parse error has no nulls.
	 */
	private String REGISTER_NUMBER="";// REGISTER_NUMBER
	private String REGISTER_TYPE="";// REGISTER_TYPE 券类型
	private String SEAT_CLASS="";// SEAT_CLASS
	private String VIP_LEVEL="";// VIP_LEVEL
	private String VIP_CARD="";// VIP_CARD 卡号
	private String TRVLTYPE="";// TRVLTYPE
	private String SERVICE_STATUS="";// SERVICE_STATUS
	private String PASSENGER_NAME="";// PASSENGER_NAME
	private String SEAT_NAME="";// SEAT_NAME 座位号
	/**
	 * Its JSON key is the lower-camel "serviceCode" rather than upper case like the others, and
	 * the lookup is case-sensitive.
	 */
	private String serviceCode="";//预约座位的ID
	
	/**
	 * 无参构造函数
	 */
	public ServiceOrderPublicInfo(){}
	
	/**
	 * 有参构造函数
	 */
	public ServiceOrderPublicInfo(String REGISTER_NUMBER, String REGISTER_TYPE,
			String SEAT_CLASS, String VIP_LEVEL, String VIP_CARD,
			String TRVLTYPE, String SERVICE_STATUS, String PASSENGER_NAME,
			String SEAT_NAME,String serviceCode) {
		// Values are stored in parameter order with no null checks; serviceCode comes last.
		super();
		this.REGISTER_NUMBER = REGISTER_NUMBER;
		this.REGISTER_TYPE = REGISTER_TYPE;
		this.SEAT_CLASS = SEAT_CLASS;
		this.VIP_LEVEL = VIP_LEVEL;
		this.VIP_CARD = VIP_CARD;
		this.TRVLTYPE = TRVLTYPE;
		this.SERVICE_STATUS = SERVICE_STATUS;
		this.PASSENGER_NAME = PASSENGER_NAME;
		this.SEAT_NAME = SEAT_NAME;
		this.serviceCode=serviceCode;
	}
	//-------------------------Getters and Setters ---------------------------
	public String getSEAT_NAME() {
		return SEAT_NAME;
	}

	public void setSEAT_NAME(String SEAT_NAME) {
		this.SEAT_NAME = SEAT_NAME;
	}

	public String getREGISTER_NUMBER() {
		return REGISTER_NUMBER;
	}
	public void setREGISTER_NUMBER(String REGISTER_NUMBER) {
		this.REGISTER_NUMBER = REGISTER_NUMBER;
	}
	public String getREGISTER_TYPE() {
		return REGISTER_TYPE;
	}
	public void setREGISTER_TYPE(String REGISTER_TYPE) {
		this.REGISTER_TYPE = REGISTER_TYPE;
	}
	public String getSEAT_CLASS() {
		return SEAT_CLASS;
	}
	public void setSEAT_CLASS(String SEAT_CLASS) {
		this.SEAT_CLASS = SEAT_CLASS;
	}
	public String getVIP_LEVEL() {
		return VIP_LEVEL;
	}
	public void setVIP_LEVEL(String VIP_LEVEL) {
		this.VIP_LEVEL = VIP_LEVEL;
	}
	public String getVIP_CARD() {
		return VIP_CARD;
	}
	public void setVIP_CARD(String VIP_CARD) {
		this.VIP_CARD = VIP_CARD;
	}
	public String getTRVLTYPE() {
		return TRVLTYPE;
	}
	public void setTRVLTYPE(String TRVLTYPE) {
		this.TRVLTYPE = TRVLTYPE;
	}
	public String getSERVICE_STATUS() {
		return SERVICE_STATUS;
	}
	public void setSERVICE_STATUS(String SERVICE_STATUS) {
		this.SERVICE_STATUS = SERVICE_STATUS;
	}
	public String getPASSENGER_NAME() {
		return PASSENGER_NAME;
	}
	public void setPASSENGER_NAME(String PASSENGER_NAME) {
		this.PASSENGER_NAME = PASSENGER_NAME;
	}
	
	
	/**
	 * 从传入的JSON字符串中解析出对象属性
	 * 
	 * @param json JSON字符串
	 * @return ServiceOrderPublicInfo数据类的对象实例
	 */
	public static ServiceOrderPublicInfo newInstance(String json) {
		try {
			// Text that is not a JSON object throws JSONException, and the catch returns a blank
			// instance.
			JSONObject obj = NBSJSONObjectInstrumentation.init(json);
			String REGISTER_NUMBER=obj.optString(Attr.REGISTER_NUMBER);// REGISTER_NUMBER
			String REGISTER_TYPE=obj.optString(Attr.REGISTER_TYPE);// REGISTER_TYPE 券类型
			String SEAT_CLASS=obj.optString(Attr.SEAT_CLASS);// SEAT_CLASS
			String VIP_LEVEL=obj.optString(Attr.VIP_LEVEL);// VIP_LEVEL
			String VIP_CARD=obj.optString(Attr.VIP_CARD);// VIP_CARD 卡号
			String TRVLTYPE=obj.optString(Attr.TRVLTYPE);// TRVLTYPE
			String SERVICE_STATUS=obj.optString(Attr.SERVICE_STATUS);// SERVICE_STATUS
			String PASSENGER_NAME=obj.optString(Attr.PASSENGER_NAME);// PASSENGER_NAME
			String SEAT_NAME=obj.optString(Attr.SEAT_NAME);// SEAT_NAME 座位号
			// A missing key gives an empty string, not null.
			String serviceCode=obj.optString(Attr.serviceCode);

            return new ServiceOrderPublicInfo(REGISTER_NUMBER, REGISTER_TYPE, SEAT_CLASS, VIP_LEVEL,
            		 VIP_CARD, TRVLTYPE, SERVICE_STATUS, PASSENGER_NAME, SEAT_NAME,serviceCode);
        } catch (JSONException e) {
            e.printStackTrace();
            // A blank instance looks the same as an object that had none of the keys.
            return new ServiceOrderPublicInfo();
        }
	}
	
	/**
	 * 从传入的JSON字符串中解析出数据列表,对象属性
	 * 
	 * @param json JSON字符串
	 * @return ArrayList<ServiceOrderPublicInfo>，ServiceOrderPublicInfo数据列表
	 */
	public static ArrayList<ServiceOrderPublicInfo> newInstanceList(String json) {
		// Created before the try so that entries parsed before an error are still returned.
		ArrayList<ServiceOrderPublicInfo> priceDetaillist = new ArrayList<ServiceOrderPublicInfo>();
		try {
			// Text that is not a JSON array throws here, giving an empty list.
			JSONArray array = NBSJSONArrayInstrumentation.init(json);
			int lenth = array.length();
			for (int i = 0; i < lenth; i++) {
				// A non-object element throws here and ends the loop. The exception is only
				// printed, so the caller only sees a shorter list. For example, five
				// elements with the fourth a string give three entries.
				JSONObject obj = array.getJSONObject(i);
				String REGISTER_NUMBER=obj.optString(Attr.REGISTER_NUMBER);// REGISTER_NUMBER
				String REGISTER_TYPE=obj.optString(Attr.REGISTER_TYPE);// REGISTER_TYPE 券类型
				String SEAT_CLASS=obj.optString(Attr.SEAT_CLASS);// SEAT_CLASS
				String VIP_LEVEL=obj.optString(Attr.VIP_LEVEL);// VIP_LEVEL
				String VIP_CARD=obj.optString(Attr.VIP_CARD);// VIP_CARD 卡号
				String TRVLTYPE=obj.optString(Attr.TRVLTYPE);// TRVLTYPE
				String SERVICE_STATUS=obj.optString(Attr.SERVICE_STATUS);// SERVICE_STATUS
				String PASSENGER_NAME=obj.optString(Attr.PASSENGER_NAME);// PASSENGER_NAME
				String SEAT_NAME=obj.optString(Attr.SEAT_NAME);// SEAT_NAME 座位号
				String serviceCode=obj.optString(Attr.serviceCode);

				priceDetaillist.add(new ServiceOrderPublicInfo(REGISTER_NUMBER,
						REGISTER_TYPE, SEAT_CLASS, VIP_LEVEL, VIP_CARD, TRVLTYPE,
						SERVICE_STATUS, PASSENGER_NAME, SEAT_NAME,serviceCode));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The result is never null.
		return priceDetaillist;
	}

	/**
	 * serviceCode is left out of this text.
	 */
	@Override
	public String toString() {
		return "ServiceOrderPublicInfo [REGISTER_NUMBER=" + REGISTER_NUMBER
				+ ", REGISTER_TYPE=" + REGISTER_TYPE + ", SEAT_CLASS="
				+ SEAT_CLASS + ", VIP_LEVEL=" + VIP_LEVEL + ", VIP_CARD="
				+ VIP_CARD + ", TRVLTYPE=" + TRVLTYPE + ", SERVICE_STATUS="
				+ SERVICE_STATUS + ", PASSENGER_NAME=" + PASSENGER_NAME
				+ ", SEAT_NAME=" + SEAT_NAME + "]";
	}

	public String getServiceCode() {
		return serviceCode;
	}
	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	/**
	 * 内部的属性类
	 *
	 */
	public static class Attr {
		/**
		 * Exact, case-sensitive JSON keys used by both factories.
		 */
		public static final String REGISTER_NUMBER = "REGISTER_NUMBER";
		public static final String REGISTER_TYPE = "REGISTER_TYPE";
		public static final String SEAT_CLASS = "SEAT_CLASS";
		public static final String VIP_LEVEL = "VIP_LEVEL";
		public static final String VIP_CARD = "VIP_CARD";//卡号
		public static final String TRVLTYPE = "TRVLTYPE";
		public static final String SERVICE_STATUS = "SERVICE_STATUS";
		public static final String PASSENGER_NAME = "PASSENGER_NAME";
		public static final String SEAT_NAME = "SEAT_NAME";//座位号
		public static final String serviceCode = "serviceCode";//选座服务ID
	}
}
