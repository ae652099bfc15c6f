/*
 * Check-in itinerary record that extends FlightInfoBean with string fields for route, times,
 * ticket, passenger and connection details, plus a map of connection data. Getters return the
 * stored field as is, null included, whereas CheckInBoardingPassModel passes its fields through
 * StringUtils2.safeString. The ticket-number field is served by two getter and setter pairs that
 * differ only in the case of one letter, and both pairs read and write the same field. Nothing
 * here ties fields together, so related values such as fromCity and from_city_desc must be kept
 * consistent by whoever sets them.
 */
package com.zalnolia.talrarix.model.checkin;

import com.zalnolia.talrarix.model.FlightInfoBean;

import java.util.Map;

public class CheckInTravelModel extends FlightInfoBean {

    private String connectFlag;
    private String flightNumber;
    private String status;
    private String carrCompanyCode;
    /**
     * Weekday text, day count, tour date and tour times are all held as strings; this class parses
     * none of them.
     */
    private String week_string;
    private String tourClass;
    private String fromTerminal;
    private String companyCode;
    private String arriveDate;
    private String carryFlightNo;
    private String to_city_desc;
    private String ediFlag;
    private String ifOpen;
    private String from_air_port_desc;
    private String toCity;
    private String transferT;
    private String to_air_port_desc;
    private String ediStatus;
    private String passengerName;
    private String ifSelf;
    private String flightModel;
    private String connectInput;
    /**
     * One field backs both gettKTNumber/settKTNumber and getTKTNumber/setTKTNumber, so a value
     * written through either pair is read back through the other.
     */
    private String tKTNumber;
    private String from_city_desc;
    private String days;
    private String modelType;
    private String toCityStatus;
    private String certNO;
    private String fromCity;
    private String toTerminal;
    private String connectOutput;
    private String tourIndex;
    private String connTwoarr;
    /**
     * Holds whatever map reference the setter receives; no copy is made, so later changes to that
     * map by the caller show through getConnMap.
     */
    private Map<String, Object> connMap;
    private String isInter;
    private String ediCarrFligheNo;
    private String tourDate;
    private String tourFromTime;
    private String tourToTime;


    /**
     * Under java.beans naming this pair describes a property named tKTNumber, while getTKTNumber
     * and setTKTNumber describe TKTNumber, both over the same field.
     */
    public String gettKTNumber() {
        return tKTNumber;
    }

    public void settKTNumber(String tKTNumber) {
        this.tKTNumber = tKTNumber;
    }

    /**
     * Returns the stored map itself, so a caller can change the model's connection data through
     * it.
     */
    public Map<String, Object> getConnMap() {
        return connMap;
    }

    public void setConnMap(Map<String, Object> connMap) {
        this.connMap = connMap;
    }

    /**
     * The descriptive city and airport fields are kept apart from fromCity and toCity; neither is
     * filled from the other.
     */
    public String getFrom_city_desc() {
        return from_city_desc;
    }

    public void setFrom_city_desc(String from_city_desc) {
        this.from_city_desc = from_city_desc;
    }

    public String getFrom_air_port_desc() {
        return from_air_port_desc;
    }

    public void setFrom_air_port_desc(String from_air_port_desc) {
        this.from_air_port_desc = from_air_port_desc;
    }

    public String getTo_city_desc() {
        return to_city_desc;
    }

    public void setTo_city_desc(String to_city_desc) {
        this.to_city_desc = to_city_desc;
    }

    public String getTo_air_port_desc() {
        return to_air_port_desc;
    }

    public void setTo_air_port_desc(String to_air_port_desc) {
        this.to_air_port_desc = to_air_port_desc;
    }

    public String getWeek_string() {
        return week_string;
    }

