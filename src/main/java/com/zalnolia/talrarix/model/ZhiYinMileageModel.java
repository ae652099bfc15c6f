/*
 * Holds one member's mileage account as strings plus a list of per-entry records, extends Result,
 * and is Serializable so the whole object can be passed along. Setters store values as given and
 * getters return them unchanged, except the current-year expiring mileage getter, which
 * substitutes a default.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ZhiYinMileageModel extends Result implements Serializable {
    //  Y全币 G金 S银 N普通

    /**
     * crmUserLevel : 6 :Crm会员等级
     */
    private String crmUserLevel;
    /**
     * CurrExpireMileage : 0 :当年到期里程
     */
    private String CurrExpireMileage;
    /**
     * infos : [{"mileageDate":"","mileageValue":0,"mileageDescribe":""}] :里程值集合
     */
    private ArrayList<MemberEquityModel> infos;
    /**
     * memberNumber :会员号
     */
    private String memberNumber;
    /**
     * mileage : 20016 :会员里程
     */
    private String mileage;
    /**
     * userLevel : S :会员等级
     */
    private String userLevel;

    public String getCrmUserLevel() {
        return crmUserLevel;
    }

    /**
     * Returns "0" when the field was never set or was set to null, so callers can show or parse it
     * without a null check; the other getters, mileage included, have no such default.
     */
    public String getCurrExpireMileage() {
        return CurrExpireMileage == null ? "0" : CurrExpireMileage;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this model.
     */
    public ArrayList<MemberEquityModel> getInfos() {
        return infos;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public String getMileage() {
        return mileage;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setCrmUserLevel(String crmUserLevel) {
        this.crmUserLevel = crmUserLevel;
    }

    public void setCurrExpireMileage(String currExpireMileage) {
        CurrExpireMileage = currExpireMileage;
    }

    public void setInfos(ArrayList<MemberEquityModel> infos) {
        this.infos = infos;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

}
