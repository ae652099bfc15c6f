/*
 * Describes one flight segment as shown on the date-change payment page: airline codes, flight
 * number, airports and terminals, dates and times, aircraft, meal, coupon number and cabin text.
 * ChangeDateCheckPriceModel's two conversion methods create and fill these. The cabin,
 * class-of-service, baggage, sharing and name fields they also set come from the inherited
 * FlightInfoBean setters. The class adds its own rule for the payment cabin text and a fallback
 * for the operating airline code.
 */
package com.zalnolia.talrarix.model.changedate;

import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.FlightInfoBean;

public class ChangeDatePayFlight extends FlightInfoBean {
    private String airlinecode;
    private String realAirLineCode;
    private String flightNo;
    /**
     * The mileage path stores the airport code here, as it does in toCity.
     */
    private String fromCity;
    private String toCity;
    private String fromTer;
    private String toTer;
    private String stopStation;
    private String stopTime;
    /**
     * In the ticket path this holds the first five characters of the planned departure time; in
     * the mileage path it holds the raw time.
     */
    private String fromTime;
    private String planeSize;
    private String planeCompany;
    private String mealCode;
    private String arriveDate;
    private String toTime;
    /**
     * Holds the departure date; arriveDate holds the arrival date.
     */
    private String flightDete;
    /**
     * Set only by the ticket path, from the coupon's number.
     */
    private String couponNumber;
    /**
     * Besides its getter, this is the text returned by getPayCabinString. The ticket path fills it
     * from the coupon's cabin name for RCT flight info, and from the cabin model otherwise. The
     * mileage path fills it from the first passenger's first segment.
     */
    private String cabinDes;
    private String formartTime;




    public ChangeDatePayFlight() {

    }

    public String getAirlinecode() {
        return airlinecode;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    public String getCabinDes() {
        return cabinDes;
    }

    public String getCouponNumber() {
        return couponNumber;
    }

    public String getFlightDete() {
        return flightDete;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getFormartTime() {
        return formartTime;
    }

    public String getFromCity() {
        return fromCity;
    }

    public String getFromTer() {
        return fromTer;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getMealCode() {
        return mealCode;
    }

    /**
     * Replaces the inherited cabin string with this segment's cabin description, passed through
     * TextHelper.emptyIfBlank.
     */
    @Override
    public String getPayCabinString() {
        return TextHelper.emptyIfBlank(cabinDes);
    }

    public String getPlaneCompany() {
        return planeCompany;
    }

    public String getPlaneSize() {
        return planeSize;
    }


    /**
     * Falls back to airlinecode when no operating code is set. With airlinecode "AB" and
     * realAirLineCode empty, this returns "AB". In the mileage path both hold the same carrier.
     */
    public String getRealAirLineCode() {
        return StringUtils.isNotEmpty(realAirLineCode) ? realAirLineCode : airlinecode;
    }

    public String getStopStation() {
        return stopStation;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getToCity() {
        return toCity;
    }

    public String getToTer() {
        return toTer;
    }

    public String getToTime() {
        return toTime;
    }


    /**
     * The marketing carrier code, which getRealAirLineCode also uses as its fallback.
     */
    public void setAirlinecode(String airlinecode) {
        this.airlinecode = airlinecode;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public void setCabinDes(String cabinDes) {
        this.cabinDes = cabinDes;
    }

    public void setCouponNumber(String couponNumber) {
        this.couponNumber = couponNumber;
    }

    public void setFlightDete(String flightDete) {
        this.flightDete = flightDete;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setFormartTime(String formartTime) {
        this.formartTime = formartTime;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public void setFromTer(String fromTer) {
        this.fromTer = fromTer;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public void setPlaneCompany(String planeCompany) {
        this.planeCompany = planeCompany;
    }

    public void setPlaneSize(String planeSize) {
        this.planeSize = planeSize;
    }


    public void setRealAirLineCode(String realAirLineCode) {
        this.realAirLineCode = realAirLineCode;
    }

    public void setStopStation(String stopStation) {
        this.stopStation = stopStation;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setToCity(String toCity) {

        this.toCity = toCity;
    }

    public void setToTer(String toTer) {
        this.toTer = toTer;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

}
