/*
 * Carries one flight ticket's details as plain text: flight number, dates and times, departure and
 * arrival airports, passenger and certificate data, order and ticket numbers, cabin and payment
 * fields, and a few flags. Every field is a String. Each getter and setter stores or returns its
 * field unchanged, with no parsing, trimming or validation, so a field reads as null until its
 * setter runs. The class is Serializable with a fixed serialVersionUID, and toString builds a
 * one-line text of most fields for display or logging.
 */
package com.neu.airchina.model;

import java.io.Serializable;

public class FlightTicket implements Serializable {

    /**
     * 起飞时间
     */
    private String flightStartTime;
    /**
     * 到达时间
     */
    private String flightEndTime;
    /**
     * 加价
     */
    private String upPrice;
    /**
     * These fields carry no checks. ticketNo and ticketNumber are two separate fields, so setting
     * one leaves the other as it was, and callers must read the one their source filled.
     */
    private String seniorCabin;
    private String seniorSeat;
    private String ticketNo;
    private String acceptDate;
    private String tourIndex;
    private String payType;
    private String ticketNumber;
    private String toCabinName;
    private String passengerName;
    private String emdNo;
    private String flag;
    private String airline;

    /**
     * passType, interFlag, shareFlag and mileage are Strings too. The flag fields accept any text
     * rather than a boolean, and mileage has to be parsed before any arithmetic.
     */
    private String passType;
    private String interFlag;
    private String shareFlag;
    private String mileage;
    /**
     * Fixed at 1L so the stream identifier stays the same when fields are added or removed. Java
     * serialization then leaves fields missing from an older stream as null and drops fields the
     * class no longer has, instead of failing with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 航班号
     */
    private String flightNo;

    /**
     * 飞行日期
     */

    private String flightDate;
    /**
     * 中转名称
     */
    private String connectName;
    /**
     * 到达日期
     */
    private String arrivalDate;
    /**
     * 起飞机场
     */
    private String org;
    /**
     * 到达机场
     */
    private String dst;

    /**
     * 证件类型
     */
    private String certType;
    /**
     * 证件号
     */
    private String certNo;
    /**
     * 订单号
     */
    private String orderNumber;

    /**
     * week is kept apart from flightDate. Nothing here derives it from the date, so the two agree
     * only if the caller sets both.
     */
    private String week;
    /**
     * Returns the mileage text as stored. A value such as "1200" must be parsed by the caller, and
     * null comes back if setMileage was never called.
     */
    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }



    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }
    public String getPassType() {
        return passType;
    }

    public void setPassType(String passType) {
        this.passType = passType;
    }

    public String getInterFlag() {
        return interFlag;
    }

    public void setInterFlag(String interFlag) {
        this.interFlag = interFlag;
    }

    public String getShareFlag() {
        return shareFlag;
    }

    public void setShareFlag(String shareFlag) {
        this.shareFlag = shareFlag;
    }
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
    public String getEmdNo() {
        return emdNo;
    }

    public void setEmdNo(String emdNo) {
        this.emdNo = emdNo;
    }
    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }
    public String getToCabinName() {
        return toCabinName;
    }

    public void setToCabinName(String toCabinName) {
        this.toCabinName = toCabinName;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getConnectName() {
        return connectName;
    }

    public void setConnectName(String connectName) {
        this.connectName = connectName;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getDst() {
        return dst;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    /**
     * Start and end times are separate strings with no format check, so their order or the
     * duration between them can only be worked out after the caller parses them.
     */
    public String getFlightStartTime() {
        return flightStartTime;
    }

    public void setFlightStartTime(String flightStartTime) {
        this.flightStartTime = flightStartTime;
    }

    public String getFlightEndTime() {
        return flightEndTime;
    }

    public void setFlightEndTime(String flightEndTime) {
        this.flightEndTime = flightEndTime;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * upPrice is text, so a value such as "50" has to be converted before it is added to any fare.
     */
    public String getUpPrice() {
        return upPrice;
    }

    public void setUpPrice(String upPrice) {
        this.upPrice = upPrice;
    }

    public String getSeniorCabin() {
        return seniorCabin;
    }

    public void setSeniorCabin(String seniorCabin) {
        this.seniorCabin = seniorCabin;
    }

    public String getSeniorSeat() {
        return seniorSeat;
    }

    public void setSeniorSeat(String seniorSeat) {
        this.seniorSeat = seniorSeat;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getAcceptDate() {
        return acceptDate;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getTourIndex() {
        return tourIndex;
    }

    public void setTourIndex(String tourIndex) {
        this.tourIndex = tourIndex;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    @Override
    public String toString() {
        // Joins the fields in a fixed order from flightNo through flag, and a null field prints as
        // the word null. airline, passType, interFlag, shareFlag and mileage are not part of this
        // text, so a new field appears here only if it is added to the chain.
        return "FlightTicket [flightNo=" + flightNo + ", flightDate="
                + flightDate + ", arrivalDate=" + arrivalDate + ", connectName="
                + connectName + ", org=" + org + ", dst=" + dst
                + ", flightStartTime=" + flightStartTime + ", flightEndTime="
                + flightEndTime + ", certType=" + certType + ", certNo="
                + certNo + ", orderNumber=" + orderNumber + ", upPrice="
                + upPrice + ", seniorCabin=" + seniorCabin + ", seniorSeat="
                + seniorSeat + ", ticketNo=" + ticketNo + ", acceptDate="
                + acceptDate + ", week=" + week + ", tourIndex=" + tourIndex
                + ", payType=" + payType + ", ticketNumber=" + ticketNumber
                + ", toCabinName=" + toCabinName + ", passengerName="
                + passengerName + ", emdNo=" + emdNo + ", flag=" + flag + "]";
    }


}
