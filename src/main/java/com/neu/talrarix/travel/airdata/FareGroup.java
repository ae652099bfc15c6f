/*
 * Carries the pricing of one fare group as a serializable bean: its fare rules, a list of Taxes
 * entries, and the total, base fare and tax amounts, all held as strings. Each setter stores the
 * reference it is given and each getter returns it unchanged, so callers share the same list
 * objects.
 */
package com.neu.talrarix.travel.airdata;

import com.zalnolia.talrarix.model.changedate.FareGroupListBean.FareRulesListBean;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class FareGroup implements Serializable{

	private List<FareRulesListBean>fareRulesList;
	private List<Taxes> taxesList;
	/**
	 * Kept as text, and nothing here checks that it equals the base fare plus the taxes.
	 */
	private String total;
	private String baseFareAmount;
	/**
	 * Public and read or written directly, with no getter or setter.
	 */
	public String currencyCode;
	private String taxesAmount;

	public List<FareRulesListBean> getFareRulesList() {
		return fareRulesList;
	}

	public void setFareRulesList(List<FareRulesListBean> fareRulesList) {
		this.fareRulesList = fareRulesList;
	}

	public List<Taxes> getTaxesList() {
		return taxesList;
	}

	public void setTaxesList(List<Taxes> taxesList) {
		this.taxesList = taxesList;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getBaseFareAmount() {
		return baseFareAmount;
	}

	public void setBaseFareAmount(String baseFareAmount) {
		this.baseFareAmount = baseFareAmount;
	}

	public String getTaxesAmount() {
		return taxesAmount;
	}

	public void setTaxesAmount(String taxesAmount) {
		this.taxesAmount = taxesAmount;
	}
}
