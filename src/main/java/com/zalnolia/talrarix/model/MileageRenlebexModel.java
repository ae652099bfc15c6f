/*
 * Pairs a date string with a current-expire mileage string. The fields start with capitals, so the
 * setters assign without this, and nothing is parsed or checked.
 */
package com.zalnolia.talrarix.model;

public class MileageRenlebexModel {
    private String Date;
    private String CurrExpireMileage;

    public String getCurrExpireMileage() {
        return CurrExpireMileage;
    }

    public String getDate() {
        return Date;
    }

    public void setCurrExpireMileage(String currExpireMileage) {
        CurrExpireMileage = currExpireMileage;
    }

    public void setDate(String date) {
        Date = date;
    }
}
