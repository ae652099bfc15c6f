/*
 * Describes one passenger and flight segment for an upgrade query, as private string fields with
 * plain getters and setters added to what FlightInfoBean provides. Each setter stores its argument
 * unchanged and each getter returns it, so every field is null until set. Some data also found in
 * UpgradeOrderDetailsModel has different names here, such as ticketNumber against ticket_no and
 * departureAirportCode against departure_airport. Values moving between the two classes therefore
 * have to be mapped field by field.
 */
package com.zalnolia.talrarix.model.special_serivce.upgrade;

import com.zalnolia.talrarix.model.FlightInfoBean;

/**
 * Extends FlightInfoBean, as UpgradeOrderDetailsModel does, so both share whatever that base class
 * declares while keeping separate field sets of their own.
 */
public class UpgradeQueryModel extends FlightInfoBean {

    private String userId;
    private String certType;
    private String certId;
    /**
     * Shares its name with the registerNumber that UpgradeBookModel inherits and fills from its
     * regNum argument; nothing in this class links the two.
     */
    private String registerNumber;
    private String passengerName;
    private String ticketNumber;

    /**
     * Segment fields start here, after the passenger identity fields above. Dates and times are
     * plain strings, so any ordering or comparison of them needs parsing by the caller.
     */
    private String carrierAirlineCode;
    private String departureAirportCode;
    private String arrivalAirportCode;
    private String departureDate;
    private String departureTime;
    private String arrivalDate;
    private String arrivalTime;
    /**
     * Some names match UpgradeOrderDetailsModel exactly (oldCabin, planeSize, mealCode,
     * planeCompany, dst_terminal, org_terminal, formatTime), while others differ, such as
     * flightNumber against flightNo.
     */
    private String oldCabin;
    private String flightNumber;
    private String planeSize;
    private String cabinId;

    private String mealCode;
    private String planeCompany;
    /**
     * Stored as strings, not booleans. This class neither checks nor limits their values, so
     * writers and readers must agree on the accepted text.
     */
    private String ifOrderExist;
    private String isInter;
    /**
     * The snake_case name carries into getDst_terminal and setDst_terminal, matching the accessor
     * names in UpgradeOrderDetailsModel.
     */
    private String dst_terminal;
    private String org_terminal;
    private String formatTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getCarrierAirlineCode() {
        return carrierAirlineCode;
    }

    public void setCarrierAirlineCode(String carrierAirlineCode) {
        this.carrierAirlineCode = carrierAirlineCode;
    }

    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public void setDepartureAirportCode(String departureAirportCode) {
        this.departureAirportCode = departureAirportCode;
    }

    public String getArrivalAirportCode() {
        return arrivalAirportCode;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        this.arrivalAirportCode = arrivalAirportCode;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getOldCabin() {
        return oldCabin;
    }

    public void setOldCabin(String oldCabin) {
        this.oldCabin = oldCabin;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getPlaneSize() {
        return planeSize;
    }

    public void setPlaneSize(String planeSize) {
        this.planeSize = planeSize;
    }

    public String getCabinId() {
        return cabinId;
    }

    public void setCabinId(String cabinId) {
        this.cabinId = cabinId;
    }

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public String getPlaneCompany() {
        return planeCompany;
    }

    public void setPlaneCompany(String planeCompany) {
        this.planeCompany = planeCompany;
    }

    public String getIfOrderExist() {
        return ifOrderExist;
    }

    public void setIfOrderExist(String ifOrderExist) {
        this.ifOrderExist = ifOrderExist;
    }

    public String getIsInter() {
        return isInter;
    }

    public void setIsInter(String isInter) {
        this.isInter = isInter;
    }


    public String getDst_terminal() {
        return dst_terminal;
    }

    public void setDst_terminal(String dst_terminal) {
        this.dst_terminal = dst_terminal;
    }

    public String getOrg_terminal() {
        return org_terminal;
    }

    public void setOrg_terminal(String org_terminal) {
        this.org_terminal = org_terminal;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }


}
