/*
 * Gathers passenger, flight and baggage data for one trip segment into a Serializable model and
 * renders parts of it as display text. Three static convert methods copy fields from different
 * source models into a new instance, each mapping its own source names onto this class's fields.
 * Getters then serve the stored values, and some turn null into "". getBagCount formats the count,
 * while getFlightInfo and getPassengerName build display strings from several fields.
 */
package com.zalnolia.talrarix.model;

import app.util.SpannedTextFactory;

import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.model.travel.TravelListModel;

import java.io.Serializable;

import app.user.UserSession;

/**
 * Every field is a String, so default Java serialization covers the whole object.
 */
public class TravelBaggageModel implements Serializable {

    //    名字
    private String surName;
    /**
     * Kept apart from surName and joined with it only in getPassengerName.
     */
    private String givenName;
    //  电子机票号
    private String ticketNumber;
    /**
     * Copied in by every convert method and read back unchanged.
     */
    private String couponNumber;

    //    航空公司编号
    private String airlineCode;
    //    离港机场
    private String departName;
    //    离港航站楼
    private String departTerminal;
    //    抵达机场
    private String arrivalName;
    //    抵达航站楼
    private String arrivalTerminal;
    //    航班号
    private String flightNum;
    //    机型
    private String planeStyle;
    //    机型公司
    private String planeCompanyName;
    //    机型尺寸
    private String planeSizeName;
    //出发日期
    private String departDate;
    //    出发时间
    private String departTime;
    /**
     * Paired with arrivalDate, but unlike the departure pair it is not used by getFlightInfo.
     */
    private String arrivalTime;

    private String arrivalDate;

    /**
     * getFlightInfo shows the cabin only when it is neither null nor empty.
     */
    private String cabinName;
    /**
     * Set by the first two convert methods but left null by the list-item convert.
     */
    private String mealCodeName;
    //    行李相关
    private String bagTags;
    /**
     * Raw count as received, which getBagCount formats before returning.
     */
    private String bagCount;

    /**
     * Builds a model from a TravelModel by copying each field one to one, including meal and
     * passenger names, with no field checked or changed on the way.
     */
    public static TravelBaggageModel convert(TravelModel detailsModel) {
        TravelBaggageModel travelBaggageModel = new TravelBaggageModel();

        travelBaggageModel.setTicketNumber(detailsModel.getTicketNumber());
        travelBaggageModel.setCouponNumber(detailsModel.getCouponnumber());


        travelBaggageModel.setAirlineCode(detailsModel.getAirlinecode());
        travelBaggageModel.setFlightNum(detailsModel.getFlightnumber());

        travelBaggageModel.setDepartName(detailsModel.getDepartureairportname());
        travelBaggageModel.setDepartTerminal(detailsModel.getDepartureterminal());
        travelBaggageModel.setDepartDate(detailsModel.getDeparturedate());
        travelBaggageModel.setDepartTime(detailsModel.getDeparturetime());

        travelBaggageModel.setArrivalName(detailsModel.getArrivalairportname());
        travelBaggageModel.setArrivalTerminal(detailsModel.getArrivalterminal());
        travelBaggageModel.setArrivalDate(detailsModel.getArrivaldate());
        travelBaggageModel.setArrivalTime(detailsModel.getArrivaltime());
        travelBaggageModel.setMealCodeName(detailsModel.getMealCodeName());

        travelBaggageModel.setCabinName(detailsModel.getCabinName());
        travelBaggageModel.setPlaneStyle(detailsModel.getPlaneStyle());
        travelBaggageModel.setPlaneCompanyName(detailsModel.getPlaneCompanyName());
        travelBaggageModel.setPlaneSizeName(detailsModel.getPlaneSizeName());
        travelBaggageModel.setBagTags(detailsModel.getBagTags());
        travelBaggageModel.setBagCount(detailsModel.getBagCount());
        travelBaggageModel.setSurName(detailsModel.getSurname());
        travelBaggageModel.setGivenName(detailsModel.getGivenname());
        return travelBaggageModel;
    }

