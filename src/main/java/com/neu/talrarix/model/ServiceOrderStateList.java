/*
 * Holds a ticket's type, number and status read from server JSON through the keys in Attr, one
 * object at a time with newInstance or as a list with newInstanceList. Unlike the other order
 * models its fields have no initializer, so the no-arg instance that newInstance returns on a
 * parse error gives null from every getter. The class is not Serializable.
 */
package com.neu.talrarix.model;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class ServiceOrderStateList {
	
	/**
	 * No initializer, so these stay null until the three-argument constructor or a setter sets
	 * them.
	 */
	private String REGISTER_TYPE;//票类型	
	private String REGISTER_NUM;//票号
	private String REGISTER_STATUS;//票状态

	
	public String getREGISTER_TYPE() {
		return REGISTER_TYPE;
	}
	public void setREGISTER_TYPE(String REGISTER_TYPE) {
		this.REGISTER_TYPE = REGISTER_TYPE;
	}
	public String getREGISTER_NUM() {
		return REGISTER_NUM;
	}
	public void setREGISTER_NUM(String REGISTER_NUM) {
		this.REGISTER_NUM = REGISTER_NUM;
	}
	public String getREGISTER_STATUS() {
		return REGISTER_STATUS;
	}
	public void setREGISTER_STATUS(String REGISTER_STATUS) {
		this.REGISTER_STATUS = REGISTER_STATUS;
	}
	public ServiceOrderStateList() {
		super();
	}
	public ServiceOrderStateList(String REGISTER_TYPE, String REGISTER_NUM,
			String REGISTER_STATUS) {
		super();
		this.REGISTER_TYPE = REGISTER_TYPE;
		this.REGISTER_NUM = REGISTER_NUM;
		this.REGISTER_STATUS = REGISTER_STATUS;
	}

	public static ServiceOrderStateList newInstance(String json) {
		try {
			// Text that is not a JSON object throws here, and the catch returns an instance whose
			// fields are all null.
			JSONObject obj = NBSJSONObjectInstrumentation.init(json);
            // optString gives "" for a missing key, so a parsed instance has no null fields.
            String REGISTER_TYPE = obj.optString(Attr.REGISTER_TYPE);
            String REGISTER_NUM = obj.optString(Attr.REGISTER_NUM);
            String REGISTER_STATUS = obj.optString(Attr.REGISTER_STATUS);
            return new ServiceOrderStateList(REGISTER_TYPE, REGISTER_NUM,
    				REGISTER_STATUS);
        } catch (JSONException e) {
            e.printStackTrace();
            return new ServiceOrderStateList();
        }
	}

	/**
	 * 从传入的JSON字符串中解析出数据列表，相应的对象属性
	 * 
	 * @param json
	 *            从服务器中取出的JSON字符串
	 * @return 返回一个ArrayList<ServiceOrderStateList>,数据列表
	 */
	public static ArrayList<ServiceOrderStateList> newInstanceList(String json) {
		// Created before the try so that it is returned even after an error.
		ArrayList<ServiceOrderStateList> priceDetaillist = new ArrayList<ServiceOrderStateList>();
		try {
			JSONArray array = NBSJSONArrayInstrumentation.init(json);
			int lenth = array.length();
			for (int i = 0; i < lenth; i++) {
				// A non-object element throws and ends the loop; earlier entries are kept.
				JSONObject obj = array.getJSONObject(i);
				
                String REGISTER_TYPE = obj.optString(Attr.REGISTER_TYPE);
                String REGISTER_NUM = obj.optString(Attr.REGISTER_NUM);
                String REGISTER_STATUS = obj.optString(Attr.REGISTER_STATUS);

				priceDetaillist.add(new ServiceOrderStateList(REGISTER_TYPE, REGISTER_NUM,
        				REGISTER_STATUS));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return priceDetaillist;
	}
	
	

	public static class Attr {
		
        /**
         * The number key is "REGISTER_NUM", not "REGISTER_NUMBER" as in the other models.
         */
        public static final String REGISTER_TYPE = "REGISTER_TYPE";
        public static final String REGISTER_NUM="REGISTER_NUM";
        public static final String REGISTER_STATUS="REGISTER_STATUS";
 	}
	
	
	
	@Override
	public String toString() {
		// Prints all three fields, showing "null" for a blank instance.
		return "ServiceOrderStateList [REGISTER_TYPE=" + REGISTER_TYPE
				+ ", REGISTER_NUM=" + REGISTER_NUM + ", REGISTER_STATUS="
				+ REGISTER_STATUS + "]";
	}
	
}
