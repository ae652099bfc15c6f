/*
 * Holds a mileage value and three pairs of strings, one pair each for the slots named one, tow and
 * three. Each pair has a non-extended miles value and a current-expire mileage value. Getters
 * return stored strings unchanged and setters overwrite them, with no parsing, totals or checks.
 * It implements neither Parcelable nor Serializable, so it cannot be put into a Bundle as it is.
 */
package com.zalnolia.talrarix.model;

public class MileageIncreaseUsableModel {
    private String mileage;
    private String oneNonExtendedMiles;
    private String oneCurrExpireMileage;
    /**
     * The tow prefix is spelled the same way in fields, getters and setters. Any rename has to
     * keep all three in step.
     */
    private String towNonExtendedMiles;
    private String towCurrExpireMileage;
    private String threeNonExtendedMiles;
    private String threeCurrExpireMileage;

    public String getMileage() {
        return mileage;
    }

    public String getOneCurrExpireMileage() {
        return oneCurrExpireMileage;
    }

    public String getOneNonExtendedMiles() {
        return oneNonExtendedMiles;
    }

    public String getThreeCurrExpireMileage() {
        return threeCurrExpireMileage;
    }

    public String getThreeNonExtendedMiles() {
        return threeNonExtendedMiles;
    }

    public String getTowCurrExpireMileage() {
        return towCurrExpireMileage;
    }

    public String getTowNonExtendedMiles() {
        return towNonExtendedMiles;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setOneCurrExpireMileage(String oneCurrExpireMileage) {
        this.oneCurrExpireMileage = oneCurrExpireMileage;
    }

    public void setOneNonExtendedMiles(String oneNonExtendedMiles) {
        this.oneNonExtendedMiles = oneNonExtendedMiles;
    }

    public void setThreeCurrExpireMileage(String threeCurrExpireMileage) {
        this.threeCurrExpireMileage = threeCurrExpireMileage;
    }

    public void setThreeNonExtendedMiles(String threeNonExtendedMiles) {
        this.threeNonExtendedMiles = threeNonExtendedMiles;
    }

    public void setTowCurrExpireMileage(String towCurrExpireMileage) {
        this.towCurrExpireMileage = towCurrExpireMileage;
    }

    public void setTowNonExtendedMiles(String towNonExtendedMiles) {
        this.towNonExtendedMiles = towNonExtendedMiles;
    }
}
