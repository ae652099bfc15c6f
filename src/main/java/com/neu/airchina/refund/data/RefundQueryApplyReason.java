/*
 * Holds one refund application as public strings with no checks: amount, reason, remark, applicant
 * name and image path. It is serializable, and toString prints every field by name.
 */
package com.neu.airchina.refund.data;

import java.io.Serializable;

public class RefundQueryApplyReason implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * 退款金额
	 */
	public String REFUNDFEE;
	/**
	 * 退款理由
	 */
	public String REFUNDREASON;
	/**
	 * 退款备注
	 */
	public String REMARK;
	/**
	 * 退款人姓名
	 */
	public String SURNAME;
	/**
	 * 图片路径
	 */
	public String PIC_PATH;
	
	public RefundQueryApplyReason() {
		super();
	}


	@Override
	public String toString() {
		return "RefundQueryApplyReason [REFUNDFEE=" + REFUNDFEE
				+ ", REFUNDREASON=" + REFUNDREASON + ", REMARK=" + REMARK
				+ ", SURNAME=" + SURNAME + ", PIC_PATH=" + PIC_PATH + "]";
	}

	
	
	
}