    /**
     * Combines two sources: ticket, route and flight number come from the query model's public
     * fields, while dates, times, cabin, meal, aircraft, baggage and names come from the trip
     * detail bean. Both arguments are dereferenced, so neither may be null.
     */
    public static TravelBaggageModel convert(TravelDetailsQryModel qryModel, com.zalnolia.talrarix.model.travel.TravelDetailsModel.TripDetailInfoBean tripDetailInfoBean) {
        TravelBaggageModel travelBaggageModel = new TravelBaggageModel();

        travelBaggageModel.setTicketNumber(qryModel.ticketNumber);
        travelBaggageModel.setCouponNumber(qryModel.couponNumber);


        travelBaggageModel.setAirlineCode(qryModel.airlineCode);
        travelBaggageModel.setFlightNum(qryModel.flightNumber);

        travelBaggageModel.setDepartName(qryModel.departName);
        travelBaggageModel.setDepartTerminal(qryModel.departTer);
        travelBaggageModel.setDepartDate(tripDetailInfoBean.getDepartureDate());
        travelBaggageModel.setDepartTime(tripDetailInfoBean.getDepartureTime());

        travelBaggageModel.setArrivalName(qryModel.arrivalName);
        travelBaggageModel.setArrivalTerminal(qryModel.arriveTer);
        travelBaggageModel.setArrivalDate(tripDetailInfoBean.getArrivalDate());
        travelBaggageModel.setArrivalTime(tripDetailInfoBean.getArrivalTime());
        travelBaggageModel.setMealCodeName(tripDetailInfoBean.getMealDes());

        travelBaggageModel.setCabinName(tripDetailInfoBean.getCabinName());
        travelBaggageModel.setPlaneStyle(tripDetailInfoBean.getPlaneStyle());
        travelBaggageModel.setPlaneCompanyName(tripDetailInfoBean.getPlaneCompanyName());
        travelBaggageModel.setPlaneSizeName(tripDetailInfoBean.getPlaneSizeName());
        travelBaggageModel.setBagTags(tripDetailInfoBean.getBagTags());
        travelBaggageModel.setBagCount(tripDetailInfoBean.getBagCount());
        travelBaggageModel.setSurName(tripDetailInfoBean.getSurName());
        travelBaggageModel.setGivenName(tripDetailInfoBean.getGivenName());
        return travelBaggageModel;
    }

    /**
     * Builds a model from a list item's upper-case fields. The departure and arrival name fields
     * are filled from the item's DEPARTURECODE and AIRPORTCODE values, and the meal field is not
     * set.
     */
    public static TravelBaggageModel convert(TravelListModel.ValueBean dataBean) {
        TravelBaggageModel travelBaggageModel = new TravelBaggageModel();
        travelBaggageModel.setTicketNumber(dataBean.TICKETNUMBER);
        travelBaggageModel.setCouponNumber(dataBean.COUPONNUMBER);

        travelBaggageModel.setAirlineCode(dataBean.AIRLINECODE);
        travelBaggageModel.setFlightNum(dataBean.FLIGHTNUMBER);

        travelBaggageModel.setDepartName(dataBean.DEPARTURECODE);
        travelBaggageModel.setDepartTerminal(dataBean.DEPARTURETERMINAL);
        travelBaggageModel.setDepartDate(dataBean.DEPARTUREDATE);
        travelBaggageModel.setDepartTime(dataBean.DEPARTURETIME);

        travelBaggageModel.setArrivalName(dataBean.AIRPORTCODE);
        travelBaggageModel.setArrivalTerminal(dataBean.ARRIVALTERMINAL);
        travelBaggageModel.setArrivalDate(dataBean.AIRPORTDATE);
        travelBaggageModel.setArrivalTime(dataBean.AIRPORTTIME);

        travelBaggageModel.setCabinName(dataBean.CABINNAME);
        travelBaggageModel.setPlaneStyle(dataBean.FLIGHTMODEL);
        travelBaggageModel.setPlaneCompanyName(dataBean.PLANECOMPANYNAME);
        travelBaggageModel.setPlaneSizeName(dataBean.PLANESIZENAME);
        travelBaggageModel.setBagTags(dataBean.BAGTAGS);
        travelBaggageModel.setBagCount(dataBean.BAGCOUNT);
        travelBaggageModel.setSurName(dataBean.SURNAME);
        travelBaggageModel.setGivenName(dataBean.GIVENNAME);
        return travelBaggageModel;
    }

