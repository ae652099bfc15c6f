/*
 * Holds the check-in data for one passenger and flight, on top of the flight display data
 * inherited from FlightInfoBean. One constructor assembles it from a CheckInFlightModel and a
 * CheckInPersonModel plus the caller's registration number, price, pay type and coupon. The other
 * rebuilds it from a CheckInBigSpaceDetails record, with pay type fixed at "0". Both run key
 * identifiers through StringUtils2.toSafeString, read AppConstants.scanState once to set
 * travelFlag, and build a fresh SpecialServicePassengerModel. getQryMap later packs ten of the
 * fields into a query map, and setters can change any field after construction.
 */
package com.zalnolia.talrarix.model.checkin;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.FlightInfoBean;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServicePassengerModel;

import java.util.HashMap;
import java.util.Map;

import app.constants.AppConstants;

/**
 * 大客舱的成功界面.
 */

public class CheckInBigSpaceSuccessModel extends FlightInfoBean {
    /**
     * Takes the caller's value in the flight-and-person constructor; it is always "0" when the
     * model is built from CheckInBigSpaceDetails.
     */
    private String payType;
    /**
     * Supplied by the caller in one constructor, and taken from the details record's emdFee in the
     * other.
     */
    private String price;
    private String tourDate;
    private String flightNumber;
    private String fromCity;
    private String toCity;
    private String tKTNumber;
    private String tourIndex;
    private String tourClass;
    /**
     * Built from flight data, this is companyCode joined to the toSafeString form of carrFlightNO;
     * for example, "AB" and "1234" give "AB1234", and companyCode is used as is. Built from a
     * details record, it equals flightNumber.
     */
    private String carryFlightNo;
    private String phone;
    private String areaCode;
    private String departureTime;
    private String arrive_time;
    private String toDate;
    /**
     * Set to an empty string when the model is built from a details record, and null from the
     * other constructor until setCouponCode is called; couponFee is likewise set only from the
     * details record.
     */
    private String couponCode;
    private String couponFee;
    private String from_ter;
    private String to_ter;
    private String seatNum;
    private String mealCode;
    private String planeCompany;
    private String planeSize;
    /**
     * Fixed at construction: "1" if AppConstants.scanState was 0 at that moment, "0" for any other
     * value; later changes to scanState do not update it.
     */
    private String travelFlag;
    /**
     * No constructor sets this field; the passenger type goes into passengerModel instead, so this
     * stays null unless setPassengerType is called.
     */
    private String passengerType;
    private SpecialServicePassengerModel passengerModel;
    private String registerNumber;
    private String formatTime;
    /**
     * Set only by the flight-and-person constructor or by the setter; it is null when the model is
     * built from a details record.
     */
    private CouponServiceUseableModel selectCoupon;
    /**
     * Left null by both constructors; like emdMsg and emdNo below, it is filled only through
     * setters.
     */
    private String checkInStatus;

    private String emdMsg;
    private String emdNo;

    /**
     * Leaves every field null, for callers that fill the model through setters.
     */
    public CheckInBigSpaceSuccessModel() {

    }

    /**
     * Reads from flight and person without null checks, so both must be non-null. Date, flight,
     * route, ticket, tour and class values pass through toSafeString. Contact, seat, terminal and
     * time values are copied as is, so those may stay null.
     */
    public CheckInBigSpaceSuccessModel(CheckInFlightModel flight, CheckInPersonModel person,
                                       String registerNumber, String price, String payType, CouponServiceUseableModel selectCoupon) {
        this.registerNumber = registerNumber;
        this.payType = payType;
        this.price = price;
        this.selectCoupon = selectCoupon;
        this.tourDate = StringUtils2.toSafeString(flight.flightDate);
        this.flightNumber = StringUtils2.toSafeString(flight.flightNO);
        this.fromCity = StringUtils2.toSafeString(flight.org);
        this.toCity = StringUtils2.toSafeString(flight.dst);
        this.tKTNumber = StringUtils2.toSafeString(person.tKTNumber);
        this.tourIndex = StringUtils2.toSafeString(person.tourIndex);
        this.tourClass = StringUtils2.toSafeString(flight.tourClass);
        this.carryFlightNo = flight.companyCode + StringUtils2.toSafeString(flight.carrFlightNO);
        this.phone = person.mobileNO;
        this.areaCode = person.areaCode;
        this.seatNum = person.seatNO;
        this.departureTime = flight.tourFromTime;
        this.arrive_time = flight.tourToTime;
        this.toDate = flight.arriveDate;

        this.from_ter = flight.fromTerminal;
        this.to_ter = flight.toTerminal;
        // cabinName takes the flight's tourClassString; both cabinName and planeStyle are fields
        // inherited from FlightInfoBean.
        this.cabinName = flight.tourClassString;
        this.planeStyle = flight.planeStyle;

        this.mealCode = flight.mealCode;
        this.planeCompany = flight.planeCompany;
        this.planeSize = flight.planeSize;
        this.formatTime = flight.formatTime;
        // These getters are called on the flight once, here, so later changes to the flight model
        // are not reflected in this model.
        this.planeCompanyName = flight.getPlaneCompanyName();
        this.planeSizeName = flight.getPlaneSizeName();
        this.mealDes = flight.getMealDes();
        this.baggageAllowance = flight.getBaggageAllowance();
        if (AppConstants.scanState == 0) {
            this.travelFlag = "1";
        } else {
            this.travelFlag = "0";
        }
        // Name and passenger type go through TextHelper.emptyIfBlank, while the certificate fields
        // are copied unchanged; the other constructor repeats the same mapping.
        SpecialServicePassengerModel passengerModel = new SpecialServicePassengerModel();
        passengerModel.setName(TextHelper.emptyIfBlank(person.psrName));
        passengerModel.setCert_num(person.certNO);
        passengerModel.setCert_type(person.certType);
        passengerModel.setPassenger_type(TextHelper.emptyIfBlank(person.passengerType));
        this.passengerModel = passengerModel;
    }

