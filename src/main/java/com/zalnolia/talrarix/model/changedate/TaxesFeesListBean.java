/*
 * Describes one tax or fee entry by name, price, price type and type, all as Strings stored
 * exactly as set.
 */
package com.zalnolia.talrarix.model.changedate;

import java.io.Serializable;

public class TaxesFeesListBean implements Serializable {

    private String taxFeeName;
    /**
     * The price is text, so summing entries requires parsing it; taxFeePriceType sits beside it
     * and is not applied here.
     */
    private String taxFeePrice;
    private String taxFeePriceType;
    private String taxFeeType;

    public String getTaxFeeName() {
        return taxFeeName;
    }

    public String getTaxFeePrice() {
        return taxFeePrice;
    }

    public String getTaxFeePriceType() {
        return taxFeePriceType;
    }

    public String getTaxFeeType() {
        return taxFeeType;
    }

    public void setTaxFeeName(String taxFeeName) {
        this.taxFeeName = taxFeeName;
    }

    public void setTaxFeePrice(String taxFeePrice) {
        this.taxFeePrice = taxFeePrice;
    }

    public void setTaxFeePriceType(String taxFeePriceType) {
        this.taxFeePriceType = taxFeePriceType;
    }

    public void setTaxFeeType(String taxFeeType) {
        this.taxFeeType = taxFeeType;
    }
}
