/*
 * Serializable row object for one passenger under a flight group. It holds a selection flag that
 * toggle flips or setChecked sets, identity and ticket strings, and two refund-confirmation
 * strings. The name and insurance flag are set only by the three-argument constructor, since no
 * setter touches them.
 */
package com.neu.talrarix.refund.data;

import java.io.Serializable;

/**
 * 乘机人条目对象
 *
 */
public class Child implements Serializable {

	/**
	 * A fixed UID keeps serialized Child instances readable across builds as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private boolean isCheckIn;
	// 是否选中
	private boolean isChecked = false;
	// 姓名
	private String fullname;
	// 是否拥有保险
	private boolean isHasInsurance;
	// 用户名
	private String username;
	// 票号
	private String ticketNumber;
	// 航段数量
	private String flightCount;
	// 退票须知是否全部确认
	private String rfInstruction;
	// 退票责任是否全部确认
	private String rfContents;

	public Child() {
		super();
	}

	/**
	 * Username, ticket number, flight count and both confirmation strings stay null until their
	 * setters run.
	 */
	public Child(String name, boolean hasInsurance, boolean isCheckIn) {
		super();
		isChecked = false;
		this.fullname = name;
		this.isHasInsurance = hasInsurance;
		this.isCheckIn = isCheckIn;
	}

	public boolean isCheckIn() {
		return isCheckIn;
	}

	public void setCheckIn(boolean isCheckIn) {
		this.isCheckIn = isCheckIn;
	}

	public String getTicketNumber() {
		return ticketNumber;
	}

	public void setTicketNumber(String ticketNumber) {
		this.ticketNumber = ticketNumber;
	}

	public String getFlightCount() {
		return flightCount;
	}

	public void setFlightCount(String flightCount) {
		this.flightCount = flightCount;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getRfInstruction() {
		return rfInstruction;
	}

	public void setRfInstruction(String rfInstruction) {
		this.rfInstruction = rfInstruction;
	}

	public String getRfContents() {
		return rfContents;
	}

	public void setRfContents(String rfContents) {
		this.rfContents = rfContents;
	}

	public boolean isHasInsurance() {
		return isHasInsurance;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	/**
	 * Flips the selection, so two calls restore the original state.
	 */
	public void toggle() {
		isChecked = !isChecked;
	}

	public boolean getChecked() {
		return isChecked;
	}

	public String getFullname() {
		return fullname;
	}

	public String getUsername() {
		return username;
	}

}
