/*
 * Serializable holder for one refund application. It carries the applicant, register number,
 * flight flag, mailing details, two feature flags and the per-ticket fee entries in RefundFee's
 * TicketFeeResp shape. Every string starts null and both booleans start false, so readers must
 * handle unset values; only the fee list starts non-null, as an empty ArrayList.
 */
package com.neu.talrarix.refund.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.neu.talrarix.refund.data.RefundFee.TicketFeeResp;

/**
 * 数据对象
 *
 */
public class DataInfo implements Serializable{

	/**
	 * An explicit UID means the serialization runtime does not derive one from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	// 退票申请人ID
	private	String refundPsersonId;
	// 退票申请人
	private	String refundPserson;
	// 退票申请人的电话号码
	private	String refundPsersonPhone;
	// 登记编号
	private	String registerNumber;
	// 航班标志
	private String flightFlag;
	private String selectNo;
	// 邮寄收件人
	private	String consignee = null;
	// 联系电话
	private	String contact = null;
	// 联系地址
	private	String address = null;
	// 邮寄退款-收件信息
	private	String access = null;
	// 是否需要填写银行等信息
	private boolean needBankInfo = false;
	// 是否有婴儿
	private boolean hasINF = false;
	
	/**
	 * Package-private and handed out by reference from getTicketFeeResp, so changes made through
	 * the returned list show up here; serializing works only while every element is Serializable,
	 * which TicketFeeResp is.
	 */
	List<TicketFeeResp> ticketFeeResp = new ArrayList<TicketFeeResp>();
	
	public boolean isHasINF() {
		return hasINF;
	}
	public void setHasINF(boolean hasINF) {
		this.hasINF = hasINF;
	}
	public String getAccess() {
		return access;
	}
	public void setAccess(String access) {
		this.access = access;
	}
	public boolean isNeedBankInfo() {
		return needBankInfo;
	}
	public void setNeedBankInfo(boolean needBankInfo) {
		this.needBankInfo = needBankInfo;
	}
	public String getRefundPsersonId() {
		return refundPsersonId;
	}
	public void setRefundPsersonId(String refundPsersonId) {
		this.refundPsersonId = refundPsersonId;
	}
	public String getRefundPserson() {
		return refundPserson;
	}
	public void setRefundPserson(String refundPserson) {
		this.refundPserson = refundPserson;
	}
	public String getRefundPsersonPhone() {
		return refundPsersonPhone;
	}
	public void setRefundPsersonPhone(String refundPsersonPhone) {
		this.refundPsersonPhone = refundPsersonPhone;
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
	public String getSelectNo() {
		return selectNo;
	}
	public void setSelectNo(String selectNo) {
		this.selectNo = selectNo;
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
	public List<TicketFeeResp> getTicketFeeResp() {
		return ticketFeeResp;
	}
	/**
	 * Replaces the list reference rather than copying its entries; passing null makes
	 * getTicketFeeResp return null.
	 */
	public void setTicketFeeResp(List<TicketFeeResp> ticketFeeResp) {
		this.ticketFeeResp = ticketFeeResp;
	}
}
