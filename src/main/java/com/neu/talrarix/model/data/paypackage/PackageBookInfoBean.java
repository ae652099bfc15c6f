/*
 * Six public string fields and no behavior; amounts and dates stay as text.
 */
package com.neu.talrarix.model.data.paypackage;

public class PackageBookInfoBean {
	public String totalFee;
	public String orderId;
	public String registerNumber;
	public String couponAmount;
	public String registerStatus;
	public String creatDate;

}
