/*
 * Thirteen public string fields and no behavior; money, ratios and flags are all text that must be
 * parsed before use.
 */
package com.neu.talrarix.model.data.paypackage;

public class PackagePriceBean {
	public String description;
	public String money;
	public String disMoney;
	public String code;
	public String uuid;
	public String flag;
	public String airlineCode;
	public String bgIndex;
	public String interFlag;
	public String shareFlag;
	public String mileageMoney;
	public String mileageRadito;
	public String infoText;

}