    public String getAirlineCode() {
        return airlineCode;

    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getArrivalName() {
        return arrivalName;
    }

    public String getArrivalTerminal() {
        // A null arrival terminal becomes "" so it can be shown or joined without a check, and
        // getDepartTerminal does the same.
        String arrivalTerminal = this.arrivalTerminal;
        return arrivalTerminal == null ? "" : arrivalTerminal;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getBagCount() {
        // Returns the count through StringUtils2.toDisplayNumber rather than the raw text that
        // setBagCount stored.
        return StringUtils2.toDisplayNumber(bagCount);
    }

    public String getBagTags() {
        return bagTags;
    }

    public String getCabinName() {
        return cabinName;
    }

    public String getCouponNumber() {
        return couponNumber;
    }


    public String getDepartDate() {
        return departDate;
    }

    public String getDepartName() {
        return departName;
    }

    public String getDepartTerminal() {
        String departTerminal = this.departTerminal;
        return departTerminal == null ? "" : departTerminal;
    }

    public String getDepartTime() {
        return departTime;
    }


    /**
     * Builds one styled line from up to four segments separated by " | ": airline code with flight
     * number, departure date and time, cabin, and the aircraft group of company, style and
     * "(size)". The builder starts from TextBuilderUtils.fromAirlineIcon for the airline code, and
     * each segment is appended only when its checks pass. For example, airline "XX", number "123"
     * and cabin "Economy", with date, time and every aircraft value empty, give the builder's
     * starting content followed by "XX123 | Economy".
     */
    public CharSequence getFlightInfo() {
        SpannedTextFactory.SpanBuilder2 spanBuilder2 = TextBuilderUtils.fromAirlineIcon(getAirlineCode());

        // Checks the two values joined, so one non-empty part is enough to add the segment, and
        // both parts are then appended with no separator.
        if (StringUtils.isNotEmpty(getAirlineCode() + getFlightNum())) {
            spanBuilder2.setText(getAirlineCode()).setText(getFlightNum());
        }

        if (StringUtils.isNotEmpty(getDepartDate() + getDepartTime())) {
            spanBuilder2.setText(" | ").setText(getDepartDate()).setText(" ").setText(getDepartTime());
        }

        if (!StringUtils.isEmptyOrNull(getCabinName())) {
            spanBuilder2.setText(" | ").setText(getCabinName());
        }
        // Only one " | " is placed before the aircraft group. With a company it precedes the
        // company; otherwise it is added alone when style or size will follow. So style "S1" with
        // size "M" and no company yields " | S1(M)".
        if (StringUtils.isNotEmpty(getPlaneCompanyName())) {
            spanBuilder2.setText(" | ").setText(getPlaneCompanyName());
        } else if (StringUtils.isNotEmpty(getPlaneStyle()) || StringUtils.isNotEmpty(getPlaneSizeName())) {
            spanBuilder2.setText(" | ");
        }
        if (StringUtils.isNotEmpty(getPlaneStyle())) {
            spanBuilder2.setText(getPlaneStyle());
        }
        // The size goes in parentheses right after the style, or after the company when the style
        // is empty.
        if (StringUtils.isNotEmpty(getPlaneSizeName())) {
            spanBuilder2.setText("(").setText(getPlaneSizeName()).setText(")");
        }
        return spanBuilder2.build();
    }

    public String getFlightNum() {
        return flightNum;
    }

    public String getGivenName() {
        String givenName = this.givenName;
        return givenName == null ? "" : givenName;
    }

    public String getMealCodeName() {
        return mealCodeName;
    }

    public String getPassengerName() {
        // Both getters already turn null into "", so this falls back to
        // UserSession.getLocalizedName() only when both names are empty.
        if (StringUtils.isEmptyOrNull(getGivenName()) && StringUtils.isEmptyOrNull(getSurName())) {
            return UserSession.getLocalizedName();
        }
        // Joins the surname and then the given name with no space, so "Surname" and "Given" become
        // "SurnameGiven".
        return getSurName() + getGivenName();
    }

    public String getPlaneCompanyName() {
        return planeCompanyName;
    }

    public String getPlaneSizeName() {
        return planeSizeName;
    }

    public String getPlaneStyle() {
        return planeStyle;
    }

    public String getSurName() {
        String surName = this.surName;
        return surName == null ? "" : surName;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setArrivalName(String arrivalName) {
        this.arrivalName = arrivalName;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        this.arrivalTerminal = arrivalTerminal;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setBagCount(String bagCount) {
        this.bagCount = bagCount;
    }

    public void setBagTags(String bagTags) {
        this.bagTags = bagTags;
    }

    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    public void setCouponNumber(String couponNumber) {
        this.couponNumber = couponNumber;
    }


    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public void setDepartTerminal(String departTerminal) {
        this.departTerminal = departTerminal;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public void setFlightNum(String flightNum) {
        this.flightNum = flightNum;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setMealCodeName(String mealCodeName) {
        this.mealCodeName = mealCodeName;
    }

    public void setPlaneCompanyName(String planeCompanyName) {
        this.planeCompanyName = planeCompanyName;
    }

    public void setPlaneSizeName(String planeSizeName) {
        this.planeSizeName = planeSizeName;
    }

    public void setPlaneStyle(String planeStyle) {
        this.planeStyle = planeStyle;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

}
