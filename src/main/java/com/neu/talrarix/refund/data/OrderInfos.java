/*
 * Serializable shared state for the refund flow. It holds selection data for the flight and
 * passenger lists as nested string maps, confirmation lists for costs and people, a parameter map,
 * the Group list, the fee response and its running total, plus contact, mailing and flag fields.
 * Every collection getter returns the live object and every setter swaps the reference, so holders
 * of one OrderInfos see each other's edits.
 */
package com.neu.talrarix.refund.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表信息对象
 *
 */
public class OrderInfos implements Serializable{

	private static final long serialVersionUID = 1L;
	//乘客选择航班选择界面分组数据
	List<Map<String,String>> orderGroups = new ArrayList<Map<String,String>>();
	//乘客选择航班选择界面分组下孩子项目数据
	List<List<Map<String,String>>> orderChilds = new ArrayList<List<Map<String,String>>>();
	//乘客选择航班选择界面分组-孩子复选框选中数据
	ArrayList<HashMap<String, Object>> selectList = new ArrayList<HashMap<String, Object>>();
	ArrayList<HashMap<String, String>> ConfirmCostList = new ArrayList<HashMap<String, String>>();
	HashMap<String, Object> paramMap = new HashMap<String, Object>();
	ArrayList<HashMap<String, String>> ConfirmPeopleList = new ArrayList<HashMap<String, String>>();
	//乘机人信息
	List<Group> groups = new ArrayList<Group>();
	//退款手续费划价 退票费（单程） 等
	private RefundFee refundfee = new RefundFee();
	//票款退还示意 公共填充 
	private RefundFeeHolder Fee;
	//收件人
	private String consignee = "";
	//航班标志
	private String flightFlag = "";
	//登记编号
	private String registerNumber = "";
	//联系人
	private String contact = "";
	//联系地址
	private String address = "";
	//公共变量
	String tel = null;
	/**
	 * Starts false and changes only through setGoneViewFlag.
	 */
	boolean goneViewFlag = false;
	boolean needBankInfo = false;//是否需要银行信息
	boolean hasINF = false;//是否有婴儿

	//填写乘机人信息
	String peopleInfo = null; //乘机人信息
	//乘机人
	String contactPeople = null; 
	//收件信息
	String Access = null;
	
	public boolean isHasINF() {
		return hasINF;
	}
	public void setHasINF(boolean hasINF) {
		this.hasINF = hasINF;
	}
	public boolean isNeedBankInfo() {
		return needBankInfo;
	}
	public void setNeedBankInfo(boolean needBankInfo) {
		this.needBankInfo = needBankInfo;
	}
	public String getAccess() {
		return Access;
	}
	public void setAccess(String access) {
		Access = access;
	}
	public String getRegisterNumber() {
		return registerNumber;
	}
	public void setRegisterNumber(String registerNumber) {
		this.registerNumber = registerNumber;
	}
	public String getFlightFlag() {
		return flightFlag;
	}
	public void setFlightFlag(String flightFlag) {
		this.flightFlag = flightFlag;
	}
	public String getConsignee() {
		return consignee;
	}
	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}
	public String getContact() {
		return contact;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public ArrayList<HashMap<String, Object>> getSelectList() {
		return selectList;
	}
	public RefundFee getRefundfee() {
		return refundfee;
	}
	public void setRefundfee(RefundFee refundfee) {
		this.refundfee = refundfee;
	}
	public void setSelectList(ArrayList<HashMap<String, Object>> selectList) {
		this.selectList = selectList;
	}
	public HashMap<String, Object> getParamMap() {
		return paramMap;
	}
	public void setParamMap(HashMap<String, Object> paramMap) {
		this.paramMap = paramMap;
	}
	public RefundFeeHolder getFee() {
		return Fee;
	}
	public void setFee(RefundFeeHolder fee) {
		this.Fee = fee;
	}
	public String getContactPeople() {
		return contactPeople;
	}
	public void setContactPeople(String contactPeople) {
		this.contactPeople = contactPeople;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public boolean isGoneViewFlag() {
		return goneViewFlag;
	}
	public void setGoneViewFlag(boolean goneViewFlag) {
		this.goneViewFlag = goneViewFlag;
	}
	public String getPeopleInfo() {
		return peopleInfo;
	}
	public void setPeopleInfo(String peopleInfo) {
		this.peopleInfo = peopleInfo;
	}
	public ArrayList<HashMap<String, String>> getConfirmCostList() {
		return ConfirmCostList;
	}
	public void setConfirmCostList(ArrayList<HashMap<String, String>> confirmCostList) {
		ConfirmCostList = confirmCostList;
	}
	public ArrayList<HashMap<String, String>> getConfirmPeopleList() {
		return ConfirmPeopleList;
	}
	public void setConfirmPeopleList(ArrayList<HashMap<String, String>> confirmPeopleList) {
		ConfirmPeopleList = confirmPeopleList;
	}
	public List<Group> getGroups() {
		return groups;
	}
	public void setGroups(List<Group> groups) {
		this.groups = groups;
	}
	public List<Map<String, String>> getOrderGroups() {
		return orderGroups;
	}
	public void setOrderGroups(List<Map<String, String>> orderGroups) {
		this.orderGroups = orderGroups;
	}
	public List<List<Map<String, String>>> getOrderChilds() {
		return orderChilds;
	}
	public void setOrderChilds(List<List<Map<String, String>>> orderChilds) {
		this.orderChilds = orderChilds;
	}
	
}
