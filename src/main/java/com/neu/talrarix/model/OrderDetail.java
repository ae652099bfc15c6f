/*
 * Plain data holder for one order's detail: order-level fields, flags for which actions are open,
 * and lists of tickets, fees, taxes, insurance and service entries. Every field is public and the
 * only logic is the toString methods, so values are set and read directly by whatever fills or
 * shows the order. The nested types are non-static inner classes. Each Ticket, Fee, TicketFee,
 * TicketInsurance or ServiceInfo instance is tied to an enclosing OrderDetail, and each Traveler
 * to an enclosing Ticket.
 */
package com.neu.talrarix.model;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	public String orderNumber; // 订单号
	public int orderStatus; // 订单状态
	public String connectPerson; //联系人
	public String connectPhone; //联系人电话
	public String acceptDate; // 受理日期《--航班出发的日期
	public String departureAirport; // 出发机场三字码
	public String arrivalAirport; // 到达机场三字代码
	public String lastDepartureDate; // 截止值机日
	/**
	 * No initializer creates any of the lists, so feeList, ticketList and the other list fields
	 * stay null until assigned and readers must allow for that.
	 */
	public List<Fee> feeList;
	public List<Ticket> ticketList;
	public int internationalFlag;// 1 or 0
	/**
	 * The four open-for flags start false, so an action stays unavailable unless the filling code
	 * sets its flag to true.
	 */
	public boolean openforuse = false;// 是否可使用
	public boolean openforrefund = false;// 是否可退票
	public boolean openforchange = false;// 是否可更改
	public boolean openforcheckin = false;// 是否可选座
	public int roundTrip;// 是否联程
	public String subType;//大小系统标志:10 自己的订单 20 合作方获取的data订单 30 合作方基础项目的订单
	public String ifPnrPay;
	public boolean ifIrrChange;
	public List<TicketFee> ticketFeeList;
	public String ifShareActivity;
	public List<TicketInsurance> ticketInsuranceList;
	public String amrOrderNo;
	public String usedescGo;//单双程（适用范围）
	public String usedescBack;//适用于返程
	public String couponName;//券名称
	public String couponAmount;//券金额
	/**
	 * The invoice fields are all strings, including the yes/no ones, so their values have to be
	 * compared as text.
	 */
	public String if_email;//发票申请后是否邮箱接收
	public String if_display;//是否有发票按钮可用
	public String express_type;//发票申请（快递）特快等级
	public String orderPrices;//金额 （发票）
	public List<ServiceInfo> serviceList;
	
	/**
	 * Carries one leg's data plus the travelers on it. toString prints every field except
	 * realflightnum and realflightcom, and prints travelerlist through each Traveler's own
	 * toString.
	 */
	public class Ticket implements Serializable {
		private static final long serialVersionUID = 1L;
		public String flightCom; // 航空公司三字代码
		public String flightNumber; // 航班号
		public String departureDate; // 出发日期
		public String departureTime; // 出发时间
		public String departureCity; // 出发城市
		public String arrivalTime; // 到达时间
		public String arrivalCity; // 到达城市
		public String travelOrder; // 行程编码
		public String travelNumber; // 行程号
		public String departureAirport; // 出发机场三字码
		public String arrivalAirport; // 到达机场三字代码
		public String seatlevel; // 座位等级
		public String seatleveldescription;// 座位等级描述
		public String orgTerminal; // 起飞机场航站
		public String dstTerminal; // 到达机场航站
		public String arrivalDate;
		public String realflightnum;// 换代真实航班号（如果不为空，状态就为4，需要特殊显示）
		public String realflightcom;//换代真实航空公司（如果不为空，状态就为4，需要特殊显示）
		public List<Traveler> travelerlist;

		/**
		 * Inner to Ticket, so a Traveler can only be created through a Ticket instance, which in
		 * turn needs an OrderDetail.
		 */
		public class Traveler implements Serializable {
			private static final long serialVersionUID = 1L;
			public String personId; // 旅客id
			public String lastName; // 旅客姓
			public String firstName; // 旅客名
			public String ticketNumber; // 机票号
			public int travelStatus; // 状态
			public String ticketSeat; // 座位号
			public String identifyId; // 旅客证件
			public String identifyNo; // 证件号
			public String travelType; // 旅客类型 0=ADULT,1=CHD,2=INF,3=UNR
			public String oldregisnum; // register_number
			public String oldticketnum; // ticket_number
			public String travelBounder; // 编码
			public String travelOrder; // 编码
			public String isOpen;
			public String personPhone;
			public String agencyDataIATA;
			public String agy;
			public String revalidationNumber;
			public String printTicketDate;
			public String travelTicketNumber;
			public String specialState;

			 /**
			  * The only field in Traveler with accessor methods; every other field is read and
			  * written directly.
			  */
			 public String getSpecialState() {
				return specialState;
			}

			public void setSpecialState(String specialState) {
				this.specialState = specialState;
			}
			/**
			 * Prints the fields from personId through travelOrder only, so isOpen, personPhone and
			 * the fields after them never appear in this output.
			 */
			public String toString() {
				 return "Traveler{" +
				 "personId='" + this.personId + '\'' +
				 ", lastName='" + this.lastName + '\'' +
				 ", firstName='" + this.firstName + '\'' +
				 ", ticketNumber='" + this.ticketNumber + '\'' +
				 ", travelStatus=" + this.travelStatus +
				 ", ticketSeat='" + this.ticketSeat + '\'' +
				 ", identifyId='" + this.identifyId + '\'' +
				 ", identifyNo='" + this.identifyNo + '\'' +
				 ", travelType='" + this.travelType + '\'' +
				 ", oldregisnum='" + this.oldregisnum + '\'' +
				 ", oldticketnum='" + this.oldticketnum + '\'' +
				 ", travelBounder='" + this.travelBounder + '\'' +
				 ", travelOrder='" + this.travelOrder + '\'' +
				 '}';
				 }
		}
		
		public String toString() {
			 return "Ticket{" +
			 "flightCom='" + this.flightCom + '\'' +
			 ", flightNumber='" + this.flightNumber + '\'' +
			 ", departureDate='" + this.departureDate + '\'' +
			 ", departureTime='" + this.departureTime + '\'' +
			 ", departureCity='" + this.departureCity + '\'' +
			 ", arrivalTime='" + this.arrivalTime + '\'' +
			 ", arrivalCity='" + this.arrivalCity + '\'' +
			 ", travelOrder='" + this.travelOrder + '\'' +
			 ", travelNumber='" + this.travelNumber + '\'' +
			 ", departureAirport='" + this.departureAirport + '\'' +
			 ", arrivalAirport='" + this.arrivalAirport + '\'' +
			 ", seatlevel='" + this.seatlevel + '\'' +
			 ", orgTerminal='" + this.orgTerminal + '\'' +
			 ", dstTerminal='" + this.dstTerminal + '\'' +
			 ", arrivalDate='" + this.arrivalDate + '\'' +
			 ", seatleveldescription='" + this.seatleveldescription  + '\'' +
			 ", travelerlist=" + this.travelerlist +
			 '}';
			 }
	}

	/**
	 * One fee line, with spendFee as a double beside its currency and count. toString leaves out
	 * mileages.
	 */
	public class Fee implements Serializable {
		private static final long serialVersionUID = 1L;
		public String spendType;
		public double spendFee;
		public String passengerType;
		public String currency;
		public int count;
		public String travelNumber;
		public String personId;
		public String mileages; // 里程数（里程支付的费用）
		
		public String toString() {
			 return "Fee{" +
			 "spendType='" + this.spendType + '\'' +
			 ", spendFee=" + this.spendFee +
			 ", passengerType='" + this.passengerType + '\'' +
			 ", currency='" + this.currency + '\'' +
			 ", count=" + this.count +
			 ", travelNumber='" + this.travelNumber + '\'' +
			 ", personId='" + this.personId + '\'' +
			 '}';
			 }
	}
	
	/**
	 * Upper-case field names are used as they stand. Every value, TAX_FEE included, is a string,
	 * so amounts must be parsed before any arithmetic.
	 */
	public class TicketFee implements Serializable {
		private static final long serialVersionUID = 1L;
		public String PERSON_ID;
		public String TAX_FEE;
		public String TAX_TYPE;
		public String TRAVEL_NUMBER;
		
		public String toString() {
			return "TicketFee{" +
					"PERSON_ID='" + this.PERSON_ID + '\'' +
					", TAX_FEE='" + this.TAX_FEE + '\'' +
					", TAX_TYPE='" + this.TAX_TYPE + '\'' +
					", TRAVEL_NUMBER='" + this.TRAVEL_NUMBER + '\'' +
					'}';
		}
	} 
	
	public class TicketInsurance implements Serializable {
		private static final long serialVersionUID = 1L;
		public String TRAVEL_NUMBER;
		public String PERSON_ID;
		public String INSURANCE_STATUS;
		public String INSURANCE_TYPE;
		
		public String toString() {
			return "TicketInsurance{" +
					"TRAVEL_NUMBER='" + this.TRAVEL_NUMBER + '\'' +
					", PERSON_ID='" + this.PERSON_ID + '\'' +
					", INSURANCE_STATUS='" + this.INSURANCE_STATUS + '\'' +
					", INSURANCE_TYPE='" + this.INSURANCE_TYPE + '\'' +
					'}';
		}
	}
	
	/**
	 * Pairs an order type with a register number. With no toString of its own, printing it shows
	 * only the default Object form.
	 */
	public class ServiceInfo implements Serializable {
		public String orderType;
		public String register_number;
	}
	/**
	 * Summarises the order-level fields and the fee, ticket, tax and insurance lists. subType, the
	 * coupon and invoice fields, serviceList and the other remaining fields are left out. Each
	 * list prints through its elements' toString, and a null list prints as null.
	 */
	public String toString() {
		 return "OrderDetail{" +
		 "orderNumber='" + this.orderNumber + '\'' +
		 ", orderStatus=" + this.orderStatus +
		 ", connectPerson='" + this.connectPerson + '\'' +
		 ", connectPhone='" + this.connectPhone + '\'' +
		 ", acceptDate='" + this.acceptDate + '\'' +
		 ", departureAirport='" + this.departureAirport + '\'' +
		 ", arrivalAirport='" + this.arrivalAirport + '\'' +
		 ", internationalFlag=" + this.internationalFlag +
		 ", openforuse=" + this.openforuse +
		 ", openforrefund=" + this.openforrefund +
		 ", openforchange=" + this.openforchange +
		 ", openforcheckin=" + this.openforcheckin +
		 ", feeList=" + this.feeList +
		 ", ticketList=" + this.ticketList +
		 ", ticketFeeList=" + this.ticketFeeList +
		 ", ticketInsuranceList=" + this.ticketInsuranceList  +
		 '}';
		 }
}
