/*
 * Request holder with two constructors that fill different fields: one sets only vericode, the
 * other sets ziYinNo and memberId. Only vericode has a setter.
 */
package com.zalnolia.talrarix.model.login;

import java.io.Serializable;

public class RegisterReqModel implements Serializable {
	private String memberId;
	private String vericode;
	private String ziYinNo;

	public RegisterReqModel(String vericode) {
		this.vericode = vericode;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getVericode() {
		return vericode;
	}

	public String getZiYinNo() {
		return ziYinNo;
	}

	public void setVericode(String vericode) {
		this.vericode = vericode;
	}

	/**
	 * vericode stays null here until setVericode is called; the other constructor leaves memberId
	 * and ziYinNo null for good.
	 */
	public RegisterReqModel(String ziYinNo, String memberId) {
		this.ziYinNo = ziYinNo;
		this.memberId = memberId;
	}
}
