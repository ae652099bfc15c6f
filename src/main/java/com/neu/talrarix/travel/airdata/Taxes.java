/*
 * Pairs a tax designator with its amount, both as strings, for the taxesList of FareGroup, and
 * stores and returns them unchanged.
 */
package com.neu.talrarix.travel.airdata;

@SuppressWarnings("serial")
public class Taxes implements java.io.Serializable {

	private String designator;
	private String taxAmount;

	public String getDesignator() {
		return designator;
	}

	public void setDesignator(String designator) {
		this.designator = designator;
	}

	public String getTaxAmount() {
		return taxAmount;
	}

	public void setTaxAmount(String taxAmount) {
		this.taxAmount = taxAmount;
	}
}
