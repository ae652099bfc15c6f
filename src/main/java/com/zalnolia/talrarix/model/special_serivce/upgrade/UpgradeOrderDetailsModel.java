/*
 * Carries the details of one upgrade order as private fields with plain getters and setters, on
 * top of whatever FlightInfoBean provides. Each setter stores its argument unchanged and each
 * getter returns it, so no value is validated or converted. Prices, dates, coupon and mileage
 * amounts all stay strings; payCount is the one int. UpgradeBookModel's order-based constructor
 * reads flightNo, seniorSeat, emdNo, tourIndex, seniorCabin, toCabinName and upPrice from an
 * instance, so those values must be set before that constructor is called. Unset string fields are
 * null and payCount is 0.
 */
package com.zalnolia.talrarix.model.special_serivce.upgrade;

import com.zalnolia.talrarix.model.FlightInfoBean;

/**
 * Field names mix snake_case (arrival_date, ticket_no) and camelCase, and each accessor copies its
 * field's spelling, as in getArrival_date. Any code that maps data onto this class by property
 * name would see those exact names, so renaming one is not a local change.
 */
public class UpgradeOrderDetailsModel extends FlightInfoBean {

    /**
     * Read by UpgradeBookModel, which removes every "CA" from it. A null value there throws
     * NullPointerException inside that constructor.
     */
    private String flightNo;

    private String arrival_airport;

    private String arrival_date;

    private String departure_time;

    private String areaCode;

    private String planeSize;

    private String arrival_time;

    private String identity_no;

    private String departure_date;

    private String endDate;

    private String identity_kind;

    private String passengerName;

    private String departure_airport;

    private String ticket_no;

    private String org_terminal;

    private String dst_terminal;

    private String planeCompany;

    /** 价格*/
    private String upPrice;

    /**
     * Copied, together with upPrice and seniorCabin, into the single AvailableCabinsBean that
     * UpgradeBookModel builds.
     */
    private String toCabinName;

    private String acceptDate;
    private String cardLevel;
    /**
     * Target cabin of the upgrade; it becomes toCabin of the offer in UpgradeBookModel.
     */
    private String seniorCabin;
    private String oldCabin;
    private String oldCabinName;
    private String cardNum;
    private String regState;
    private String mealCode;
    private String travelStatus;

    /**
     * Decides UpgradeBookModel's seat flags. A non-blank value is copied to seatNum with
     * ifHaveSeat "1"; a blank or null value gives an empty seatNum and ifHaveSeat "0".
     */
    private String seniorSeat;
    private String isRefund;
    private String errorRefund;
    private String ifShareActivity;
    /**
     * Not read by UpgradeBookModel's constructor, which takes its register number as a separate
     * argument. Setting this field alone does not change the register number of a booking built
     * from this order.
     */
    private String regNum;
    private String connectName;
    private String couponDegreeOrFare;

    private String payTime;

    /**
     * Held as text; nothing in this class checks that it is numeric, so callers must parse it
     * before any sum with other amounts.
     */
    private String couponAmount;

    private String couponName;

    private String mileageAmount;

    private String contactInfo;


    public String getTravelStatus() {
        return travelStatus;
    }
    /**
     * Declared between methods, like refundTime, refundFlag and tourIndex further down. Java gives
     * fields their default values wherever they sit in the class body, so moving these
     * declarations changes no behaviour.
     */
    private String payType;

    /**
     * The only primitive field: it reads 0 when never set, so it cannot tell a missing count from
     * zero the way the null string fields can.
     */
    private int payCount;

    private String payTimeLimit;
    public int getPayCount() {
        return payCount;
    }

    public String getPayTimeLimit() {
        return payTimeLimit;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public void setPayTimeLimit(String payTimeLimit) {
        this.payTimeLimit = payTimeLimit;
    }

    public void setTravelStatus(String travelStatus) {
        this.travelStatus = travelStatus;
    }


    private String refundTime;


    private String refundFlag;

    private String formatTime;
    /**
     * Copied to UpgradeBookModel.emdNo by the order-based constructor, without any check.
     */
    private String emdNo;

    /**
     * Another amount kept as a string, with no parsing or range check here.
     */
    private String oldEmdFee;

    public String getOldEmdFee() {
        return oldEmdFee;
    }

    public void setOldEmdFee(String oldEmdFee) {
        this.oldEmdFee = oldEmdFee;
    }




    public String getRefundFlag() {
        return refundFlag;
    }



    public void setRefundFlag(String refundFlag) {
        this.refundFlag = refundFlag;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getMileageAmount() {
        return mileageAmount;
    }

    public void setMileageAmount(String mileageAmount) {
        this.mileageAmount = mileageAmount;
    }


    public String getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }


    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }


    public String getSeniorCabin() {
        return seniorCabin;
    }

