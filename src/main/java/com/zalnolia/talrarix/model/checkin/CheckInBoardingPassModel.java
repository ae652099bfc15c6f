/*
 * Serializable holder for boarding-pass data in which every field is a String with a plain setter
 * and getter. Each getter returns its field through StringUtils2.safeString rather than raw, while
 * each setter stores exactly what it is given, null included. The conversion therefore happens on
 * every read, and the stored value keeps whatever the caller set. There is no validation or
 * cross-field check, so related values such as the fares, taxes and currency code are independent
 * strings that callers must combine themselves.
 */
package com.zalnolia.talrarix.model.checkin;

import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.io.Serializable;

public class CheckInBoardingPassModel implements Serializable {

    private String mealCodeName;
    private String level;
    private String psrName;
    /**
     * Fare and tax amounts are kept as text; any arithmetic or comparison needs parsing by the
     * caller, and currencyCode is stored separately with nothing here tying it to these amounts.
     */
    private String totalFare;
    private String baseFare;
    private String taxes;
    private String cardlevel;
    private String planeSizeName;
    private String seatNO;
    private String orgCity;
    private String boardingTime;
    private String currencyCode;
    private String boardStream;
    private String flightDate;
    private String boardingGateNumber;
    private String cardAirline;
    /**
     * flightNO, fltNO and carrFlightNO are three separate fields with their own accessors; setting
     * one leaves the others untouched.
     */
    private String carrFlightNO;
    private String flightTime;
    private String dstCity;
    private String toTerminal;
    private String tourClass;
    private String cabinType;
    private String boardingNumber;
    private String org;
    private String fromTerminal;
    private String flightNO;
    private String dst;
    private String tourIndex;
    private String areaCode;
    private String fltNO;
    private String planeStyle;
    /**
     * ifMeal, if_addwallet and if_verificationseal are flags held as strings, so tests on them are
     * string comparisons rather than boolean checks.
     */
    private String ifMeal;
    private String cardNo;
    private String psrEnName;
    /**
     * Carries its payload as a single String; the getter treats it like the other fields and does
     * no decoding.
     */
    private String ebpImgByteStr;
    private String if_addwallet;
    private String tkTNumber;
    private String mobileNO;
    private String ediFlag;
    private String if_verificationseal;
    private String adcCode;
    private String prompt;

    /**
     * Like each getter here, returns the field through StringUtils2.safeString instead of the raw
     * field, so callers never read the stored value directly.
     */
    public String getIfMeal() {
        return StringUtils2.safeString(ifMeal);
    }

    /**
     * Stores the value unchanged; any conversion is left to the getter.
     */
    public void setIfMeal(String ifMeal) {
        this.ifMeal = ifMeal;
    }

    public String getAdcCode() {
        return StringUtils2.safeString(adcCode);
    }

    public void setAdcCode(String adcCode) {
        this.adcCode = adcCode;
    }

    public String getEdiFlag() {
        return StringUtils2.safeString(ediFlag);
    }

    public void setEdiFlag(String ediFlag) {
        this.ediFlag = ediFlag;
    }

    public String getMobileNO() {
        return StringUtils2.safeString(mobileNO);
    }

    public void setMobileNO(String mobileNO) {
        this.mobileNO = mobileNO;
    }