    /**
     * Requires a non-null details record. Price comes from its emdFee, and flight_no fills both
     * flightNumber and carryFlightNo. Registration number, coupon fee, seat and display fields are
     * copied over.
     */
    public CheckInBigSpaceSuccessModel(CheckInBigSpaceDetails checkInBigSpaceDetails) {
        this.registerNumber = checkInBigSpaceDetails.getRegisterNumber();
        this.price = checkInBigSpaceDetails.getEmdFee();
        this.payType = "0";
        this.tourDate = StringUtils2.toSafeString(checkInBigSpaceDetails.getDeparture_date());
        this.flightNumber = StringUtils2.toSafeString(checkInBigSpaceDetails.getFlight_no());
        this.fromCity = StringUtils2.toSafeString(checkInBigSpaceDetails.getOrg());
        this.toCity = StringUtils2.toSafeString(checkInBigSpaceDetails.getDst());
        // getTKTNumber and gettKTNumber read the same field, so either one works here.
        this.tKTNumber = StringUtils2.toSafeString(checkInBigSpaceDetails.getTKTNumber());
        this.tourIndex = StringUtils2.toSafeString(checkInBigSpaceDetails.getTour_index());
        this.tourClass = StringUtils2.toSafeString(checkInBigSpaceDetails.getSeatClass());
        this.carryFlightNo = StringUtils2.toSafeString(checkInBigSpaceDetails.getFlight_no());
        this.phone = checkInBigSpaceDetails.getConnectPhone();
        this.areaCode = checkInBigSpaceDetails.getAreaCode();
        this.departureTime = checkInBigSpaceDetails.getDeparture_time();
        this.arrive_time = checkInBigSpaceDetails.getArrival_time();
        this.cabinName = checkInBigSpaceDetails.getCabinName();
        this.toDate = checkInBigSpaceDetails.getArrival_date();
        // Unlike couponFee just below, the coupon code is not taken from the record; it is set to
        // an empty string.
        this.couponCode = "";
        this.couponFee = checkInBigSpaceDetails.getCouponFee();

        this.from_ter = checkInBigSpaceDetails.getOrg_terminal();
        this.to_ter = checkInBigSpaceDetails.getDst_terminal();
        this.seatNum = checkInBigSpaceDetails.getSeatNO();
        this.planeStyle = checkInBigSpaceDetails.getPlaneStyle();
        this.mealCode = checkInBigSpaceDetails.getMealCode();
        this.planeCompany = checkInBigSpaceDetails.getPlaneCompany();
        this.planeSize = checkInBigSpaceDetails.getPlaneSize();
        this.planeCompanyName = checkInBigSpaceDetails.getPlaneCompanyName();
        this.planeSizeName = checkInBigSpaceDetails.getPlaneSizeName();
        this.mealDes = checkInBigSpaceDetails.getMealDes();
        this.baggageAllowance = checkInBigSpaceDetails.getBaggageAllowance();
        // Same scanState rule as in the other constructor, read at the moment this one runs.
        if (AppConstants.scanState == 0) {
            this.travelFlag = "1";
        } else {
            this.travelFlag = "0";
        }
        SpecialServicePassengerModel passengerModel = new SpecialServicePassengerModel();
        passengerModel.setName(TextHelper.emptyIfBlank(checkInBigSpaceDetails.getPassenger_name()));
        passengerModel.setCert_num(checkInBigSpaceDetails.getCert_id());
        passengerModel.setCert_type(checkInBigSpaceDetails.getCert_type());
        passengerModel.setPassenger_type(TextHelper.emptyIfBlank(checkInBigSpaceDetails.getPassengerType()));
        this.passengerModel = passengerModel;
        this.formatTime = checkInBigSpaceDetails.getFormatTime();
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public String getCarryFlightNo() {
        return carryFlightNo;
    }

    public String getCheckInStatus() {
        return checkInStatus;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponFee() {
        return couponFee;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getEmdMsg() {
        return emdMsg;
    }

    public String getEmdNo() {
        return emdNo;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public String getFromCity() {
        return fromCity;
    }

    public String getFrom_ter() {
        return from_ter;
    }

    public String getMealCode() {
        return mealCode;
    }

    public SpecialServicePassengerModel getPassengerModel() {
        return passengerModel;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public String getPayType() {
        return payType;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlaneCompany() {
        return planeCompany;
    }

    public String getPlaneSize() {
        return planeSize;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Builds a new HashMap with ten entries on each call, so callers get their own map and
     * changing it leaves this model untouched. Null field values are stored as null, since HashMap
     * allows them. The keys match BoardingPassQryModel's field names apart from phone and
     * areaCode, and tourClass is sent under cabinType.
     */
    public Map<String, Object> getQryMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("flightDate", this.tourDate);
        map.put("flightNO", this.flightNumber);
        map.put("org", this.fromCity);
        map.put("dst", this.toCity);
        map.put("carrFlightNO", this.carryFlightNo);
        map.put("tKTNumber", this.tKTNumber);
        // This key has a capital T, unlike the lowercase keys around it.
        map.put("TourIndex", this.tourIndex);
        map.put("cabinType", this.tourClass);
        map.put("phone", this.phone);
        map.put("areaCode", this.areaCode);
        return map;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public CouponServiceUseableModel getSelectCoupon() {
        return selectCoupon;
    }

    public String getToCity() {
        return toCity;
    }

    public String getToDate() {
        return toDate;
    }

    public String getTo_ter() {
        return to_ter;
    }

    public String getTourClass() {
        return tourClass;
    }

    public String getTourDate() {
        return tourDate;
    }

    public String getTourIndex() {
        return tourIndex;
    }

    public String getTravelFlag() {
        return travelFlag;
    }

    /**
     * Only the lowercase-t spelling exists in this class, while CheckInBigSpaceDetails offers both
     * spellings.
     */
    public String gettKTNumber() {
        return tKTNumber;
    }

    public void setAreaCode(String paramString) {
        this.areaCode = paramString;
    }

    public void setArrive_time(String paramString) {
        this.arrive_time = paramString;
    }

    /**
     * Nothing keeps this value equal to flightNumber or to the companyCode form; the string is
     * stored as given.
     */
    public void setCarryFlightNo(String paramString) {
        this.carryFlightNo = paramString;
    }

    public void setCheckInStatus(String paramString) {
        this.checkInStatus = paramString;
    }

    public void setCouponCode(String paramString) {
        this.couponCode = paramString;
    }

    public void setCouponFee(String paramString) {
        this.couponFee = paramString;
    }

    public void setDepartureTime(String paramString) {
        this.departureTime = paramString;
    }

    public void setEmdMsg(String paramString) {
        this.emdMsg = paramString;
    }

    public void setEmdNo(String paramString) {
        this.emdNo = paramString;
    }

    public void setFlightNumber(String paramString) {
        this.flightNumber = paramString;
    }

    public void setFormatTime(String paramString) {
        this.formatTime = paramString;
    }

    public void setFromCity(String paramString) {
        this.fromCity = paramString;
    }

    public void setFrom_ter(String paramString) {
        this.from_ter = paramString;
    }

    public void setMealCode(String paramString) {
        this.mealCode = paramString;
    }

    /**
     * Replaces the passenger model built by the constructor; no code rebuilds it from the other
     * fields.
     */
    public void setPassengerModel(SpecialServicePassengerModel paramSpecialServicePassengerModel) {
        this.passengerModel = paramSpecialServicePassengerModel;
    }

    public void setPassengerType(String paramString) {
        this.passengerType = paramString;
    }

    public void setPayType(String paramString) {
        this.payType = paramString;
    }

    public void setPhone(String paramString) {
        this.phone = paramString;
    }

    public void setPlaneCompany(String paramString) {
        this.planeCompany = paramString;
    }

    public void setPlaneSize(String paramString) {
        this.planeSize = paramString;
    }

    public void setPrice(String paramString) {
        this.price = paramString;
    }

    public void setRegisterNumber(String paramString) {
        this.registerNumber = paramString;
    }

    public void setSeatNum(String paramString) {
        this.seatNum = paramString;
    }

    public void setSelectCoupon(CouponServiceUseableModel paramCouponServiceUseableModel) {
        this.selectCoupon = paramCouponServiceUseableModel;
    }

    public void setToCity(String paramString) {
        this.toCity = paramString;
    }

    public void setToDate(String paramString) {
        this.toDate = paramString;
    }

    public void setTo_ter(String paramString) {
        this.to_ter = paramString;
    }

    public void setTourClass(String paramString) {
        this.tourClass = paramString;
    }

    public void setTourDate(String paramString) {
        this.tourDate = paramString;
    }

    public void setTourIndex(String paramString) {
        this.tourIndex = paramString;
    }

    /**
     * Overrides the value that the constructor derived from scanState.
     */
    public void setTravelFlag(String paramString) {
        this.travelFlag = paramString;
    }

    public void settKTNumber(String paramString) {
        this.tKTNumber = paramString;
    }
}