    public void setSeniorCabin(String seniorCabin) {
        this.seniorCabin = seniorCabin;
    }


    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    /**
     * Returns the stored string as is, so an empty or null price passes unchanged into the offer
     * that UpgradeBookModel builds.
     */
    public String getUpPrice() {
        return upPrice;
    }

    public void setUpPrice(String upPrice) {
        this.upPrice = upPrice;
    }

    public String getToCabinName() {
        return toCabinName;
    }

    public void setToCabinName(String toCabinName) {
        this.toCabinName = toCabinName;
    }

    public String getOldCabin() {
        return oldCabin;
    }

    public void setOldCabin(String oldCabin) {
        this.oldCabin = oldCabin;
    }

    public String getOldCabinName() {
        return oldCabinName;
    }

    public void setOldCabinName(String oldCabinName) {
        this.oldCabinName = oldCabinName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getRegState() {
        return regState;
    }

    public void setRegState(String regState) {
        this.regState = regState;
    }

    public String getSeniorSeat() {
        return seniorSeat;
    }

    public void setSeniorSeat(String seniorSeat) {
        this.seniorSeat = seniorSeat;
    }

    public String getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(String isRefund) {
        this.isRefund = isRefund;
    }

    public String getErrorRefund() {
        return errorRefund;
    }

    public void setErrorRefund(String errorRefund) {
        this.errorRefund = errorRefund;
    }

    public String getIfShareActivity() {
        return ifShareActivity;
    }

    public void setIfShareActivity(String ifShareActivity) {
        this.ifShareActivity = ifShareActivity;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }
    public String getAcceptDate() {
        return acceptDate;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    public String getCardLevel() {
        return cardLevel;
    }

    public void setCardLevel(String cardLevel) {
        this.cardLevel = cardLevel;
    }

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public String getRegNum() {
        return regNum;
    }

    public void setRegNum(String regNum) {
        this.regNum = regNum;
    }

    public String getConnectName() {
        return connectName;
    }

    public void setConnectName(String connectName) {
        this.connectName = connectName;
    }

    public String getCouponDegreeOrFare() {
        return couponDegreeOrFare;
    }

    public void setCouponDegreeOrFare(String couponDegreeOrFare) {
        this.couponDegreeOrFare = couponDegreeOrFare;
    }


    public String getArrival_date() {
        return arrival_date;
    }

    public void setArrival_date(String arrival_date) {
        this.arrival_date = arrival_date;
    }

    public String getDeparture_time() {
        return departure_time;
    }

    public void setDeparture_time(String departure_time) {
        this.departure_time = departure_time;
    }

    public String getPlaneSize() {
        return planeSize;
    }

    public void setPlaneSize(String planeSize) {
        this.planeSize = planeSize;
    }

    public String getArrival_time() {
        return arrival_time;
    }

    public void setArrival_time(String arrival_time) {
        this.arrival_time = arrival_time;
    }

    public String getIdentity_no() {
        return identity_no;
    }

    public void setIdentity_no(String identity_no) {
        this.identity_no = identity_no;
    }

    public String getDeparture_date() {
        return departure_date;
    }

    public void setDeparture_date(String departure_date) {
        this.departure_date = departure_date;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getIdentity_kind() {
        return identity_kind;
    }

    public void setIdentity_kind(String identity_kind) {
        this.identity_kind = identity_kind;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getDeparture_airport() {
        return departure_airport;
    }

    public void setDeparture_airport(String departure_airport) {
        this.departure_airport = departure_airport;
    }

    public String getTicket_no() {
        return ticket_no;
    }

    public void setTicket_no(String ticket_no) {
        this.ticket_no = ticket_no;
    }

    public String getOrg_terminal() {
        return org_terminal;
    }

    public void setOrg_terminal(String org_terminal) {
        this.org_terminal = org_terminal;
    }

    public String getDst_terminal() {
        return dst_terminal;
    }

    public void setDst_terminal(String dst_terminal) {
        this.dst_terminal = dst_terminal;
    }

    public String getPlaneCompany() {
        return planeCompany;
    }

    public void setPlaneCompany(String planeCompany) {
        this.planeCompany = planeCompany;
    }

    public String getArrival_airport() {
        return arrival_airport;
    }

    public void setArrival_airport(String arrival_airport) {
        this.arrival_airport = arrival_airport;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public String getEmdNo() {
        return emdNo;
    }

    public void setEmdNo(String emdNo) {
        this.emdNo = emdNo;
    }

    /**
     * Declared at the end of the class but read like the rest: UpgradeBookModel copies it into its
     * UpgradeInfoModel's tourIndex.
     */
    private String tourIndex;

    public void setTourIndex(String tourIndex) {
        this.tourIndex = tourIndex;
    }

    public String getTourIndex() {
        return tourIndex;
    }
}
