/*
 * Flat, mutable record of string fields for a passenger, a flight segment and its fee or mileage
 * amounts, layered on the flight data inherited from FlightInfoBean. Besides plain accessors,
 * getOldPrice and getShowPrice turn the amount fields into display text, and mileage_flag picks
 * between a fee form and a mileage form. CheckInBigSpaceSuccessModel's second constructor reads
 * most of these getters to build its own state. Renaming or retyping a field here therefore
 * changes what that model receives.
 */
package com.zalnolia.talrarix.model.checkin;

import android.content.Context;

import com.zalnolia.talrarix.model.FlightInfoBean;

/**
 * No method here parses, converts or validates a value; the two price methods only join the stored
 * strings as text.
 */
public class CheckInBigSpaceDetails extends FlightInfoBean {
    private String acceptDate;
    private String areaCode;
    private String arrival_date;
    private String arrival_time;
    private String cert_id;
    private String cert_type;
    private String checkInStatus;
    private String code;
    private String connectPerson;
    private String connectPhone;
    private String countOrFee;
    private String couponFee;
    private String couponName;
    private String departure_date;
    private String departure_time;
    private String dst;
    private String dst_terminal;
    private String emdFee;
    private String emdMsg;
    private String emdNO;
    private String endDate;
    /**
     * The success model copies this into both flightNumber and carryFlightNo, so the two match
     * when the model is built from this record.
     */
    private String flight_no;
    private String formatTime;
    private String limitTime;
    private String mealCode;
    /**
     * Mileage figure that getOldPrice uses when mileage_flag is not "0"; payMileage plays the same
     * part for getShowPrice.
     */
    private String mileage;
    /**
     * The check is "0".equals(...), so only the exact string "0" selects the fee form in the price
     * methods; null, empty or any other value selects the mileage form.
     */
    private String mileage_flag;
    private String msg;
    /**
     * Fee that getOldPrice shows in the "0" case; emdFee feeds getShowPrice instead and becomes
     * the success model's price.
     */
    private String old_emd_fee;
    private String org;
    private String org_terminal;
    private String passengerType;
    private String passenger_name;
    private String payMileage;
    private String payTime;
    private String planeCompany;
    private String planeSize;
    private String refundFlag;
    private String refundTime;
    private String registerNumber;
    private String registerStatus;
    /**
     * Becomes tourClass in the success model, and getQryMap sends that value under the key
     * cabinType.
     */
    private String seatClass;
    private String seatNO;
    /**
     * Backing field for two getter spellings and two setter spellings, so getTKTNumber and
     * gettKTNumber always return the same value.
     */
    private String tKTNumber;
    private String tour_index;
    private String travelStatus;
    private String vipCard;

    /**
     * Leaves every field declared here null; values arrive only through the setters.
     */
    public CheckInBigSpaceDetails() {
    }

