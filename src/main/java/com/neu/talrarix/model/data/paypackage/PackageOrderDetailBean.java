/*
 * Flat holder of order details in which every field is a public String and there is no behavior,
 * so fees, counts, dates and flags arrive as text and must be parsed before any arithmetic or
 * comparison. Its orderId, registerNumber, registerStatus and creatDate also appear in
 * PackageBookInfoBean, and ticketNo, emdNo and accpetDate also appear in PackageHistoryBean.
 */
package com.neu.talrarix.model.data.paypackage;

public class PackageOrderDetailBean {
	public String orderId;
	public String couponFee;
	public String registerNumber;
	public String couponNo;
	public String departCityCode;
	public String arriCityCode;
	public String departDate;
	public String departureTime;
	public String arrivalDate;
	public String arrivalTime;
	public String orgTerminal;
	public String dstTerminal;
	public String carrFlightNo;
	public String seatClass;
	public String bgIndex;
	public String ticketNo;
	public String emdNo;
	public String trvlName;
	public String travelStatus;
	public String seatType;
	public String oldEmdFee;
	public String payCount;
	public String tranFlow;
	public String countOrFee;
	public String mileageFlag;
	public String registerStatus;
	public String creatDate;
	public String accpetDate;
	public String mileage;
	public String vipLevel;
	public String emdFee;
	public String connectPerson;
	public String connectPhone;
	public String packNum;
	
}
