/*
 * Six public string fields; every one of these names also appears in PackageOrderDetailBean.
 */
package com.neu.talrarix.model.data.paypackage;

public class PackageHistoryBean {
	public String accpetDate;
	public String ticketNo;
	public String registerNumber;
	public String emdNo;
	public String orderId;
	public String registerStatus;

}
