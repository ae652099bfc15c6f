/*
 * Serializable model of the refund list detail response, built from nested public-field classes.
 * One Refund carries the register number, contact, bank and insurance flags and a list of flight
 * entries. Each flight holds its ticket entries, and each ticket holds its insurance entries. The
 * toString methods print these levels recursively through List.toString.
 */
package com.neu.talrarix.refund.data;

import java.io.Serializable;
import java.util.List;

/**
 * 退票列表明细应答
 *
 */
public class RefundDataDetails implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The no-argument constructor leaves this null, so callers must check it before reading the
	 * nested lists.
	 */
	public Refund refund;

	public RefundDataDetails() {
		super();
	}
	
	public static class Refund implements Serializable{
		
		/**
		 * Differs from the 1L used by the other classes here; changing it makes earlier serialized
		 * Refund objects fail to deserialize with InvalidClassException.
		 */
		private static final long serialVersionUID = 7148373506352656168L;
		public List<refundFlightInfos> refundFlightInfos;
		public String registerNumber;
		public String access;
		public String connect_person;
		public String connect_phone;
		public String bankUserName;     //持有人
		/**
		 * Kept as the String "0" or "1", so check it with equals rather than as a boolean.
		 */
		public String bankFlag;			//是否需要填写银行信息  0：否 1：是
		public String insuraceFlag;		//是否有保险
		
		public List<refundFlightInfos> getRefundFlightInfos() {
			return refundFlightInfos;
		}

		@Override
		public String toString() {
			// Leaves out bankUserName, bankFlag and insuraceFlag, so those fields never appear in
			// this text.
			return "Refund [refundFlightInfos=" + refundFlightInfos + ", registerNumber=" + registerNumber + ", access="
					+ access + ", connect_person=" + connect_person + ", connect_phone=" + connect_phone + "]";
		}
		
	}
	
	/**
	 * The lower-case class name is shared with the Refund field that lists it; the same pattern
	 * repeats for the two nested classes below.
	 */
	public static class refundFlightInfos implements Serializable {
		private static final long serialVersionUID = 1L;
		public String departureAirportCode;
		/**
		 * Date and time arrive as separate strings for both departure and arrival; nothing here
		 * parses or validates them.
		 */
		public String departureDate; //日期、时间
		public String departureTime;
		public String arrivalDate; //日期、时间
		public String arrivalTime;
		public String airlineCode;
		public String flightNumber;
		public String classOfService;
		public String couponNumber;
		public String couponStatus;
		public String travelNumber;
		public String arrivalAirportCode;
		public String specialStatus;//备注说明
		public List<refundTicketInfos> refundTicketInfos;
		@Override
		public String toString() {
			return "refundFlightInfos [departureAirportCode=" + departureAirportCode + ", departureDate="
					+ departureDate + ", departureTime=" + departureTime + ", arrivalDate=" + arrivalDate
					+ ", arrivalTime=" + arrivalTime + ", airlineCode=" + airlineCode + ", flightNumber=" + flightNumber
					+ ", classOfService=" + classOfService + ", couponNumber=" + couponNumber + ", couponStatus="
					+ couponStatus + ", travelNumber=" + travelNumber + ", arrivalAirportCode=" + arrivalAirportCode
					+ ", specialStatus=" + specialStatus+ ", refundTicketInfos=" + refundTicketInfos + "]";
		}
		public void setRefundTicketInfos(List<refundTicketInfos> refundTicketInfos) {
			this.refundTicketInfos = refundTicketInfos;
		}
		public List<refundTicketInfos> getRefundTicketInfos() {
			return refundTicketInfos;
		}
		
		/**
		 * Static nested, so an instance holds no reference to a flight entry and can be created
		 * without one.
		 */
		public static class refundTicketInfos implements Serializable {
			private static final long serialVersionUID = 1L;
			public String exChangeNumber;//可改签次数
			public String isInter;//是否国际
			public String ticketNumber;//票号
			public String ticketStatus;
			public String ticketType;
			public String personId;//乘客id
			public String round_TRIP;//单程往返
			public String surname;
			public String flightCount;//航段数量
			public List<refundInsuranceInfos> refundInsuranceInfos;
			@Override
			public String toString() {
				return "refundTicketInfos [exChangeNumber=" + exChangeNumber + ", isInter=" + isInter
						+ ", ticketNumber=" + ticketNumber + ", ticketStatus=" + ticketStatus + ", ticketType="
						+ ticketType + ", personId=" + personId + ", round_TRIP=" + round_TRIP + ", surname=" + surname
						+ ", flightCount=" + flightCount + ", refundInsuranceInfos=" + refundInsuranceInfos + "]";
			}
			
			public static class refundInsuranceInfos implements Serializable {
				private static final long serialVersionUID = 1L;
				public String ASSOCIATIONID;
				public String PASSENGERIDREF;
				public String CONFIRMATIONNUMBER;
				public String TYPE;
				public String VENDORCODE;
				/**
				 * Prints all five fields; the flight and ticket levels embed this text through
				 * their list fields.
				 */
				@Override
				public String toString() {
					return "refundInsuranceInfos [ASSOCIATIONID=" + ASSOCIATIONID + ", PASSENGERIDREF=" + PASSENGERIDREF
							+ ", CONFIRMATIONNUMBER=" + CONFIRMATIONNUMBER + ", TYPE=" + TYPE + ", VENDORCODE="
							+ VENDORCODE + "]";
				}
				
			}
		}
		
	}
}
