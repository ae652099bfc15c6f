/*
 * Holds the check-in data for one boarding pass as plain mutable properties. Nearly every value is
 * a String, plus one ResponseMap. Each getter returns its field and each setter overwrites it.
 * Nothing is validated, converted or defaulted, so every property stays null until its setter
 * runs, and any format rules belong to the code that fills or reads the bean. Setters may be
 * called in any order and any number of times, and the last call wins. Because the class is
 * Serializable, the whole object, including the ResponseMap reference, is written out when it is
 * serialized.
 */
package com.zalnolia.talrarix.model.checkin;

import app.net.ResponseMap;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class CheckInBoardingPassBean implements Serializable{
	
	/**
	 * Every String field is stored exactly as given, including null or empty text; none is
	 * trimmed, parsed or checked against another field.
	 */
	private String adcCode;
	private String arrivaldate;
	private String arrivaltime;
	private String boardingNumber;
	private String boardingTime;
	private String dst;
	/**
	 * flightNO, fltNO and carrFlightNO are independent fields, and setting one never updates the
	 * others, so code that needs them to agree must set each one itself.
	 */
	private String flightNO;
	private String flightTime;
	private String flightDate;
	private String fltNO;
	/**
	 * fltTime is likewise separate from flightTime, and flightDate has no link to either.
	 */
	private String fltTime;
	private String carrFlightNO;
	private String org;
	private String psrName;
	private String cardNo;
	private String passengerType;
	private String seatNO;
	private String cardlevel;
	private String level;
	private String mealCodeName;
	private String tourClass;
	
	private String planeSizeName;
	/**
	 * The fare values are kept as text, so this class does no arithmetic or currency handling. A
	 * caller that compares or sums them must parse them itself and decide what to do with null or
	 * non-numeric text.
	 */
	private String totalFare;
	private String baseFare;
	private String taxes;
	private String currencyCode;
	private String popup;
	private String prompt;
	private String areaCode;
	private String sitVarState;
	private String boardingGateNumber;
	private String isChangeSeats;
	private String cardAirline;
	private String cabinType;
	private String psrEnName;
	private String planeStyle;
	private String planeCompanyName;
	private String fromTerminal;

	/**
	 * These accessors sit between field declarations, but Java ignores member order, so they
	 * behave like every other getter and setter pair here.
	 */
	public String getSitVarState(){
		return sitVarState;
	}
	public void setSitVarState(String sitVarState){
		this.sitVarState = sitVarState;
	}
	/**
	 * toTerminal is an ordinary field despite appearing after the accessors above, and its getter
	 * and setter are further down.
	 */
	private String toTerminal;
	
	private String extraSeat;
	private String ifMeal;
	private String tkTNumber;
	/**
	 * The if_ fields, ifMeal, extraSeat and isChangeSeats hold their values as Strings rather than
	 * booleans, so this class imposes no set of allowed values and readers must compare the text
	 * themselves.
	 */
	private String if_photo_album;
	private String if_verificationseal;
	/**
	 * ebpImgByteStr and newEbpImgByteStr are two separate Strings. Nothing here decodes them or
	 * keeps them in step, and a large value is carried in full whenever the bean is serialized.
	 */
	private String ebpImgByteStr;
	
	private String newEbpImgByteStr;
	private String if_addwallet;
	
	
	private String notSupportMsg;
	
	private String netFLag;
	private String netUrl;
	private String netDes;
	
	private String ediFlag;
	
	/**
	 * upgMap is the only field that is not a String. As a non-transient field of a Serializable
	 * class, it lets serialization succeed only if the object stored here is null or itself
	 * serializable; otherwise a NotSerializableException is thrown.
	 */
	private ResponseMap upgMap;
	
	private String mobileNO;

	private String boardStream;
	
	private String tourIndex;

	public String getTourIndex() {
		return tourIndex;
	}

	public void setTourIndex(String tourIndex) {
		this.tourIndex = tourIndex;
	}

	public String getBoardStream() {
		return boardStream;
	}

	public void setBoardStream(String boardStream) {
		this.boardStream = boardStream;
	}

	public String getMobileNO() {
		return mobileNO;
	}

	public void setMobileNO(String mobileNO) {
		this.mobileNO = mobileNO;
	}
	public String getAdcCode() {
		return adcCode;
	}

	public String getArrivaldate(){
		return arrivaldate;
	}

	public String getArrivaltime(){
		return arrivaltime;
	}

	public String getBoardingNumber() {
		return boardingNumber;
	}

	public String getBoardingTime() {
		return boardingTime;
	}

	public String getDst() {
		return dst;
	}

	public String getFlightNO() {
		return flightNO;
	}

	public String getFlightTime() {
		return flightTime;
	}

	public String getFlightDate() {
		return flightDate;
	}

	public String getFltNO() {
		return fltNO;
	}

	public String getFltTime() {
		return fltTime;
	}

	public String getCarrFlightNO() {
		return carrFlightNO;
	}

	public String getOrg() {
		return org;
	}

	public String getPsrName() {
		return psrName;
	}

	public String getCardNo() {
		return cardNo;
	}

	public String getPassengerType() {
		return passengerType;
	}

	public String getSeatNO() {
		return seatNO;
	}

	public String getCardlevel() {
		return cardlevel;
	}

	public String getLevel() {
		return level;
	}

	public String getMealCodeName() {
		return mealCodeName;
	}

	public String getTourClass() {
		return tourClass;
	}

	public String getPlaneSizeName() {
		return planeSizeName;
	}

	public String getTotalFare() {
		return totalFare;
	}

	public String getBaseFare() {
		return baseFare;
	}

	public String getTaxes() {
		return taxes;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getPopup() {
		return popup;
	}

	public String getPrompt() {
		return prompt;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public String getBoardingGateNumber() {
		return boardingGateNumber;
	}

	public String getIsChangeSeats() {
		return isChangeSeats;
	}

	public String getCardAirline() {
		return cardAirline;
	}

	public String getCabinType() {
		return cabinType;
	}

	public String getPsrEnName() {
		return psrEnName;
	}

	public String getPlaneStyle() {
		return planeStyle;
	}

	public String getPlaneCompanyName() {
		return planeCompanyName;
	}

	public String getFromTerminal() {
		return fromTerminal;
	}

	public String getToTerminal() {
		return toTerminal;
	}

	public String getExtraSeat() {
		return extraSeat;
	}

	public String getIfMeal() {
		return ifMeal;
	}

	public String getTkTNumber() {
		return tkTNumber;
	}

	public String getIf_photo_album() {
		return if_photo_album;
	}

	public String getIf_verificationseal() {
		return if_verificationseal;
	}

	public String getEbpImgByteStr() {
		return ebpImgByteStr;
	}

	public String getIf_addwallet() {
		return if_addwallet;
	}

	public String getNotSupportMsg() {
		return notSupportMsg;
	}

	public String getNetFLag() {
		return netFLag;
	}

	public String getNetUrl() {
		return netUrl;
	}

	public String getNetDes() {
		return netDes;
	}

	public String getEdiFlag() {
		return ediFlag;
	}

	public String getNewEbpImgByteStr() {
		return newEbpImgByteStr;
	}

	/**
	 * Returns the stored ResponseMap reference itself, not a copy, so any change a caller makes to
	 * that object is also seen through this bean.
	 */
	public ResponseMap getUpgMap() {
		return upgMap;
	}

	public void setAdcCode(String adcCode) {
		this.adcCode = adcCode;
	}

	public void setArrivaldate(String arrivaldate){
		this.arrivaldate = arrivaldate;
	}

	public void setArrivaltime(String arrivaltime){
		this.arrivaltime = arrivaltime;
	}

	public void setBoardingNumber(String boardingNumber) {
		this.boardingNumber = boardingNumber;
	}

	public void setBoardingTime(String boardingTime) {
		this.boardingTime = boardingTime;
	}

	public void setDst(String dst) {
		this.dst = dst;
	}

	public void setFlightNO(String flightNO) {
		this.flightNO = flightNO;
	}

	public void setFlightTime(String flightTime) {
		this.flightTime = flightTime;
	}

	public void setFlightDate(String flightDate) {
		this.flightDate = flightDate;
	}

	public void setFltNO(String fltNO) {
		this.fltNO = fltNO;
	}

	public void setFltTime(String fltTime) {
		this.fltTime = fltTime;
	}

	public void setCarrFlightNO(String carrFlightNO) {
		this.carrFlightNO = carrFlightNO;
	}

	public void setOrg(String org) {
		this.org = org;
	}

	public void setPsrName(String psrName) {
		this.psrName = psrName;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setPassengerType(String passengerType) {
		this.passengerType = passengerType;
	}

	public void setSeatNO(String seatNO) {
		this.seatNO = seatNO;
	}

	public void setCardlevel(String cardlevel) {
		this.cardlevel = cardlevel;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setMealCodeName(String mealCodeName) {
		this.mealCodeName = mealCodeName;
	}

	public void setTourClass(String tourClass) {
		this.tourClass = tourClass;
	}

	public void setPlaneSizeName(String planeSizeName) {
		this.planeSizeName = planeSizeName;
	}

	public void setTotalFare(String totalFare) {
		this.totalFare = totalFare;
	}

	public void setBaseFare(String baseFare) {
		this.baseFare = baseFare;
	}

	public void setTaxes(String taxes) {
		this.taxes = taxes;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setPopup(String popup) {
		this.popup = popup;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public void setBoardingGateNumber(String boardingGateNumber) {
		this.boardingGateNumber = boardingGateNumber;
	}

	public void setIsChangeSeats(String isChangeSeats) {
		this.isChangeSeats = isChangeSeats;
	}

	public void setCardAirline(String cardAirline) {
		this.cardAirline = cardAirline;
	}

	public void setCabinType(String cabinType) {
		this.cabinType = cabinType;
	}

	public void setPsrEnName(String psrEnName) {
		this.psrEnName = psrEnName;
	}

	public void setPlaneStyle(String planeStyle) {
		this.planeStyle = planeStyle;
	}

	public void setPlaneCompanyName(String planeCompanyName) {
		this.planeCompanyName = planeCompanyName;
	}

	public void setFromTerminal(String fromTerminal) {
		this.fromTerminal = fromTerminal;
	}

	public void setToTerminal(String toTerminal) {
		this.toTerminal = toTerminal;
	}

	public void setExtraSeat(String extraSeat) {
		this.extraSeat = extraSeat;
	}

	public void setIfMeal(String ifMeal) {
		this.ifMeal = ifMeal;
	}

	public void setTkTNumber(String tkTNumber) {
		this.tkTNumber = tkTNumber;
	}

	public void setIf_photo_album(String if_photo_album) {
		this.if_photo_album = if_photo_album;
	}

	public void setIf_verificationseal(String if_verificationseal) {
		this.if_verificationseal = if_verificationseal;
	}

	/**
	 * Replaces only this image string; newEbpImgByteStr keeps whatever value it had, because the
	 * two setters are independent.
	 */
	public void setEbpImgByteStr(String ebpImgByteStr) {
		this.ebpImgByteStr = ebpImgByteStr;
	}

	public void setIf_addwallet(String if_addwallet) {
		this.if_addwallet = if_addwallet;
	}

	public void setNotSupportMsg(String notSupportMsg) {
		this.notSupportMsg = notSupportMsg;
	}

	public void setNetFLag(String netFLag) {
		this.netFLag = netFLag;
	}

	public void setNetUrl(String netUrl) {
		this.netUrl = netUrl;
	}

	public void setNetDes(String netDes) {
		this.netDes = netDes;
	}

	public void setEdiFlag(String ediFlag) {
		this.ediFlag = ediFlag;
	}

	public void setNewEbpImgByteStr(String newEbpImgByteStr) {
		this.newEbpImgByteStr = newEbpImgByteStr;
	}

	/**
	 * Stores the reference as given, with no copy and no null check. Passing null clears the
	 * value, and the caller keeps sharing the same ResponseMap instance with this bean.
	 */
	public void setUpgMap(ResponseMap upgMap) {
		this.upgMap = upgMap;
	}
}
