/*
 * Holds one ticket coupon record as string properties, mixing values that callers set through
 * setters with display fields that convert(Context) derives from them. convert reads the
 * departure, arrival and connection codes and the departure and arrival dates, resolves names
 * through the shared AppConfigHolder config and DateUtils, and writes the results into the from/to
 * city and airport descriptions, the weekday text, the day difference and the connection
 * description. It therefore has to run after those inputs are set and before the derived getters
 * are read. A typed equals overload matches coupons by departure code, arrival code, departure
 * date and departure time. Three getters merge pairs of fields, returning one field when it is not
 * blank and the other otherwise.
 */
package com.zalnolia.talrarix.model.changedate;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.FlightInfoBean;

import java.util.List;

/**
 * Extends FlightInfoBean, so the members it inherits from there sit alongside the coupon fields
 * declared here.
 */
public class TicketCouponListBean extends FlightInfoBean {

    private String arrivalAirportName;
    private String carrierFlightNumber;
    private String changeDate;
    private String arrivalDate;
    /**
     * Key for the arrival-side lookups in convert and one of the four values compared by equals.
     */
    private String arrivalAirportCode;
    private String arrivalTerminal;
    private String ifConnEnd;
    private String notMsg;
    /**
     * Raw departure date string; convert passes it to DateUtils for the weekday and the day
     * difference, and equals compares it.
     */
    private String departureDate;
    /**
     * Connection code; when blank, convert writes an empty connection description and does no
     * lookup.
     */
    private String connArriCode;
    private String departureAirportName;
    private String isOpen;
    private String planeCompany;
    /**
     * Key for the departure-side lookups in convert and one of the four values compared by equals.
     */
    private String departureAirportCode;
    private String cabinClassType;
    private String departureTerminal;
    private String couponStatus;
    private String arrivalTime;
    private String cabinDes;
    private String carrierAirlineCode;
    private String couponNumber;
    private ChangeDateCabinModel changeDateCabinModel;
    /**
     * Compared by equals together with the route and departure date; convert does not read it.
     */
    private String departureTime;
    private String fareBasisCode;
    private String ifConn;
    private String ifJFPT;
    private String isTakeOffArrive;
    private String ifReva;
    private String planeSize;
    private List<TaxesFeesListBean> taxesFeesListBean;
    private FlightInfomationListBean flightInfomationListBean;
    /**
     * Kept as a String, unlike selectCabin just below, which is a primitive boolean that defaults
     * to false.
     */
    private String isSelectChangeDate;
    private boolean selectCabin;
    private String classFee;
    private String operatingAirlineCode;
    private String txnId;
    private String traveler_order;
    private String searchId;
    /**
     * This field and the three below are overwritten on every convert call, so a value passed to
     * their setters lasts only until convert runs again.
     */
    private String from_air_port_desc;
    private String from_city_desc;
    private String to_air_port_desc;
    private String to_city_desc;
    /**
     * Written by convert from departureDate; it stays null until convert runs or the setter is
     * used.
     */
    private String week_string;
    /**
     * Written by convert from both dates, so a change to either date needs another convert call to
     * update it.
     */
    private String days;
    private String couponChangeStatus;
    private String systemDate;
    private String mealCode;
    private String stopOverIndicator;
    /**
     * Derived by convert from connArriCode; it is set to an empty string rather than null when
     * that code is blank.
     */
    private String connArriCodeDesc;
    /**
     * Paired with pnrno below; getPnrNo returns this value when it is not blank and pnrno
     * otherwise.
     */
    private String pnrNo;
    private String stopStation;
    private String stopTime;
    private String segmentStatus;
    private String specialState;
    /**
     * Has only a setter; it is read back through getFormatTime, which returns it in place of
     * formatTime when it is not blank.
     */
    private String flightTime;
    private String formatTime;
    private String irrStatus;
    /**
     * Differs from irrStatus only in case, has its own setter, and wins over irrStatus in
     * getIrrStatus when not blank.
     */
    private String irrstatus;
    private String connTime;
    /**
     * Read only as the fallback in getPnrNo; setPnrno is its only setter.
     */
    private String pnrno;
    private String notValidAfter;