    public String getAreaCode() {
        return StringUtils2.safeString(areaCode);
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getTourIndex() {
        return StringUtils2.safeString(tourIndex);
    }

    public void setTourIndex(String tourIndex) {
        this.tourIndex = tourIndex;
    }

    public String getCardAirline() {
        return StringUtils2.safeString(cardAirline);
    }

    public void setCardAirline(String cardAirline) {
        this.cardAirline = cardAirline;
    }

    /**
     * Returned as text; a caller needing a number must parse it and handle a non-numeric value
     * itself.
     */
    public String getTotalFare() {
        return StringUtils2.safeString(totalFare);
    }

    public void setTotalFare(String totalFare) {
        this.totalFare = totalFare;
    }

    public String getBaseFare() {
        return StringUtils2.safeString(baseFare);
    }

    public void setBaseFare(String baseFare) {
        this.baseFare = baseFare;
    }

    public String getDst() {
        return StringUtils2.safeString(dst);
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    public String getBoardStream() {
        return StringUtils2.safeString(boardStream);
    }

    public void setBoardStream(String boardStream) {
        this.boardStream = boardStream;
    }

    public String getOrgCity() {
        return StringUtils2.safeString(orgCity);
    }

    public void setOrgCity(String orgCity) {
        this.orgCity = orgCity;
    }

    public String getTourClass() {
        return StringUtils2.safeString(tourClass);
    }

    public void setTourClass(String tourClass) {
        this.tourClass = tourClass;
    }

    public String getTaxes() {
        return StringUtils2.safeString(taxes);
    }

    public void setTaxes(String taxes) {
        this.taxes = taxes;
    }

    public String getFromTerminal() {
        return StringUtils2.safeString(fromTerminal);
    }

    public void setFromTerminal(String fromTerminal) {
        this.fromTerminal = fromTerminal;
    }

    public String getBoardingGateNumber() {
        return StringUtils2.safeString(boardingGateNumber);
    }

    public void setBoardingGateNumber(String boardingGateNumber) {
        this.boardingGateNumber = boardingGateNumber;
    }

    public String getPsrEnName() {
        return StringUtils2.safeString(psrEnName);
    }

    public void setPsrEnName(String psrEnName) {
        this.psrEnName = psrEnName;
    }

    public String getCabinType() {
        return StringUtils2.safeString(cabinType);
    }

    public void setCabinType(String cabinType) {
        this.cabinType = cabinType;
    }

    public String getBoardingTime() {
        return StringUtils2.safeString(boardingTime);
    }

    public void setBoardingTime(String boardingTime) {
        this.boardingTime = boardingTime;
    }

    public String getCardNo() {
        return StringUtils2.safeString(cardNo);
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * The getter applies safeString to this payload the same way as to the short text fields.
     */
    public String getEbpImgByteStr() {
        return StringUtils2.safeString(ebpImgByteStr);
    }

    public void setEbpImgByteStr(String ebpImgByteStr) {
        this.ebpImgByteStr = ebpImgByteStr;
    }

    public String getTkTNumber() {
        return StringUtils2.safeString(tkTNumber);
    }

    public void setTkTNumber(String tkTNumber) {
        this.tkTNumber = tkTNumber;
    }

    public String getMealCodeName() {
        return StringUtils2.safeString(mealCodeName);
    }

    public void setMealCodeName(String mealCodeName) {
        this.mealCodeName = mealCodeName;
    }

    /**
     * The accessor keeps the field's underscore, so java.beans naming yields the property
     * if_verificationseal rather than a camel-case name.
     */
    public String getIf_verificationseal() {
        return StringUtils2.safeString(if_verificationseal);
    }

    public void setIf_verificationseal(String if_verificationseal) {
        this.if_verificationseal = if_verificationseal;
    }

    /**
     * Same underscore naming as getIf_verificationseal, giving the property if_addwallet.
     */
    public String getIf_addwallet() {
        return StringUtils2.safeString(if_addwallet);
    }

    public void setIf_addwallet(String if_addwallet) {
        this.if_addwallet = if_addwallet;
    }

    public String getFlightNO() {
        return StringUtils2.safeString(flightNO);
    }

    public void setFlightNO(String flightNO) {
        this.flightNO = flightNO;
    }

    public String getPlaneStyle() {
        return StringUtils2.safeString(planeStyle);
    }

    public void setPlaneStyle(String planeStyle) {
        this.planeStyle = planeStyle;
    }

    public String getPsrName() {
        return StringUtils2.safeString(psrName);
    }

    public void setPsrName(String psrName) {
        this.psrName = psrName;
    }

    public String getCardlevel() {
        return StringUtils2.safeString(cardlevel);
    }

    public void setCardlevel(String cardlevel) {
        this.cardlevel = cardlevel;
    }

    public String getFlightDate() {
        return StringUtils2.safeString(flightDate);
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public String getBoardingNumber() {
        return StringUtils2.safeString(boardingNumber);
    }

    public void setBoardingNumber(String boardingNumber) {
        this.boardingNumber = boardingNumber;
    }

    public String getOrg() {
        return StringUtils2.safeString(org);
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getLevel() {
        return StringUtils2.safeString(level);
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPlaneSizeName() {
        return StringUtils2.safeString(planeSizeName);
    }

    public void setPlaneSizeName(String planeSizeName) {
        this.planeSizeName = planeSizeName;
    }

    /**
     * Independent of getFlightNO and getFltNO; nothing here keeps the three in step.
     */
    public String getCarrFlightNO() {
        return StringUtils2.safeString(carrFlightNO);
    }

    public void setCarrFlightNO(String carrFlightNO) {
        this.carrFlightNO = carrFlightNO;
    }

    public String getToTerminal() {
        return StringUtils2.safeString(toTerminal);
    }

    public void setToTerminal(String toTerminal) {
        this.toTerminal = toTerminal;
    }

    public String getSeatNO() {
        return StringUtils2.safeString(seatNO);
    }

    public void setSeatNO(String seatNO) {
        this.seatNO = seatNO;
    }

    public String getFlightTime() {
        return StringUtils2.safeString(flightTime);
    }

    public void setFlightTime(String flightTime) {
        this.flightTime = flightTime;
    }

    public String getPrompt() {
        return StringUtils2.safeString(prompt);
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getCurrencyCode() {
        return StringUtils2.safeString(currencyCode);
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getFltNO() {
        return StringUtils2.safeString(fltNO);
    }

    public void setFltNO(String fltNO) {
        this.fltNO = fltNO;
    }

    /**
     * dstCity is held apart from dst and never derived from it; both must be set separately.
     */
    public String getDstCity() {
        return StringUtils2.safeString(dstCity);
    }

    public void setDstCity(String dstCity) {
        this.dstCity = dstCity;
    }
}
