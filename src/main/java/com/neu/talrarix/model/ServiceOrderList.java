/*
 * Holds one service order as a set of strings, filled from server JSON by two static factories.
 * newInstance reads a single object and newInstanceList reads an array; both look up each key
 * named in Attr with optString and pass the values in order to the 24-argument constructor.
 * Equality and hashing use REGISTER_NUMBER alone, so collections dedupe records by that value.
 * Parse errors are printed and absorbed: newInstance then returns a blank record, and
 * newInstanceList returns the entries it built before the error.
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

@NBSInstrumented
public class ServiceOrderList implements Serializable {
	/**
	 * Kept fixed so that serialized instances still deserialize after the class changes; changing
	 * it makes older serialized forms fail to load.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Every field starts as an empty string, so the no-arg instance that newInstance returns on a
	 * parse error has no null fields.
	 */
	private String FLIGHT_NO = "";				 // 航班号
	private String DST_TERMINAL = "";			 // 目的地航站楼
	private String ORG_TERMINAL = "";   // 始发地航站楼
	private String PASSENGER_NAME = ""; // 登机人名字
	private String REGISTER_NUMBER = ""; // 登机号
	private String INTERNATIONAL_FLAG = "";// 国际标记
	private String PAYMENT_ID = "";    // 支付ID
	private String USER_ID = "";// 卡号  用户身份编号
	private String DEPARTURE_AIRPORT = "";// 始发地机场
	private String ARRIVAL_AIRPORT = ""; // 目的地机场
	private String PRINT_TICKET_FLAG = ""; // 打印机票的标志
	private String DEPARTURE_DATE = ""; // 起飞日期
	private String DEPARTURE_TIME = ""; // 起飞时间
	private String ARRIVAL_DATE = ""; // 到达日期
	private String ARRIVAL_TIME = ""; // 到达时间
	private String ARRAY_SERVICEORDERINNER = "";  // Array数组
	/**
	 * Public with no getter or setter. It is filled from the literal "REGISTER_STATUS" key because
	 * Attr has no entry for it, and toString leaves it out.
	 */
	public String REGISTER_STATUS="";//登机状态
	private String TICKET_NO=""; //票号
	private String IDENTITY_NO=""; //身份证号
	private String IDENTITY_KIND=""; //身份证件类型
	private String VIP_CARD=""; //vip卡号
	private String VIP_LEVEL=""; //vip等级
	private String WEEKDAY=""; //当前日期为一周中第几天
	/**
	 * Public, like REGISTER_STATUS. It is filled through the constructor's isinter parameter from
	 * the literal "ISINTER" key.
	 */
	public String ISINTER="";

	/**
	 * 无参构造函数
	 */
	public ServiceOrderList() {
	}
	/**
	 * 有参构造函数
	 */
	public ServiceOrderList(String FLIGHT_NO, String DST_TERMINAL,
			String ORG_TERMINAL, String PASSENGER_NAME, String REGISTER_NUMBER,
			String INTERNATIONAL_FLAG, String PAYMENT_ID, String USER_ID,
			String DEPARTURE_AIRPORT, String ARRIVAL_AIRPORT,
			String PRINT_TICKET_FLAG, String DEPARTURE_DATE,
			String DEPARTURE_TIME, String ARRIVAL_DATE, String ARRIVAL_TIME,
			String ARRAY_SERVICEORDERINNER,String TICKET_NO,String IDENTITY_NO,
			String IDENTITY_KIND,String VIP_CARD,String VIP_LEVEL,String WEEKDAY,
					 String isinter,String REGISTER_STATUS) {
		// Arguments are stored in order with no checks, so a null argument stays null. The last
		// two parameters are isinter and then REGISTER_STATUS, the reverse of the field
		// declaration order, so callers must follow the parameter list.
		super();
		this.FLIGHT_NO = FLIGHT_NO;
		this.DST_TERMINAL = DST_TERMINAL;
		this.ORG_TERMINAL = ORG_TERMINAL;
		this.PASSENGER_NAME = PASSENGER_NAME;
		this.REGISTER_NUMBER = REGISTER_NUMBER;
		this.INTERNATIONAL_FLAG = INTERNATIONAL_FLAG;
		this.PAYMENT_ID = PAYMENT_ID;
		this.USER_ID = USER_ID;
		this.DEPARTURE_AIRPORT = DEPARTURE_AIRPORT;
		this.ARRIVAL_AIRPORT = ARRIVAL_AIRPORT;
		this.PRINT_TICKET_FLAG = PRINT_TICKET_FLAG;
		this.DEPARTURE_DATE = DEPARTURE_DATE;
		this.DEPARTURE_TIME = DEPARTURE_TIME;
		this.ARRIVAL_DATE = ARRIVAL_DATE;
		this.ARRIVAL_TIME = ARRIVAL_TIME;
		this.ARRAY_SERVICEORDERINNER = ARRAY_SERVICEORDERINNER;
		this.TICKET_NO=TICKET_NO;
		this.IDENTITY_NO=IDENTITY_NO;
		this.IDENTITY_KIND=IDENTITY_KIND;
		this.VIP_CARD=VIP_CARD;
		this.VIP_LEVEL=VIP_LEVEL;
		this.WEEKDAY=WEEKDAY;
		this.ISINTER=isinter;
		this.REGISTER_STATUS =REGISTER_STATUS;

	}
	//------------------------- Getters and Setters ---------------------------
	public String getWEEKDAY() {
		return WEEKDAY;
	}
	public void setWEEKDAY(String WEEKDAY) {
		this.WEEKDAY = WEEKDAY;
	}
	public String getTICKET_NO() {
		return TICKET_NO;
	}
	public void setTICKET_NO(String TICKET_NO) {
		this.TICKET_NO = TICKET_NO;
	}
	public String getIDENTITY_NO() {
		return IDENTITY_NO;
	}
	public void setIDENTITY_NO(String IDENTITY_NO) {
		this.IDENTITY_NO = IDENTITY_NO;
	}
	public String getIDENTITY_KIND() {
		return IDENTITY_KIND;
	}
	public void setIDENTITY_KIND(String IDENTITY_KIND) {
		this.IDENTITY_KIND = IDENTITY_KIND;
	}
	public String getVIP_CARD() {
		return VIP_CARD;
	}
	public void setVIP_CARD(String VIP_CARD) {
		this.VIP_CARD = VIP_CARD;
	}
	public String getVIP_LEVEL() {
		return VIP_LEVEL;
	}
	public void setVIP_LEVEL(String VIP_LEVEL) {
		this.VIP_LEVEL = VIP_LEVEL;
	}
	public String getARRAY_SERVICEORDERINNER() {
		return ARRAY_SERVICEORDERINNER;
	}
	public void setARRAY_SERVICEORDERINNER(String ARRAY_SERVICEORDERINNER) {
		this.ARRAY_SERVICEORDERINNER = ARRAY_SERVICEORDERINNER;
	}
	public String getARRIVAL_DATE() {
		return ARRIVAL_DATE;
	}
	public void setARRIVAL_DATE(String ARRIVAL_DATE) {
		this.ARRIVAL_DATE = ARRIVAL_DATE;
	}
	public String getARRIVAL_TIME() {
		return ARRIVAL_TIME;
	}
	public void setARRIVAL_TIME(String ARRIVAL_TIME) {
		this.ARRIVAL_TIME = ARRIVAL_TIME;
	}
	public String getDEPARTURE_DATE() {
		return DEPARTURE_DATE;
	}
	public void setDEPARTURE_DATE(String DEPARTURE_DATE) {
		this.DEPARTURE_DATE = DEPARTURE_DATE;
	}
	public String getDEPARTURE_TIME() {
		return DEPARTURE_TIME;
	}
	public void setDEPARTURE_TIME(String DEPARTURE_TIME) {
		this.DEPARTURE_TIME = DEPARTURE_TIME;
	}
	public String getFLIGHT_NO() {
		return FLIGHT_NO;
	}
	public void setFLIGHT_NO(String FLIGHT_NO) {
		this.FLIGHT_NO = FLIGHT_NO;
	}
	public String getDST_TERMINAL() {
		return DST_TERMINAL;
	}
	public void setDST_TERMINAL(String DST_TERMINAL) {
		this.DST_TERMINAL = DST_TERMINAL;
	}
	public String getORG_TERMINAL() {
		return ORG_TERMINAL;
	}
	public void setORG_TERMINAL(String ORG_TERMINAL) {
		this.ORG_TERMINAL = ORG_TERMINAL;
	}
	public String getPASSENGER_NAME() {
		return PASSENGER_NAME;
	}
	public void setPASSENGER_NAME(String PASSENGER_NAME) {
		this.PASSENGER_NAME = PASSENGER_NAME;
	}
	public String getREGISTER_NUMBER() {
		return REGISTER_NUMBER;
	}
	/**
	 * REGISTER_NUMBER is the key for equals and hashCode. Changing it on an instance already held
	 * in a HashSet or used as a HashMap key leaves that instance in the wrong bucket.
	 */
	public void setREGISTER_NUMBER(String REGISTER_NUMBER) {
		this.REGISTER_NUMBER = REGISTER_NUMBER;
	}
	public String getINTERNATIONAL_FLAG() {
		return INTERNATIONAL_FLAG;
	}
	public void setINTERNATIONAL_FLAG(String INTERNATIONAL_FLAG) {
		this.INTERNATIONAL_FLAG = INTERNATIONAL_FLAG;
	}
	public String getPAYMENT_ID() {
		return PAYMENT_ID;
	}
	public void setPAYMENT_ID(String PAYMENT_ID) {
		this.PAYMENT_ID = PAYMENT_ID;
	}
	public String getUSER_ID() {
		return USER_ID;
	}
	public void setUSER_ID(String USER_ID) {
		this.USER_ID = USER_ID;
	}
	public String getDEPARTURE_AIRPORT() {
		return DEPARTURE_AIRPORT;
	}
	public void setDEPARTURE_AIRPORT(String DEPARTURE_AIRPORT) {
		this.DEPARTURE_AIRPORT = DEPARTURE_AIRPORT;
	}
	public String getARRIVAL_AIRPORT() {
		return ARRIVAL_AIRPORT;
	}
	public void setARRIVAL_AIRPORT(String ARRIVAL_AIRPORT) {
		this.ARRIVAL_AIRPORT = ARRIVAL_AIRPORT;
	}
	public String getPRINT_TICKET_FLAG() {
		return PRINT_TICKET_FLAG;
	}
	public void setPRINT_TICKET_FLAG(String PRINT_TICKET_FLAG) {
		this.PRINT_TICKET_FLAG = PRINT_TICKET_FLAG;
	}
	
	/**
	 * Two records with the same REGISTER_NUMBER are equal even if their flights or passengers
	 * differ. For example, two parsed objects that both lack the key get "" from optString, so
	 * they compare equal and a HashSet keeps only one of them. The getClass test means a subclass
	 * instance is never equal to a plain one.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ServiceOrderList that = (ServiceOrderList) o;
		//以登机号作为主键去重
		if (!REGISTER_NUMBER.equals(that.getREGISTER_NUMBER())) {
			return false;
		}
		return true;
	}

	/**
	 * A null REGISTER_NUMBER, which only a setter or the constructor can supply, hashes to 0;
	 * equal records therefore always share a hash.
	 */
	@Override
	public int hashCode() {
		//与equals一致，以登机号计算哈希值
		return REGISTER_NUMBER == null ? 0 : REGISTER_NUMBER.hashCode();
	}
	

	/**
	 * 从传入的JSON字符串中解析出相应的对象属性
	 * 
	 * @param json 从服务器中取出的JSON字符串
	 * @return 返回一个ServiceOrderList数据类的对象实例
	 */
	public static ServiceOrderList newInstance(String json) {
		try {
			// Text that is not a JSON object throws JSONException here, and the catch then returns
			// a blank record instead of null.
			JSONObject obj = NBSJSONObjectInstrumentation.init(json);
            // optString yields an empty string for a missing key, so absent fields become ""
            // rather than null.
            String FLIGHT_NO = obj.optString(Attr.FLIGHT_NO);
            String DST_TERMINAL = obj.optString(Attr.DST_TERMINAL);
            String ORG_TERMINAL = obj.optString(Attr.ORG_TERMINAL);
            String PASSENGER_NAME = obj.optString(Attr.PASSENGER_NAME);
            String REGISTER_NUMBER = obj.optString(Attr.REGISTER_NUMBER);
            String INTERNATIONAL_FLAG = obj.optString(Attr.INTERNATIONAL_FLAG);
            String PAYMENT_ID = obj.optString(Attr.PAYMENT_ID);
            String USER_ID= obj.optString(Attr.USER_ID);
            String DEPARTURE_AIRPORT = obj.optString(Attr.DEPARTURE_AIRPORT);
            String ARRIVAL_AIRPORT = obj.optString(Attr.ARRIVAL_AIRPORT);
            String PRINT_TICKET_FLAG = obj.optString(Attr.PRINT_TICKET_FLAG);
            String DEPARTURE_DATE = obj.optString(Attr.DEPARTURE_DATE);
            String DEPARTURE_TIME = obj.optString(Attr.DEPARTURE_TIME);
            String ARRIVAL_DATE = obj.optString(Attr.ARRIVAL_DATE);
            String ARRIVAL_TIME = obj.optString(Attr.ARRIVAL_TIME);
            String ARRAY_SERVICEORDERINNER = obj.optString(Attr.ARRAY_SERVICEORDERINNER);
			String TICKET_NO = obj.optString(Attr.TICKET_NO);
			String IDENTITY_NO = obj.optString(Attr.IDENTITY_NO);
			String IDENTITY_KIND = obj.optString(Attr.IDENTITY_KIND);
			String VIP_CARD = obj.optString(Attr.VIP_CARD);
			String VIP_LEVEL = obj.optString(Attr.VIP_LEVEL);
			String WEEKDAY = obj.optString(Attr.WEEKDAY);

			// Literal keys are used because Attr defines no constant for these two fields.
			String isinter = obj.optString("ISINTER");
			String REGISTER_STATUS = obj.optString("REGISTER_STATUS");
			

            // The values must follow the constructor's parameter order; swapping two adjacent
            // strings still compiles but stores each value in the wrong field.
            return new ServiceOrderList(FLIGHT_NO, DST_TERMINAL, ORG_TERMINAL,
    				PASSENGER_NAME, REGISTER_NUMBER, INTERNATIONAL_FLAG,
    				PAYMENT_ID, USER_ID, DEPARTURE_AIRPORT, ARRIVAL_AIRPORT,
    				PRINT_TICKET_FLAG, DEPARTURE_DATE, DEPARTURE_TIME,
    				ARRIVAL_DATE, ARRIVAL_TIME, ARRAY_SERVICEORDERINNER,TICKET_NO,
    				IDENTITY_NO,IDENTITY_KIND,VIP_CARD,VIP_LEVEL,WEEKDAY,isinter,REGISTER_STATUS);
        } catch (JSONException e) {
            // The caller gets an all-empty record. It cannot tell this apart from a server object
            // with every key missing.
            e.printStackTrace();
            return new ServiceOrderList();
        }
	}

	/**
	 * 从传入的JSON字符串中解析出数据列表，相应的对象属性
	 * 
	 * @param json 从服务器中取出的JSON字符串
	 * @return 返回一个ArrayList<ServiceOrderList>,数据列表
	 */
	public static ArrayList<ServiceOrderList> newInstanceList(String json) {
		// The list is created before the try so that it can still be returned when parsing stops
		// partway.
		ArrayList<ServiceOrderList> priceDetaillist = new ArrayList<ServiceOrderList>();
		try {
			// Text that is not a JSON array throws here and leaves the list empty.
			JSONArray array = NBSJSONArrayInstrumentation.init(json);
			int lenth = array.length();
			for (int i = 0; i < lenth; i++) {
				// A non-object element throws and ends the loop. For example, in a four-element
				// array whose third element is a number, the first two records are kept and the
				// fourth is skipped.
				JSONObject obj = array.getJSONObject(i);
				
                String FLIGHT_NO = obj.optString(Attr.FLIGHT_NO);
                String DST_TERMINAL = obj.optString(Attr.DST_TERMINAL);
                String ORG_TERMINAL = obj.optString(Attr.ORG_TERMINAL);
                String PASSENGER_NAME = obj.optString(Attr.PASSENGER_NAME);
                String REGISTER_NUMBER = obj.optString(Attr.REGISTER_NUMBER);
                String INTERNATIONAL_FLAG = obj.optString(Attr.INTERNATIONAL_FLAG);
                String PAYMENT_ID = obj.optString(Attr.PAYMENT_ID);
                String USER_ID= obj.optString(Attr.USER_ID);
                String DEPARTURE_AIRPORT = obj.optString(Attr.DEPARTURE_AIRPORT);
                String ARRIVAL_AIRPORT = obj.optString(Attr.ARRIVAL_AIRPORT);
                String PRINT_TICKET_FLAG = obj.optString(Attr.PRINT_TICKET_FLAG);
                String DEPARTURE_DATE = obj.optString(Attr.DEPARTURE_DATE);
                String DEPARTURE_TIME = obj.optString(Attr.DEPARTURE_TIME);
                String ARRIVAL_DATE = obj.optString(Attr.ARRIVAL_DATE);
                String ARRIVAL_TIME = obj.optString(Attr.ARRIVAL_TIME);
                String ARRAY_SERVICEORDERINNER = obj.optString(Attr.ARRAY_SERVICEORDERINNER);
                String TICKET_NO = obj.optString(Attr.TICKET_NO);
                String IDENTITY_NO = obj.optString(Attr.IDENTITY_NO);
                String IDENTITY_KIND = obj.optString(Attr.IDENTITY_KIND);
                String VIP_CARD = obj.optString(Attr.VIP_CARD);
                String VIP_LEVEL = obj.optString(Attr.VIP_LEVEL);
				String WEEKDAY = obj.optString(Attr.WEEKDAY);

				String isinter = obj.optString("ISINTER");
				String REGISTER_STATUS = obj.optString("REGISTER_STATUS");

				priceDetaillist.add(new ServiceOrderList(FLIGHT_NO, DST_TERMINAL, ORG_TERMINAL,
        				PASSENGER_NAME, REGISTER_NUMBER, INTERNATIONAL_FLAG,
        				PAYMENT_ID, USER_ID, DEPARTURE_AIRPORT, ARRIVAL_AIRPORT,
        				PRINT_TICKET_FLAG, DEPARTURE_DATE, DEPARTURE_TIME,
        				ARRIVAL_DATE, ARRIVAL_TIME, ARRAY_SERVICEORDERINNER,TICKET_NO,
						IDENTITY_NO,IDENTITY_KIND,VIP_CARD,VIP_LEVEL,WEEKDAY,isinter,REGISTER_STATUS));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Never null: the result is either a full, partial or empty list.
		return priceDetaillist;
	}

	/**
	 * The label reads "seatDetaillist". FLIGHT_NO, DST_TERMINAL, ORG_TERMINAL, PASSENGER_NAME,
	 * ISINTER and REGISTER_STATUS are not printed, while identity and card numbers are.
	 */
	@Override
	public String toString() {
		return "seatDetaillist [REGISTER_NUMBER=" + REGISTER_NUMBER
				+ ", INTERNATIONAL_FLAG=" + INTERNATIONAL_FLAG + ", PAYMENT_ID=" + PAYMENT_ID
				+ ", USER_ID=" + USER_ID + ", DEPARTURE_AIRPORT=" + DEPARTURE_AIRPORT
				+ ", ARRIVAL_AIRPORT=" + ARRIVAL_AIRPORT + ", PRINT_TICKET_FLAG=" + PRINT_TICKET_FLAG
				+ ", DEPARTURE_DATE=" + DEPARTURE_DATE + ", DEPARTURE_TIME=" + DEPARTURE_TIME
				+ ", ARRIVAL_DATE=" + ARRIVAL_DATE + ", ARRIVAL_TIME=" + ARRIVAL_TIME
				+ ", ARRAY_SERVICEORDERINNER=" +ARRAY_SERVICEORDERINNER + ", TICKET_NO=" + TICKET_NO
				+ ", IDENTITY_NO=" + IDENTITY_NO + ", IDENTITY_KIND=" + IDENTITY_KIND
				+ ", VIP_CARD=" + VIP_CARD + ", VIP_LEVEL=" + VIP_LEVEL
				+ ", WEEKDAY=" + WEEKDAY + "]";
	}

	/**
     * 定义属性内部类，定义了从服务器解析数据时的规则
     */
    public static class Attr {
        /**
         * Each value is the exact, case-sensitive JSON key the two factories look up, and it
         * matches the field name.
         */
        public static final String FLIGHT_NO = "FLIGHT_NO";
        public static final String DST_TERMINAL = "DST_TERMINAL";
        public static final String ORG_TERMINAL="ORG_TERMINAL";
        public static final String PASSENGER_NAME="PASSENGER_NAME";
        public static final String REGISTER_NUMBER="REGISTER_NUMBER";
        public static final String INTERNATIONAL_FLAG="INTERNATIONAL_FLAG";
        public static final String PAYMENT_ID="PAYMENT_ID";
        public static final String USER_ID="USER_ID";
        public static final String DEPARTURE_AIRPORT="DEPARTURE_AIRPORT";
        public static final String ARRIVAL_AIRPORT="ARRIVAL_AIRPORT";
        public static final String PRINT_TICKET_FLAG="PRINT_TICKET_FLAG";
        public static final String DEPARTURE_DATE="DEPARTURE_DATE";
        public static final String DEPARTURE_TIME="DEPARTURE_TIME";
        public static final String ARRIVAL_DATE="ARRIVAL_DATE";
        public static final String ARRIVAL_TIME="ARRIVAL_TIME";
        public static final String ARRAY_SERVICEORDERINNER="ARRAY_SERVICEORDERINNER";
        public static final String TICKET_NO="TICKET_NO";
        public static final String IDENTITY_NO="IDENTITY_NO";
        public static final String IDENTITY_KIND="IDENTITY_KIND";
        public static final String VIP_CARD="VIP_CARD";
        public static final String VIP_LEVEL="VIP_LEVEL";
		public static final String WEEKDAY = "WEEKDAY";
    }
}