    /**
     * The context supplies resources to DateUtils and is passed through to formatDayDifference;
     * convert returns nothing and reports results only through the fields it writes.
     */
    public void convert(Context context) {
        // Each code is passed through TextHelper.emptyIfBlank before the config lookup, and the
        // departure code feeds both the city lookup and the airport lookup.
        from_city_desc = AppConfigHolder.getAppConfig().getCityName(TextHelper.emptyIfBlank(departureAirportCode));
        from_air_port_desc = AppConfigHolder.getAppConfig().getAirportName(TextHelper.emptyIfBlank(departureAirportCode));
        to_city_desc = AppConfigHolder.getAppConfig().getCityName(TextHelper.emptyIfBlank(arrivalAirportCode));
        to_air_port_desc = AppConfigHolder.getAppConfig().getAirportName(TextHelper.emptyIfBlank(arrivalAirportCode));

        // These locals shadow the fields of the same name, so the DateUtils calls below get the
        // emptyIfBlank results while the fields keep their raw values.
        String departureDate = TextHelper.emptyIfBlank(this.departureDate);
        String arrivalDate = TextHelper.emptyIfBlank(this.arrivalDate);
        // The weekday is taken from the departure date alone.
        week_string = DateUtils.getWeekdayText(departureDate, context.getResources());
        // The difference is worked out from departure to arrival, so swapping the arguments would
        // change the result.
        days = DateUtils.formatDayDifference(context, departureDate, arrivalDate);

        // This blank check selects the branch, so blank codes skip the lookup entirely instead of
        // reaching getCityName.
        if (TextHelper.isBlankOrNull(connArriCode)) {
            connArriCodeDesc = "";
        } else {
            connArriCodeDesc = AppConfigHolder.getAppConfig().getCityName(TextHelper.emptyIfBlank(connArriCode));
        }
    }

    /**
     * Overloads rather than overrides Object.equals, so calls through an Object reference, such as
     * those made by collections, use the inherited equals instead; the typed parameter is needed
     * for this method to be chosen.
     */
    public boolean equals(@Nullable TicketCouponListBean bean) {
        // Each getter is called on the argument first, so a null code, date or time on the
        // argument throws NullPointerException, while a null value on this object only makes that
        // comparison false; a null argument returns false before any getter runs.
        return bean != null &&
                bean.getDepartureAirportCode().equals(getDepartureAirportCode()) &&
                bean.getArrivalAirportCode().equals(getArrivalAirportCode()) &&
                bean.getDepartureDate().equals(getDepartureDate()) &&
                bean.getDepartureTime().equals(getDepartureTime());
    }

    public String getArrivalAirportName() {
        return arrivalAirportName;
    }

    public void setArrivalAirportName(String arrivalAirportName) {
        this.arrivalAirportName = arrivalAirportName;
    }

    public String getCarrierFlightNumber() {
        return carrierFlightNumber;
    }

    public void setCarrierFlightNumber(String carrierFlightNumber) {
        this.carrierFlightNumber = carrierFlightNumber;
    }

    public String getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getArrivalAirportCode() {
        return arrivalAirportCode;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        this.arrivalAirportCode = arrivalAirportCode;
    }

    public String getArrivalTerminal() {
        return arrivalTerminal;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        this.arrivalTerminal = arrivalTerminal;
    }

    public String getIfConnEnd() {
        return ifConnEnd;
    }

    public void setIfConnEnd(String ifConnEnd) {
        this.ifConnEnd = ifConnEnd;
    }

    public String getNotMsg() {
        return notMsg;
    }

