/*
 * Holds one passenger's seat-service entry for a flight as twenty private strings: flight and
 * route, dates and times, passenger and certificate, service codes, currency and seat totals. Each
 * field has one plain getter and one setter. It adds no behaviour and implements neither
 * Serializable nor Parcelable, so it cannot be put into an Intent or Bundle as an object without
 * first converting it.
 */
package com.zalnolia.talrarix.model.special_serivce.more_seat;

public class MoreSeatInfoModel {
    /**
     * Every value is a string, including counts, the accepted flag and codes, and all start as
     * null.
     */
    private String carrFlightNo;
    private String departCityCode;
    private String arriCityCode;
    /**
     * Departure and arrival dates and times are split into separate fields, so a full timestamp
     * needs the date and time joined.
     */
    private String departDate;
    private String departTime;
    private String arriDate;
    private String arriTime;
    private String psrName;
    /**
     * The certificate number and type are separate strings, and neither is checked against the
     * other.
     */
    private String certID;
    private String serviceClass;
    /**
     * This is a string rather than a boolean, so callers compare its text. Boolean.parseBoolean
     * would treat anything other than "true", ignoring case, as false.
     */
    private String isAccepted;
    private String passengerType;
    private String serviceId;
    private String seatLocation;
    private String subCode;
    private String currCode;
    private String serviceName;
    private String certType;
    /**
     * total and totalSeats are text, so comparing or adding them requires parsing.
     * Integer.parseInt turns "3" into 3 but throws NumberFormatException on " 3" with a space, on
     * "" and on null.
     */
    private String total;
    private String totalSeats;




    /**
     * The accessors are ordered alphabetically rather than by field order. Each returns its field
     * as is, or null if unset.
     */
    public String getArriCityCode() {
        return arriCityCode;
    }

    public String getArriDate() {
        return arriDate;
    }

    public String getArriTime() {
        return arriTime;
    }

    public String getCarrFlightNo() {
        return carrFlightNo;
    }

    public String getCertID() {
        return certID;
    }

    public String getCertType() {
        return certType;
    }

    public String getCurrCode() {
        return currCode;
    }

    public String getDepartCityCode() {
        return departCityCode;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getDepartTime() {
        return departTime;
    }

    public String getIsAccepted() {
        return isAccepted;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public String getPsrName() {
        return psrName;
    }

    public String getSeatLocation() {
        return seatLocation;
    }

    public String getServiceClass() {
        return serviceClass;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getSubCode() {
        return subCode;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalSeats() {
        return totalSeats;
    }

    /**
     * Setters accept any value, null included, and replace whatever was stored.
     */
    public void setArriCityCode(String arriCityCode) {
        this.arriCityCode = arriCityCode;
    }

    public void setArriDate(String arriDate) {
        this.arriDate = arriDate;
    }

    public void setArriTime(String arriTime) {
        this.arriTime = arriTime;
    }

    public void setCarrFlightNo(String carrFlightNo) {
        this.carrFlightNo = carrFlightNo;
    }

    public void setCertID(String certID) {
        this.certID = certID;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setCurrCode(String currCode) {
        this.currCode = currCode;
    }

    public void setDepartCityCode(String departCityCode) {
        this.departCityCode = departCityCode;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public void setIsAccepted(String isAccepted) {
        this.isAccepted = isAccepted;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public void setPsrName(String psrName) {
        this.psrName = psrName;
    }

    public void setSeatLocation(String seatLocation) {
        this.seatLocation = seatLocation;
    }

    public void setServiceClass(String serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalSeats(String totalSeats) {
        this.totalSeats = totalSeats;
    }
}
