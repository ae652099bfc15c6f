/*
 * Model of the refund application detail response, with all members as public fields. It holds
 * flow and register numbers, lists of flights, tickets and status entries, and single mailing, fee
 * and failure records. The nested classes are inner, not static, so each instance needs an
 * enclosing RefundHistoryDetailsList.
 */
package com.neu.talrarix.refund.data;

import java.util.List;

/**
 * 退票申请单详情请求应答
 *
 */
public class RefundHistoryDetailsList {

	/**
	 * Four string fields in one declaration; printTicketFlag and ifVaild are left out of toString.
	 */
	public String applyFlowNo,registerNumber,printTicketFlag,ifVaild;
	public List<Flights> flight;
	public List<Tickets> ticket;
	public List<Status> status;
	public RefundDocMail refundDocMail;
	public FeeInfo feeInfo;
	public RefundFailureInfo refundFailureInfo;

	public class Flights{
		public String carrier_code;
		public String DepartureDate;
		public String DepartureAirportCode;
		public String flightNumber;
		public String ArrivalAirportCode;
		public String desc;

		@Override
		public String toString() {
			// Leaves out desc.
			return "Flights [carrier_code=" + carrier_code + ", DepartureDate=" + DepartureDate
					+ ", DepartureAirportCode=" + DepartureAirportCode + ", flightNumber=" + flightNumber
					+ ", ArrivalAirportCode=" + ArrivalAirportCode + "]";
		}
	}
	
	public class Tickets{
		public String proposer_name;
		public String ticket_no;
		
		@Override
		public String toString() {
			return "Tickets [proposer_name=" + proposer_name + ", ticket_no=" + ticket_no + "]";
		}
	}
	
	public class Status{
		public String refund_display_state;
		public String applyResult;
		public String remark;
		public String current_remark;
		@Override
		public String toString() {
			// Labels applyResult as apply_result and leaves out remark and current_remark.
			return "Status [refund_display_state=" + refund_display_state + ", apply_result=" + applyResult
					+ "]";
		}
		
	}

	public class RefundDocMail{
		public String postal_name;
		public String postal_code;
		public String accept_state;

		@Override
		public String toString() {
			return "RefundDocMail{" +
					"accept_state='" + accept_state + '\'' +
					", postal_code='" + postal_code + '\'' +
					", postal_name='" + postal_name + '\'' +
					'}';
		}
	}

	public class FeeInfo{
		/**
		 * Every amount is a String, so totals need parsing before any arithmetic.
		 */
		public String refundMileageFeeAmount;
		public String useMageAmount;
		public String refundFee;
		public String   refundMage;
		public String   CHGE;
		public String   payFee;
		public String   refundTotal;
		public String      noRefundable;
	}

	public class RefundFailureInfo{
		public String account_holder;
	}

	@Override
	public String toString() {
		// Omits printTicketFlag, ifVaild, feeInfo and refundFailureInfo; the lists print through
		// each element's toString.
		return "Details [applyFlowNo=" + applyFlowNo + ", registerNumber=" + registerNumber + ", flight=" + flight
				+ ", ticket=" + ticket + ", status=" + status + ", refundDocMail=" + refundDocMail+"]";
	}
}