    public String getAcceptDate() {
        return this.acceptDate;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public String getArrival_date() {
        return this.arrival_date;
    }

    public String getArrival_time() {
        return this.arrival_time;
    }

    /**
     * Returns the inherited cabinName field as stored; the success model copies it into its own
     * cabinName.
     */
    @Override
    public String getCabinName() {
        return this.cabinName;
    }

    public String getCert_id() {
        return this.cert_id;
    }

    public String getCert_type() {
        return this.cert_type;
    }

    public String getCheckInStatus() {
        return this.checkInStatus;
    }

    public String getCode() {
        return this.code;
    }

    public String getConnectPerson() {
        return this.connectPerson;
    }

    /**
     * The success model reads this as its phone, and getQryMap sends it under the key phone.
     */
    public String getConnectPhone() {
        return this.connectPhone;
    }

    public String getCountOrFee() {
        return this.countOrFee;
    }

    public String getCouponFee() {
        return this.couponFee;
    }

    public String getCouponName() {
        return this.couponName;
    }

    /**
     * Becomes tourDate in the success model after StringUtils2.toSafeString, and getQryMap sends
     * it as flightDate.
     */
    public String getDeparture_date() {
        return this.departure_date;
    }

    public String getDeparture_time() {
        return this.departure_time;
    }

    public String getDst() {
        return this.dst;
    }

    public String getDst_terminal() {
        return this.dst_terminal;
    }

    public String getEmdFee() {
        return this.emdFee;
    }

    public String getEmdMsg() {
        return this.emdMsg;
    }

    public String getEmdNO() {
        return this.emdNO;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getFlight_no() {
        return this.flight_no;
    }

    public String getFormatTime() {
        return this.formatTime;
    }

    public String getLimitTime() {
        return this.limitTime;
    }

    public String getMealCode() {
        return this.mealCode;
    }

    public String getMileage() {
        return this.mileage;
    }

    public String getMileage_flag() {
        return this.mileage_flag;
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * Builds text from two string resources looked up through the given Context, which must be
     * non-null. With mileage_flag "0" and old_emd_fee "120", the result is the text of resource
     * 2131825332 followed by 120. With flag "1" and mileage "500", it is 500 followed by the text
     * of resource 2131823030. A null amount is joined in as the text null.
     */
    public String getOldPrice(Context paramContext) {
        return "0".equals(mileage_flag) ? paramContext.getString(2131825332) + old_emd_fee : mileage + paramContext.getString(2131823030);
    }

    public String getOld_emd_fee() {
        return this.old_emd_fee;
    }

    /**
     * Copied into fromCity through toSafeString and sent by getQryMap as org; getDst feeds toCity
     * and the dst key the same way.
     */
    public String getOrg() {
        return this.org;
    }

    public String getOrg_terminal() {
        return this.org_terminal;
    }

    public String getPassengerType() {
        return this.passengerType;
    }

    /**
     * The success model passes this through TextHelper.emptyIfBlank before storing it as the
     * passenger name.
     */
    public String getPassenger_name() {
        return this.passenger_name;
    }

    public String getPayMileage() {
        return this.payMileage;
    }

    public String getPayTime() {
        return this.payTime;
    }

    public String getPlaneCompany() {
        return this.planeCompany;
    }

    public String getPlaneSize() {
        return this.planeSize;
    }

    /**
     * Reads the inherited planeStyle field directly, as getCabinName does for cabinName.
     */
    @Override
    public String getPlaneStyle() {
        return this.planeStyle;
    }

    public String getRefundFlag() {
        return this.refundFlag;
    }

    public String getRefundTime() {
        return this.refundTime;
    }

    public String getRegisterNumber() {
        return this.registerNumber;
    }

    public String getRegisterStatus() {
        return this.registerStatus;
    }

    public String getSeatClass() {
        return this.seatClass;
    }

    public String getSeatNO() {
        return this.seatNO;
    }

    /**
     * Same choice and layout as getOldPrice, but with the current amounts: emdFee in the "0" case
     * and payMileage otherwise.
     */
    public String getShowPrice(Context paramContext) {
        return "0".equals(this.mileage_flag)
                ? paramContext.getString(2131825332) + this.emdFee
                : this.payMileage + paramContext.getString(2131823030);
    }

    public String getTKTNumber() {
        return this.tKTNumber;
    }

    public String getTour_index() {
        return this.tour_index;
    }

    public String getTravelStatus() {
        return this.travelStatus;
    }

    public String getVipCard() {
        return this.vipCard;
    }

    /**
     * Alias of getTKTNumber that reads the same field.
     */
    public String gettKTNumber() {
        return tKTNumber;
    }

    public void setAcceptDate(String paramString) {
        this.acceptDate = paramString;
    }

    public void setAreaCode(String paramString) {
        this.areaCode = paramString;
    }

    public void setArrival_date(String paramString) {
        this.arrival_date = paramString;
    }

    public void setArrival_time(String paramString) {
        this.arrival_time = paramString;
    }

    /**
     * Writes the inherited field that getCabinName and the success model read.
     */
    @Override
    public void setCabinName(String paramString) {
        this.cabinName = paramString;
    }

    public void setCert_id(String paramString) {
        this.cert_id = paramString;
    }

    public void setCert_type(String paramString) {
        this.cert_type = paramString;
    }

    public void setCheckInStatus(String paramString) {
        this.checkInStatus = paramString;
    }

    public void setCode(String paramString) {
        this.code = paramString;
    }

    public void setConnectPerson(String paramString) {
        this.connectPerson = paramString;
    }

    public void setConnectPhone(String paramString) {
        this.connectPhone = paramString;
    }

    public void setCountOrFee(String paramString) {
        this.countOrFee = paramString;
    }

    public void setCouponFee(String paramString) {
        this.couponFee = paramString;
    }

    public void setCouponName(String paramString) {
        this.couponName = paramString;
    }

    public void setDeparture_date(String paramString) {
        this.departure_date = paramString;
    }

    public void setDeparture_time(String paramString) {
        this.departure_time = paramString;
    }

    public void setDst(String paramString) {
        this.dst = paramString;
    }

    public void setDst_terminal(String paramString) {
        this.dst_terminal = paramString;
    }

    public void setEmdFee(String paramString) {
        this.emdFee = paramString;
    }

    public void setEmdMsg(String paramString) {
        this.emdMsg = paramString;
    }

    public void setEmdNO(String paramString) {
        this.emdNO = paramString;
    }

    public void setEndDate(String paramString) {
        this.endDate = paramString;
    }

    public void setFlight_no(String paramString) {
        this.flight_no = paramString;
    }

    public void setFormatTime(String paramString) {
        this.formatTime = paramString;
    }

    public void setLimitTime(String paramString) {
        this.limitTime = paramString;
    }

    public void setMealCode(String paramString) {
        this.mealCode = paramString;
    }

    public void setMileage(String paramString) {
        this.mileage = paramString;
    }

    /**
     * Switches both price methods between fee text and mileage text on their next call, since
     * neither method caches its result.
     */
    public void setMileage_flag(String paramString) {
        this.mileage_flag = paramString;
    }

    public void setMsg(String paramString) {
        this.msg = paramString;
    }

    public void setOld_emd_fee(String paramString) {
        this.old_emd_fee = paramString;
    }

    public void setOrg(String paramString) {
        this.org = paramString;
    }

    public void setOrg_terminal(String paramString) {
        this.org_terminal = paramString;
    }

    public void setPassengerType(String paramString) {
        this.passengerType = paramString;
    }

    public void setPassenger_name(String paramString) {
        this.passenger_name = paramString;
    }

    public void setPayMileage(String paramString) {
        this.payMileage = paramString;
    }

    public void setPayTime(String paramString) {
        this.payTime = paramString;
    }

    public void setPlaneCompany(String paramString) {
        this.planeCompany = paramString;
    }

    public void setPlaneSize(String paramString) {
        this.planeSize = paramString;
    }

    @Override
    public void setPlaneStyle(String paramString) {
        this.planeStyle = paramString;
    }

    public void setRefundFlag(String paramString) {
        this.refundFlag = paramString;
    }

    public void setRefundTime(String paramString) {
        this.refundTime = paramString;
    }

    public void setRegisterNumber(String paramString) {
        this.registerNumber = paramString;
    }

    public void setRegisterStatus(String paramString) {
        this.registerStatus = paramString;
    }

    public void setSeatClass(String paramString) {
        this.seatClass = paramString;
    }

    public void setSeatNO(String paramString) {
        this.seatNO = paramString;
    }

    /**
     * Either this setter or settKTNumber may be used; both overwrite the one tKTNumber field, so
     * the last call wins.
     */
    public void setTKTNumber(String paramString) {
        this.tKTNumber = paramString;
    }

    public void setTour_index(String paramString) {
        this.tour_index = paramString;
    }

    public void setTravelStatus(String paramString) {
        this.travelStatus = paramString;
    }

    public void setVipCard(String paramString) {
        this.vipCard = paramString;
    }

    public void settKTNumber(String paramString) {
        this.tKTNumber = paramString;
    }
}
