/*
 * Serializable model of the refund-fee pricing response. It holds string flags that decide whether
 * and how a refund proceeds, flight segment entries, and two lists of per-ticket amounts that
 * share the TicketFeeResp shape. DataInfo keeps the same TicketFeeResp type per ticket.
 */
package com.neu.talrarix.refund.data;

import java.io.Serializable;
import java.util.List;

/**
 * 退款手续费划价应答
 *
 */
public class RefundFee implements Serializable{

	private static final long serialVersionUID = 1L;
	public String refundFeeFlag;	//退款手续费计算结果 Y：可以退款 N:不可退
	public String refuseFlag;   //退款是否同意
	public String irrFlag;   //非自愿标识  1：非自愿  其他：自愿
	public String useEtcvFlag;
	public String respCode;
	public String printTicketFlag;//是否需要打印电子行程单
	public String ifSpeedPopupFlag;//是否转为快速退款渠道弹出
	public String subType;//快速退款险种
	/**
	 * All three lists start null, so callers must check each one before iterating.
	 */
	public List<FlightResp> flightResp ;//退款费用组信息
	public List<TicketFeeResp> ticketFeeResp;	 //退款费用原退费
	public List<TicketFeeResp> refundFeeResp; //退款手续费详情
	
	@Override
	public String toString() {
		// Prints only some fields; refuseFlag, irrFlag, ifSpeedPopupFlag, subType and
		// refundFeeResp are left out.
		return "RefundFee{" +
				"refundFeeFlag='" + refundFeeFlag + '\'' +
				", useEtcvFlag='" + useEtcvFlag + '\'' +
				", respCode='" + respCode + '\'' +
				", printTicketFlag='" + printTicketFlag + '\'' +
				", flightResp=" + flightResp +
				", ticketFeeResp=" + ticketFeeResp +
				'}';
	}

	/**
	 * 航段信息类
	 */
	public static class FlightResp implements Serializable{
		private static final long serialVersionUID = 1L;
		public String flightNo;
		public String seatDesc;
		/**
		 * A boolean state carried as the text "true" or "false"; Boolean.parseBoolean reads it and
		 * treats anything else, null included, as false.
		 */
		public String preFlightFlag; //上一航班乘坐是否操作过升舱  true：操作过  false：未操作过
		public String flightFlag;//是否需要调改签 判断字段
		public String refundDesc;  //退票说明
		@Override
		public String toString() {
			return "FlightResp [flightNo=" + flightNo + ", seatDesc=" + seatDesc + ", preFlightFlag=" + preFlightFlag
					+ ", flightFlag=" + flightFlag + ", refundDesc=" + refundDesc + "]";
		}
		
	}
	
	/**
	 * 退款金额明细类
	 */
	public static class TicketFeeResp implements Serializable {

		private static final long serialVersionUID = 1L;
		public String surname;
		public String ticketNo;
		/**
		 * Money amounts are strings here, while the points and totals below are doubles that
		 * default to 0.0; a string amount must be parsed, and null or non-numeric text makes
		 * Double.parseDouble throw.
		 */
		public String refundFee;	//退款手续费
		public String ticketType;
		public String insuranceAmount;
		public String CNYQAmount;
		public String ticketAmount;
		public String taxexAmount;
		public String etcvRefundAmount;
		public String etcvAmount;
		public String taxTotal;
		/**
		 * Points also appear in RefundFeeHolder, whose setters add values, so feeding it one entry
		 * per ticket sums them.
		 */
		public double   giveMageAmount;     //分配积分
		public double   expireMageAmount;     //失效积分
		public double   useMageAmount;      //使用积分
		public double   shouldMageAmount;   //应退积分
		public double totalAmount;
		public double ticketShouldAmount;

        @Override
        public String toString() {
            // Wraps the doubles in quotes like the strings, and omits taxTotal, totalAmount and
            // ticketShouldAmount.
            return "TicketFeeResp{" +
                    "surname='" + surname + '\'' +
                    ", ticketNo='" + ticketNo + '\'' +
                    ", refundFee='" + refundFee + '\'' +
                    ", ticketType='" + ticketType + '\'' +
                    ", insuranceAmount='" + insuranceAmount + '\'' +
                    ", CNYQAmount='" + CNYQAmount + '\'' +
                    ", ticketAmount='" + ticketAmount + '\'' +
                    ", taxexAmount='" + taxexAmount + '\'' +
                    ", etcvRefundAmount='" + etcvRefundAmount + '\'' +
                    ", etcvAmount='" + etcvAmount + '\'' +
                    ", useMageAmount='" + useMageAmount + '\'' +
                    ", expireMageAmount='" + expireMageAmount + '\'' +
                    ", giveMageAmount='" + giveMageAmount + '\'' +
                    ", shouldMageAmount='" + shouldMageAmount + '\'' +
                    '}';
        }
    }
}
