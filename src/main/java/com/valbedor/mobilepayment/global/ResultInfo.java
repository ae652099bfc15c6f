/*
 * Carries a payment outcome back to the caller; Utils.returnResultInfo puts it in an Intent extra,
 * which is why it is Serializable.
 */
package com.valbedor.mobilepayment.global;

import java.io.Serializable;

/**************************************
 *支付结果，随 Intent 的 "resultInfo" 返回给调用方
 *
 **************************************/
public class ResultInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String respCode;
	public String respMsg;
	public String orderInfo;

	public ResultInfo(String respCode, String respMsg, String orderInfo) {
		this.respCode = respCode;
		this.respMsg = respMsg;
		this.orderInfo = orderInfo;
	}
}
