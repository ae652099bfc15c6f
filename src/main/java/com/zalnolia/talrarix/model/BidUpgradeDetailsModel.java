/*
 * Holds the details of one bid upgrade order as flat string fields with getters and setters, along
 * with a time axis list of TimeAxisModel entries and two derived display strings. The time axis
 * list is state shared by getTimeAxis, getReverseTimeAxis and setTimeAxis. getReverseTimeAxis
 * flips the list in place once and records that in a flag, and setTimeAxis clears the flag when a
 * new list arrives. getFlightInfo and getPayShowInfo only read fields: one hands them to
 * FlightTextUtils, the other to the app config city lookup and DateUtils, to build display text.
 */
package com.zalnolia.talrarix.model;

import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Implements Serializable, so every non-transient field must be serializable too. The nested
 * TimeAxisModel implements it for the timeAxis list, and the reverseTimeAxis flag is written along
 * with the list, so a deserialized copy keeps the order state it had.
 */
public class BidUpgradeDetailsModel implements Serializable {
    private String areaCode;
    private String arriCityCode;
    private String arrivalDate;
    private String arrivalTime;
    private String cancelTime;
    private String carrFlightNo;
    private String certNum;
    private String certType;
    private String connectPerson;
    private String connectPhone;
    private String connect_email;
    private String creatDate;
    private String departCityCode;
    private String departDate;
    private String departureTime;
    private String dstTerminal;
    private String emdFee;
    private String emdNo;
    private String formatTime;
    private String internationalFlag;
    private String limitTime;
    private String mealCode;
    private String mealCodeName;
    private String oldEmdFee;
    private String oldSeatClass;
    private String oldSeatClassName;
    private String orderId;
    private String orgTerminal;
    private String payTime;
    private String planeCompany;
    private String planeCompanyName;
    private String planeSize;
    private String planeSizeName;
    private String planeStyle;
    private String refundTime;
    private String registerNumber;
    private String registerStatus;
    private String seatClass; // 提升物后的 cabin
    private String seatClassName; // 提升物后的 cabinname
    private String ticketNo;
    /**
     * Entries stay in the order they were set until getReverseTimeAxis runs. After that, this same
     * list object holds them in reversed order, so getTimeAxis returns the reversed order too.
     */
    private List<TimeAxisModel> timeAxis;
    private String travelStatus;
    private String trvlName;
    private String trvlType;
    private boolean isTravelList;

    public String getAreaCode() {
        return areaCode;
    }

