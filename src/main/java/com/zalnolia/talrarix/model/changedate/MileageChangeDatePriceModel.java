/*
 * Holds the price side of a mileage date change: a token plus a tax difference and change fees
 * split into cash and mileage, each with a total and a separate figure. All values are Strings
 * stored as given, so nothing here parses amounts or checks that a total matches its component.
 */
package com.zalnolia.talrarix.model.changedate;

import java.io.Serializable;

public class MileageChangeDatePriceModel implements Serializable {

    /**
     * Kept as an opaque string; nothing in this class builds or reads it.
     */
    private String token;
    private String totalTaxDifference;
    private String totalCashChangeFee;
    private String totalMileageChangeFee;
    /**
     * Set separately from the totals, so setting cashChangeFee or mileageChangeFee does not update
     * the matching total field.
     */
    private String cashChangeFee;
    private String mileageChangeFee;

    public String getToken() {
        return token;
    }

    public String getTotalTaxDifference() {
        return totalTaxDifference;
    }

    public String getTotalCashChangeFee() {
        return totalCashChangeFee;
    }

    public String getTotalMileageChangeFee() {
        return totalMileageChangeFee;
    }

    public String getCashChangeFee() {
        return cashChangeFee;
    }

    public String getMileageChangeFee() {
        return mileageChangeFee;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotalTaxDifference(String totalTaxDifference) {
        this.totalTaxDifference = totalTaxDifference;
    }

    public void setTotalCashChangeFee(String totalCashChangeFee) {
        this.totalCashChangeFee = totalCashChangeFee;
    }

    public void setTotalMileageChangeFee(String totalMileageChangeFee) {
        this.totalMileageChangeFee = totalMileageChangeFee;
    }

    public void setCashChangeFee(String cashChangeFee) {
        this.cashChangeFee = cashChangeFee;
    }

    public void setMileageChangeFee(String mileageChangeFee) {
        this.mileageChangeFee = mileageChangeFee;
    }
}