    public void setWeek_string(String week_string) {
        this.week_string = week_string;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getConnectInput() {
        return connectInput;
    }

    public void setConnectInput(String connectInput) {
        this.connectInput = connectInput;
    }

    public String getTourClass() {
        return tourClass;
    }

    public void setTourClass(String tourClass) {
        this.tourClass = tourClass;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getFromTerminal() {
        return fromTerminal;
    }

    public void setFromTerminal(String fromTerminal) {
        this.fromTerminal = fromTerminal;
    }

    /**
     * Second accessor pair over tKTNumber, identical in effect to gettKTNumber.
     */
    public String getTKTNumber() {
        return tKTNumber;
    }

    public void setTKTNumber(String tKTNumber) {
        this.tKTNumber = tKTNumber;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public String getIfOpen() {
        return ifOpen;
    }

    public void setIfOpen(String ifOpen) {
        this.ifOpen = ifOpen;
    }

    public String getTransferT() {
        return transferT;
    }

    public void setTransferT(String transferT) {
        this.transferT = transferT;
    }

    public String getIfSelf() {
        return ifSelf;
    }

    public void setIfSelf(String ifSelf) {
        this.ifSelf = ifSelf;
    }

    public String getEdiCarrFligheNo() {
        return ediCarrFligheNo;
    }

    public void setEdiCarrFligheNo(String ediCarrFligheNo) {
        this.ediCarrFligheNo = ediCarrFligheNo;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getConnectOutput() {
        return connectOutput;
    }

    public void setConnectOutput(String connectOutput) {
        this.connectOutput = connectOutput;
    }

    public String getCarryFlightNo() {
        return carryFlightNo;
    }

    public void setCarryFlightNo(String carryFlightNo) {
        this.carryFlightNo = carryFlightNo;
    }

    public String getCarrCompanyCode() {
        return carrCompanyCode;
    }

    public void setCarrCompanyCode(String carrCompanyCode) {
        this.carrCompanyCode = carrCompanyCode;
    }

    public String getTourFromTime() {
        return tourFromTime;
    }

    public void setTourFromTime(String tourFromTime) {
        this.tourFromTime = tourFromTime;
    }

    /**
     * isInter is a string, not a boolean, so callers compare it as text.
     */
    public String getIsInter() {
        return isInter;
    }

    public void setIsInter(String isInter) {
        this.isInter = isInter;
    }

    public String getToTerminal() {
        return toTerminal;
    }

    public void setToTerminal(String toTerminal) {
        this.toTerminal = toTerminal;
    }

    public String getToCityStatus() {
        return toCityStatus;
    }

    public void setToCityStatus(String toCityStatus) {
        this.toCityStatus = toCityStatus;
    }

    public String getFlightModel() {
        return flightModel;
    }

    public void setFlightModel(String flightModel) {
        this.flightModel = flightModel;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getTourIndex() {
        return tourIndex;
    }

    public void setTourIndex(String tourIndex) {
        this.tourIndex = tourIndex;
    }

    public String getTourToTime() {
        return tourToTime;
    }

    public void setTourToTime(String tourToTime) {
        this.tourToTime = tourToTime;
    }

    public String getConnTwoarr() {
        return connTwoarr;
    }

    public void setConnTwoarr(String connTwoarr) {
        this.connTwoarr = connTwoarr;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public String getCertNO() {
        return certNO;
    }

    public void setCertNO(String certNO) {
        this.certNO = certNO;
    }

    public String getTourDate() {
        return tourDate;
    }

    public void setTourDate(String tourDate) {
        this.tourDate = tourDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    /**
     * This ediFlag is a separate field from ediStatus and from CheckInBoardingPassModel's ediFlag;
     * nothing here relates them.
     */
    public String getEdiFlag() {
        return ediFlag;
    }

    public void setEdiFlag(String ediFlag) {
        this.ediFlag = ediFlag;
    }

    public String getConnectFlag() {
        return connectFlag;
    }

    public void setConnectFlag(String connectFlag) {
        this.connectFlag = connectFlag;
    }

    /**
     * Returns ediStatus raw, null included, with no link to getEdiFlag.
     */
    public String getEdiStatus() {
        return ediStatus;
    }

    public void setEdiStatus(String ediStatus) {
        this.ediStatus = ediStatus;
    }

}
