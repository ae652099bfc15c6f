/*
 * Serializable record of one passenger, with Chinese and English names, identity documents, card
 * and id fields, and display values. Most getters return the raw field. getCnName, getEnName and
 * getIdCard instead build their result through TextHelper.emptyIfBlank.
 */
package com.zalnolia.talrarix.model.special_serivce;

import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;

public class KvSeatModel implements Serializable {
    private String AGENTID;
    private String lastNameEN;
    private String firstNameEN;
    private String KVID;
    private String passport;
    private String showName;
    private String lastNameCN;
    private String ENINITIAL;
    private String idCard;
    private String firstNameCN;
    private String vipCard;

    public String getAGENTID() {
        return AGENTID;
    }

    public String getCnName(){
        // Joins the last name and then the first Chinese name with no separator; for example,
        // lastNameCN "A" and firstNameCN "B" give "AB".
        return TextHelper.emptyIfBlank(lastNameCN) + TextHelper.emptyIfBlank(firstNameCN);
    }

    public String getENINITIAL() {
        return ENINITIAL;
    }

    public String getEnName(){
        // Always puts one space between the last and first English names, so the result contains
        // at least that space even when both parts are missing.
        return TextHelper.emptyIfBlank(lastNameEN) + " " + TextHelper.emptyIfBlank(firstNameEN);
    }

    public String getFirstNameCN() {
        return firstNameCN;
    }

    public String getFirstNameEN() {
        return firstNameEN;
    }

    public String getIdCard() {
        // Unlike the plain getters, passes idCard through emptyIfBlank instead of returning the
        // field as stored.
        return TextHelper.emptyIfBlank(idCard);
    }

    public String getKVID() {
        return KVID;
    }

    public String getLastNameCN() {
        return lastNameCN;
    }

    public String getLastNameEN() {
        return lastNameEN;
    }

    public String getPassport() {
        return passport;
    }

    public String getShowName() {
        return showName;
    }

    public String getVipCard() {
        return vipCard;
    }

    public void setAGENTID(String AGENTID) {
        this.AGENTID = AGENTID;
    }

    public void setENINITIAL(String ENINITIAL) {
        this.ENINITIAL = ENINITIAL;
    }

    public void setFirstNameCN(String firstNameCN) {
        this.firstNameCN = firstNameCN;
    }

    public void setFirstNameEN(String firstNameEN) {
        this.firstNameEN = firstNameEN;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setKVID(String KVID) {
        this.KVID = KVID;
    }

    public void setLastNameCN(String lastNameCN) {
        this.lastNameCN = lastNameCN;
    }

    public void setLastNameEN(String lastNameEN) {
        this.lastNameEN = lastNameEN;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setVipCard(String vipCard) {
        this.vipCard = vipCard;
    }
}