    public void setNotMsg(String notMsg) {
        this.notMsg = notMsg;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getConnArriCode() {
        return connArriCode;
    }

    public void setConnArriCode(String connArriCode) {
        this.connArriCode = connArriCode;
    }

    public String getDepartureAirportName() {
        return departureAirportName;
    }

    public void setDepartureAirportName(String departureAirportName) {
        this.departureAirportName = departureAirportName;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getPlaneCompany() {
        return planeCompany;
    }

    public void setPlaneCompany(String planeCompany) {
        this.planeCompany = planeCompany;
    }

    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public void setDepartureAirportCode(String departureAirportCode) {
        this.departureAirportCode = departureAirportCode;
    }

    public String getCabinClassType() {
        return cabinClassType;
    }

    public void setCabinClassType(String cabinClassType) {
        this.cabinClassType = cabinClassType;
    }

    public String getDepartureTerminal() {
        return departureTerminal;
    }

    public void setDepartureTerminal(String departureTerminal) {
        this.departureTerminal = departureTerminal;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getCabinDes() {
        return cabinDes;
    }

    public void setCabinDes(String cabinDes) {
        this.cabinDes = cabinDes;
    }

    public String getCarrierAirlineCode() {
        return carrierAirlineCode;
    }

    public void setCarrierAirlineCode(String carrierAirlineCode) {
        this.carrierAirlineCode = carrierAirlineCode;
    }

    public String getCouponNumber() {
        return couponNumber;
    }

    public void setCouponNumber(String couponNumber) {
        this.couponNumber = couponNumber;
    }

    public ChangeDateCabinModel getChangeDateCabinModel() {
        return changeDateCabinModel;
    }

    public void setChangeDateCabinModel(ChangeDateCabinModel changeDateCabinModel) {
        this.changeDateCabinModel = changeDateCabinModel;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getFareBasisCode() {
        return fareBasisCode;
    }

    public void setFareBasisCode(String fareBasisCode) {
        this.fareBasisCode = fareBasisCode;
    }

    public String getIfConn() {
        return ifConn;
    }

    public void setIfConn(String ifConn) {
        this.ifConn = ifConn;
    }

    public String getIfJFPT() {
        return ifJFPT;
    }

    public void setIfJFPT(String ifJFPT) {
        this.ifJFPT = ifJFPT;
    }

    public String getIsTakeOffArrive() {
        return isTakeOffArrive;
    }

    public void setIsTakeOffArrive(String isTakeOffArrive) {
        this.isTakeOffArrive = isTakeOffArrive;
    }

    public String getIfReva() {
        return ifReva;
    }

    public void setIfReva(String ifReva) {
        this.ifReva = ifReva;
    }

    public String getPlaneSize() {
        return planeSize;
    }

    public void setPlaneSize(String planeSize) {
        this.planeSize = planeSize;
    }

    public List<TaxesFeesListBean> getTaxesFeesListBean() {
        return taxesFeesListBean;
    }

    public void setTaxesFeesListBean(List<TaxesFeesListBean> taxesFeesListBean) {
        this.taxesFeesListBean = taxesFeesListBean;
    }

    public FlightInfomationListBean getFlightInfomationListBean() {
        return flightInfomationListBean;
    }

    public void setFlightInfomationListBean(FlightInfomationListBean flightInfomationListBean) {
        this.flightInfomationListBean = flightInfomationListBean;
    }

    public String getIsSelectChangeDate() {
        return isSelectChangeDate;
    }

    public void setIsSelectChangeDate(String isSelectChangeDate) {
        this.isSelectChangeDate = isSelectChangeDate;
    }

    public boolean isSelectCabin() {
        return selectCabin;
    }

    public void setSelectCabin(boolean selectCabin) {
        this.selectCabin = selectCabin;
    }

    public String getClassFee() {
        return classFee;
    }

    public void setClassFee(String classFee) {
        this.classFee = classFee;
    }

    public String getOperatingAirlineCode() {
        return operatingAirlineCode;
    }

    public void setOperatingAirlineCode(String operatingAirlineCode) {
        this.operatingAirlineCode = operatingAirlineCode;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getTraveler_order() {
        return traveler_order;
    }

    public void setTraveler_order(String traveler_order) {
        this.traveler_order = traveler_order;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getFrom_air_port_desc() {
        return from_air_port_desc;
    }

    public void setFrom_air_port_desc(String from_air_port_desc) {
        this.from_air_port_desc = from_air_port_desc;
    }

    public String getFrom_city_desc() {
        return from_city_desc;
    }

    public void setFrom_city_desc(String from_city_desc) {
        this.from_city_desc = from_city_desc;
    }

    public String getTo_air_port_desc() {
        return to_air_port_desc;
    }

    public void setTo_air_port_desc(String to_air_port_desc) {
        this.to_air_port_desc = to_air_port_desc;
    }

    public String getTo_city_desc() {
        return to_city_desc;
    }

    public void setTo_city_desc(String to_city_desc) {
        this.to_city_desc = to_city_desc;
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

    public String getCouponChangeStatus() {
        return couponChangeStatus;
    }

    public void setCouponChangeStatus(String couponChangeStatus) {
        this.couponChangeStatus = couponChangeStatus;
    }


    public String getSystemDate() {
        return systemDate;
    }

    public void setSystemDate(String systemDate) {
        this.systemDate = systemDate;
    }

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public String getStopOverIndicator() {
        return stopOverIndicator;
    }

    public void setStopOverIndicator(String stopOverIndicator) {
        this.stopOverIndicator = stopOverIndicator;
    }

    public String getConnArriCodeDesc() {
        return connArriCodeDesc;
    }

    public void setConnArriCodeDesc(String connArriCodeDesc) {
        this.connArriCodeDesc = connArriCodeDesc;
    }

    // Falls back to the lower-case "pnrno" value when "pnrNo" is blank
    public String getPnrNo() {
        // Example: with pnrNo null and pnrno set to "ABC123", this returns "ABC123"; once setPnrNo
        // stores a non-blank value, that value is returned instead.
        if (!TextHelper.isBlankOrNull(pnrNo))
            return pnrNo;
        else return pnrno;
    }

    public void setPnrNo(String pnrNo) {
        this.pnrNo = pnrNo;
    }

    public String getStopStation() {
        return stopStation;
    }

    public void setStopStation(String stopStation) {
        this.stopStation = stopStation;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getSegmentStatus() {
        return segmentStatus;
    }

    public void setSegmentStatus(String segmentStatus) {
        this.segmentStatus = segmentStatus;
    }

    public String getSpecialState() {
        return specialState;
    }

    public void setSpecialState(String specialState) {
        this.specialState = specialState;
    }

    /**
     * flightTime has no getter of its own, so this setter is the way to make getFormatTime return
     * a value other than formatTime.
     */
    public void setFlightTime(String flightTime) {
        this.flightTime = flightTime;
    }

    // Prefers flightTime when it is set
    public String getFormatTime() {
        // Example: with flightTime null and formatTime "08:30", this returns "08:30"; after
        // setFlightTime("09:00") it returns "09:00" while formatTime keeps "08:30".
        if (!TextHelper.isBlankOrNull(flightTime))
            return flightTime;
        else return formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    // Prefers the lower-case "irrstatus" value when it is set
    public String getIrrStatus() {
        // Example: with irrstatus null and irrStatus "X", this returns "X"; once setIrrstatus
        // stores a non-blank value, that value is returned and irrStatus is ignored.
        if (!TextHelper.isBlankOrNull(irrstatus))
            return irrstatus;
        else return irrStatus;
    }

    /**
     * Writes the camel-case field, which getIrrStatus returns only while the lower-case irrstatus
     * field is blank.
     */
    public void setIrrStatus(String irrStatus) {
        this.irrStatus = irrStatus;
    }

    /**
     * Writes the lower-case field, which getIrrStatus prefers whenever it is not blank.
     */
    public void setIrrstatus(String irrstatus) {
        this.irrstatus = irrstatus;
    }

    public String getConnTime() {
        return connTime;
    }

    public void setConnTime(String connTime) {
        this.connTime = connTime;
    }

    /**
     * Writes only the fallback field; getPnrNo returns it only while pnrNo is blank.
     */
    public void setPnrno(String pnrno) {
        this.pnrno = pnrno;
    }

    public String getNotValidAfter() {
        return notValidAfter;
    }
}
