package com.zalnolia.talrarix.model.extra_package;

import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.FlightInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * Carries a baggage order's full detail, plus flight and contact data, on top of FlightInfoBean.
 * Almost everything is a public String, including amounts and flags such as payCount, mileage,
 * emdFee and mileageFlag, so any arithmetic or comparison means parsing or comparing text. The
 * segment list and the source marker are private and reached only through their accessors.
 * isMileagePay is the one derived value, and it reads mileageFlag alone.
 */
public class GarreTraOrderDetailModel extends FlightInfoBean {

    /**
     * Amounts, counts, dates and flags in this block are kept as raw text. For example, a payCount
     * of "120" must be parsed before it is added to anything.
     */
    public String mealCode;
    public String identityNo;
    public String identityKind;
    public String arriCityCode;
    public String departCityCode;
    public String carrFlightNo;
    public String departureTime;
    public String arrivalTime;
    public String departDate;
    public String seatClass;
    public String arrivalDate;
    public String dstTerminal;
    public String orgTerminal;
    public String formatTime;
    public String planeCompany;
    public String planeSize;
    public String orderId;
    public String trvlName;
    public String countOrFee;
    public String registerStatus;
    public String registerNumber;
    public String ticketNo;
    public String baggageWeight;
    public String baggageType;
    public String payCount;
    public String payTime;
    public String payTimeLimit;
    public String vipLevel;
    public String trvlType;
    public String ifShareActivity;
    public String shouldRefundMiles;
    public String refundMileFlag;
    public String refundFlag;
    public String mileageFlag;
    public String seatType;
    public String travelStatus;
    public String oldMileage;
    public String mileage;
    public String couponFee;
    public String emdFee;
    public String emdNo;
    public String oldEmdFee;
    public String couponName;
    public String couponNo;

    /**
     * Returns the list reference held in the private segmentList field declared further down; it
     * may be null if nothing set it.
     */
    public List<SegmentListBean> getSegmentList() {
        return segmentList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * model.
     */
    public void setSegmentList(List<SegmentListBean> segmentList) {
        this.segmentList = segmentList;
    }

    /**
     * This second block of public fields, declared after the accessors, behaves exactly like the
     * first one.
     */
    public String areaCode;
    public String bgIndex;
    public String connectPhone;
    public String connectPerson;
    public String packNum;
    public String accpetDate;
    public String creatDate;
    public String expiredMiles;
    public String endDate;
    public String tranFlow;
    public String version;
    /**
     * Unlike the surrounding public fields, this is private and reachable only through
     * getSegmentList and setSegmentList.
     */
    private List<SegmentListBean> segmentList;


    /**
     * Starts as an empty string rather than null, so callers can compare it without a null check
     * unless setComeFromActivity stores null.
     */
    private String comeFromActivity = "";

    /**
     * Each segment is exposed only through getters and setters over private fields. It implements
     * Serializable so Java serialization of a list of segments can include each element.
     */
    public static class SegmentListBean implements Serializable {

        private String formatTime;
        private String stopTime;
        private String planeStyle;
        private String arriCityCode;
        private String arrivalTime;
        private String cabinName;
        private String departureTime;
        private String arrivalDate;
        private String departCityCode;
        private String departDate;
        private String seatClass;
        private String carrFlightNo;
        private String dstTerminal;
        private String orgTerminal;
        private String planeCompany;
        private String planeCompanyName;
        private String planeSize;
        private String planeSizeName;
        private String mealCode;
        private String mealCodeName;

        public String getFormatTime() {
            return formatTime;
        }

        public void setFormatTime(String formatTime) {
            this.formatTime = formatTime;
        }

        public String getStopTime() {
            return stopTime;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        public String getPlaneStyle() {
            return planeStyle;
        }

        public void setPlaneStyle(String planeStyle) {
            this.planeStyle = planeStyle;
        }

        public String getArriCityCode() {
            return arriCityCode;
        }

        public void setArriCityCode(String arriCityCode) {
            this.arriCityCode = arriCityCode;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public String getCabinName() {
            return cabinName;
        }

        public void setCabinName(String cabinName) {
            this.cabinName = cabinName;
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

        public String getDepartCityCode() {
            return departCityCode;
        }

        public void setDepartCityCode(String departCityCode) {
            this.departCityCode = departCityCode;
        }

        public String getDepartDate() {
            return departDate;
        }

        public void setDepartDate(String departDate) {
            this.departDate = departDate;
        }

        public String getSeatClass() {
            return seatClass;
        }

        public void setSeatClass(String seatClass) {
            this.seatClass = seatClass;
        }

        public String getCarrFlightNo() {
            return carrFlightNo;
        }

        public void setCarrFlightNo(String carrFlightNo) {
            this.carrFlightNo = carrFlightNo;
        }

        public String getDstTerminal() {
            return dstTerminal;
        }

        public void setDstTerminal(String dstTerminal) {
            this.dstTerminal = dstTerminal;
        }

        public String getOrgTerminal() {
            return orgTerminal;
        }

        public void setOrgTerminal(String orgTerminal) {
            this.orgTerminal = orgTerminal;
        }

        public String getPlaneCompany() {
            return planeCompany;
        }

        public void setPlaneCompany(String planeCompany) {
            this.planeCompany = planeCompany;
        }

        public String getPlaneCompanyName() {
            return planeCompanyName;
        }

        public void setPlaneCompanyName(String planeCompanyName) {
            this.planeCompanyName = planeCompanyName;
        }

        public String getPlaneSize() {
            return planeSize;
        }

        public void setPlaneSize(String planeSize) {
            this.planeSize = planeSize;
        }

        public String getPlaneSizeName() {
            return planeSizeName;
        }

        public void setPlaneSizeName(String planeSizeName) {
            this.planeSizeName = planeSizeName;
        }

        public String getMealCode() {
            return mealCode;
        }

        public void setMealCode(String mealCode) {
            this.mealCode = mealCode;
        }

        public String getMealCodeName() {
            return mealCodeName;
        }

        public void setMealCodeName(String mealCodeName) {
            this.mealCodeName = mealCodeName;
        }
    }

    /**
     * The result depends only on mileageFlag compared with the literal "1" through
     * StringUtils.contentEquals2; no other field, such as payCount or mileage, is consulted.
     */
    public boolean isMileagePay() {
        return StringUtils.contentEquals2(mileageFlag, "1");
    }//是否为积分付款


    public String getComeFromActivity() {
        return comeFromActivity;
    }

    /**
     * Accepts any value, including null, and that replaces the empty-string default.
     */
    public void setComeFromActivity(String comeFromActivity) {
        this.comeFromActivity = comeFromActivity;
    }
}