    public String getArriCityCode() {
        return arriCityCode;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCarrFlightNo() {
        return carrFlightNo;
    }

    public String getCertNum() {
        return certNum;
    }

    public String getCertType() {
        return certType;
    }

    public String getConnectPerson() {
        return connectPerson;
    }

    public String getConnectPhone() {
        return connectPhone;
    }

    public String getConnect_email() {
        return connect_email;
    }

    public String getCreatDate() {
        return creatDate;
    }

    public String getDepartCityCode() {
        return departCityCode;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDstTerminal() {
        return dstTerminal;
    }

    public String getEmdFee() {
        return emdFee;
    }

    public String getEmdNo() {
        return emdNo;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public String getInternationalFlag() {
        return internationalFlag;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public String getMealCode() {
        return mealCode;
    }

    public String getMealCodeName() {
        return mealCodeName;
    }

    public String getOldEmdFee() {
        return oldEmdFee;
    }

    public String getOldSeatClass() {
        return oldSeatClass;
    }

    public String getOldSeatClassName() {
        return oldSeatClassName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrgTerminal() {
        return orgTerminal;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPlaneCompany() {
        return planeCompany;
    }

    public String getPlaneCompanyName() {
        return planeCompanyName;
    }

    public String getPlaneSize() {
        return planeSize;
    }

    public String getPlaneSizeName() {
        return planeSizeName;
    }

    public String getPlaneStyle() {
        return planeStyle;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public String getRegisterStatus() {
        return registerStatus;
    }

    /**
     * Reverses the stored list itself rather than a copy, and only on the first call after the
     * list was set. Example: set [A, B, C]; the first call turns it into [C, B, A] and returns it,
     * and later calls return [C, B, A] unchanged instead of flipping back to [A, B, C]. timeAxis
     * must be set before the first call, since Collections.reverse throws NullPointerException on
     * a null list.
     */
    public List<TimeAxisModel> getReverseTimeAxis() {
        if (!reverseTimeAxis) {
            Collections.reverse(timeAxis);
            reverseTimeAxis = true;
        }
        return timeAxis;
    }

    /**
     * True once the current timeAxis list has been reversed in place. getReverseTimeAxis sets it
     * and setTimeAxis clears it.
     */
    private boolean reverseTimeAxis = false;

    public String getSeatClass() {
        return seatClass;
    }

    public String getSeatClassName() {
        return seatClassName;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    /**
     * Returns the stored list as it stands, which is already reversed if getReverseTimeAxis has
     * been called on it.
     */
    public List<TimeAxisModel> getTimeAxis() {
        return timeAxis;
    }

    public String getTravelStatus() {
        return travelStatus;
    }

    public String getTrvlName() {
        return trvlName;
    }

    public String getTrvlType() {
        return trvlType;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setArriCityCode(String arriCityCode) {
        this.arriCityCode = arriCityCode;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCarrFlightNo(String carrFlightNo) {
        this.carrFlightNo = carrFlightNo;
    }

    public void setCertNum(String certNum) {
        this.certNum = certNum;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setConnectPerson(String connectPerson) {
        this.connectPerson = connectPerson;
    }

    public void setConnectPhone(String connectPhone) {
        this.connectPhone = connectPhone;
    }

    public void setConnect_email(String connect_email) {
        this.connect_email = connect_email;
    }

    public void setCreatDate(String creatDate) {
        this.creatDate = creatDate;
    }

    public void setDepartCityCode(String departCityCode) {
        this.departCityCode = departCityCode;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDstTerminal(String dstTerminal) {
        this.dstTerminal = dstTerminal;
    }

    public void setEmdFee(String emdFee) {
        this.emdFee = emdFee;
    }

    public void setEmdNo(String emdNo) {
        this.emdNo = emdNo;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public void setInternationalFlag(String internationalFlag) {
        this.internationalFlag = internationalFlag;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public void setMealCodeName(String mealCodeName) {
        this.mealCodeName = mealCodeName;
    }

    public void setOldEmdFee(String oldEmdFee) {
        this.oldEmdFee = oldEmdFee;
    }

    public void setOldSeatClass(String oldSeatClass) {
        this.oldSeatClass = oldSeatClass;
    }

    public void setOldSeatClassName(String oldSeatClassName) {
        this.oldSeatClassName = oldSeatClassName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrgTerminal(String orgTerminal) {
        this.orgTerminal = orgTerminal;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPlaneCompany(String planeCompany) {
        this.planeCompany = planeCompany;
    }

    public void setPlaneCompanyName(String planeCompanyName) {
        this.planeCompanyName = planeCompanyName;
    }

    public void setPlaneSize(String planeSize) {
        this.planeSize = planeSize;
    }

    public void setPlaneSizeName(String planeSizeName) {
        this.planeSizeName = planeSizeName;
    }

    public void setPlaneStyle(String planeStyle) {
        this.planeStyle = planeStyle;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public void setRegisterStatus(String registerStatus) {
        this.registerStatus = registerStatus;
    }

    public void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }

    public void setSeatClassName(String seatClassName) {
        this.seatClassName = seatClassName;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setTimeAxis(List<TimeAxisModel> timeAxis) {
        this.timeAxis = timeAxis;
        // A newly given list has not been reversed yet, so the flag is cleared here. Without this,
        // a list set after an earlier reversal would come back from getReverseTimeAxis in its
        // original order.
        this.reverseTimeAxis = false;
    }

    public void setTravelStatus(String travelStatus) {
        this.travelStatus = travelStatus;
    }

    public void setTrvlName(String trvlName) {
        this.trvlName = trvlName;
    }

    public void setTrvlType(String trvlType) {
        this.trvlType = trvlType;
    }

    /**
     * One entry of the time axis: a description text and its time, both kept as plain strings with
     * no parsing.
     */
    public static class TimeAxisModel implements Serializable {
        private String describe;
        private String time;

        public String getDescribe() {
            return describe;
        }

        public String getTime() {
            return time;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Builds the flight line through FlightTextUtils.buildFlightSpan. The arguments, in order, are
     * the flight number, the old seat class name (not seatClassName), the airline name, the plane
     * style, the plane size name and the meal name. The result is returned as the CharSequence
     * that helper produces.
     */
    public CharSequence getFlightInfo() {
        return FlightTextUtils.buildFlightSpan(getCarrFlightNo(), getOldSeatClassName(), getPlaneCompanyName()
                , getPlaneStyle(), getPlaneSizeName(), getMealCodeName());
    }

    /**
     * Builds a one-line summary: flight number, a space, departure city name, a hyphen, arrival
     * city name, " | ", departure date, a space and departure time. City names come from the app
     * config lookup by city code. The date is parsed with DateUtils' default date format and
     * rewritten as month-day, so a departure on 1 May gives "05-01".
     */
    public String getPayShowInfo() {
        // departDate and departureTime pass through TextHelper.emptyIfBlank before being parsed or
        // appended. The flight number and the two city codes are used exactly as stored.
        return getCarrFlightNo() + " " + AppConfigHolder.getAppConfig().getCityName(getDepartCityCode()) + "-" + AppConfigHolder.getAppConfig().getCityName(getArriCityCode()) + " | " + DateUtils.parseString(TextHelper.emptyIfBlank(getDepartDate()), DateUtils.createDefaultDateFormat(), DateUtils.createFormat("MM-dd")) + " " + TextHelper.emptyIfBlank(getDepartureTime());
    }
}
