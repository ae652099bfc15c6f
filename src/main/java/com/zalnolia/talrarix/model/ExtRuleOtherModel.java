/*
 * Carries a member's extension summary (non-extended miles, current expiring mileage, signup
 * status and a date value) as raw strings. It has only getters and setters, with no parsing or
 * checks.
 */
package com.zalnolia.talrarix.model;

public class ExtRuleOtherModel {

    /**
     * NonExtendedMiles : 15695
     * CurrExpireMileage : - 1
     * SignupStatus : Y
     * Date : Y
     */

    private String NonExtendedMiles;
    /**
     * Kept exactly as received; the sample value "- 1" contains a space, so code that parses it as
     * a number must allow for such text.
     */
    private String CurrExpireMileage;
    private String signupStatus;
    private String date;

    public String getNonExtendedMiles() {
        return NonExtendedMiles;
    }

    public void setNonExtendedMiles(String NonExtendedMiles) {
        this.NonExtendedMiles = NonExtendedMiles;
    }

    public String getCurrExpireMileage() {
        return CurrExpireMileage;
    }

    public void setCurrExpireMileage(String CurrExpireMileage) {
        this.CurrExpireMileage = CurrExpireMileage;
    }

    public String getSignupStatus() {
        return signupStatus;
    }

    /**
     * Capitalized parameter names map to lower-case fields here, unlike the neighbouring
     * properties.
     */
    public void setSignupStatus(String SignupStatus) {
        this.signupStatus = SignupStatus;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String Date) {
        this.date = Date;
    }
}
