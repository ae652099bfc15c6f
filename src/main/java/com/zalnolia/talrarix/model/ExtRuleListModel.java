/*
 * Holds one tier's extension rule as the text values of a response entry: tier description,
 * extension percent, extension validity, tier, lifetime tier and registration cycle. Each value is
 * a String with a plain getter and setter, and nothing is parsed or checked.
 */
package com.zalnolia.talrarix.model;

public class ExtRuleListModel {

    /**
     * MemberTierDEsc : 银卡
     * ExtensionPercent : 50
     * ExtensionValidity : 2
     * MemberTier : SILVERCARD
     * MemberLifetimeTier : SILVER
     */

    private String MemberTierDEsc;
    /**
     * The sample shows numeric values such as 50 and 2, but they are kept as text, so any
     * arithmetic needs the caller to parse them and to handle null or non-numeric input.
     */
    private String ExtensionPercent;
    private String ExtensionValidity;
    private String MemberTier;
    private String MemberLifetimeTier;

    /**
     * Not part of the sample block above, so an entry may leave it null.
     */
    private String RegistrationCycle;


    public String getMemberTierDEsc() {
        return MemberTierDEsc;
    }

    public void setMemberTierDEsc(String MemberTierDEsc) {
        this.MemberTierDEsc = MemberTierDEsc;
    }

    public String getExtensionPercent() {
        return ExtensionPercent;
    }

    public void setExtensionPercent(String ExtensionPercent) {
        this.ExtensionPercent = ExtensionPercent;
    }

    public String getExtensionValidity() {
        return ExtensionValidity;
    }

    public void setExtensionValidity(String ExtensionValidity) {
        this.ExtensionValidity = ExtensionValidity;
    }

    public String getMemberTier() {
        return MemberTier;
    }

    public void setMemberTier(String MemberTier) {
        this.MemberTier = MemberTier;
    }

    public String getMemberLifetimeTier() {
        return MemberLifetimeTier;
    }

    public void setMemberLifetimeTier(String MemberLifetimeTier) {
        this.MemberLifetimeTier = MemberLifetimeTier;
    }

    public String getRegistrationCycle() {
        return RegistrationCycle;
    }

    /**
     * The parameter is lower-case, so this assignment reaches the field without needing "this".
     */
    public void setRegistrationCycle(String registrationCycle) {
        RegistrationCycle = registrationCycle;
    }
}
