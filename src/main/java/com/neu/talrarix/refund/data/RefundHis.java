/*
 * Holds refund application history rows as public string fields; nothing here is Serializable.
 */
package com.neu.talrarix.refund.data;

import java.util.List;

/**
 * 退款申请单
 *
 */
public class RefundHis {
	
	public List<HistoryList> refundhHis;
	/**
	 * An inner class, not static, so each row needs an enclosing RefundHis instance.
	 */
	public class HistoryList{
		public	String departureAirportCode;
		public	String arrivalAirportCode;
		public	String departureDate;
		public	String round_TRIP;
		public	String personCount;
		public	String refundFlowNo;
		public	String refundStatus;
		public	String registerNumber;
		public String shouldRefundSum;  //交易退款金额
	}
}
