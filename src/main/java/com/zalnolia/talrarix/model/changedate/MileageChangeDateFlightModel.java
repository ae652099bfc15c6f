/*
 * Carries one flight option for a mileage date change as a plain mutable bean, with three nested
 * static types for meal and schedule details, the chosen cabin, and stop data. Every top-level
 * value is a String read and written through paired accessors. No method validates, converts or
 * cross-checks anything, so each getter returns exactly what the last matching setter stored, or
 * null (zero for the stop count) if it was never called. Setters keep the references they are
 * given, including nested beans and lists, rather than copies, so changes made through either side
 * show up in the other.
 */
package com.zalnolia.talrarix.model.changedate;

import com.zalnolia.talrarix.model.FlightInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable is declared here, but Java serialization also walks every non-null referenced
 * object, so mealMap, cabin and stopInfo need serializable runtime types too; MealMapBean declares
 * no Serializable of its own and depends on FlightInfoBean for it.
 */
public class MileageChangeDateFlightModel implements Serializable {

    /**
     * index and id are Strings, so sorting or comparing them is textual unless a caller parses
     * them first; for example "10" sorts before "9".
     */
    private String index;
    private String id;
    private String flightNo;
    private String carrier;
    private String deptAirport;
    private String arriAirport;
    /**
     * Dates and times are held as separate raw strings in whatever format the producer supplied;
     * nothing here parses or combines them, and no relation between departure and arrival is
     * enforced.
     */
    private String deptDate;
    private String deptTime;
    private String arriDate;
    private String arriTime;
    /**
     * org_terminal/dst_terminal and deptTerm/arriTerm are two independent pairs; setting one pair
     * leaves the other unchanged, so a reader must use the pair its data source fills.
     */
    private String org_terminal;
    private String dst_terminal;
    private String deptTerm;
    private String arriTerm;
    /**
     * This cabinName is separate from cabin.cabinName, and neither setter updates the other.
     */
    private String cabinName;
    private String planeCompany;
    /**
     * mealCode, planeCompany and planeSize also exist on MealMapBean, with no link between the two
     * copies.
     */
    private String mealCode;
    private String planeSize;
    /**
     * Null until setMealMap is called, so chained reads such as getMealMap().getFltTime() need a
     * null check.
     */
    private MealMapBean mealMap;
    private String radio;
    /**
     * planeStyle and paneStyle are distinct fields with distinct accessors; a value set through
     * one is not visible through the other.
     */
    private String planeStyle;
    private CabinBean cabin;
    private String flightTime;
    private String imageUrl;
    /**
     * Kept as a String rather than a boolean, so any check on it is a string comparison chosen by
     * the caller, and null means it was never set.
     */
    private String ifSupportMilePay;
    private String planeSizeId;
    private String imageName;
    private String aircraftNo;
    private String meal;
    private String remainTime;
    private String paneStyle;
    private String aircraftType;
    private String aircraftTypeDesc;
    /**
     * Null until setStopInfo is called; reading getStopInfo().getStopNumber() on a fresh model
     * throws NullPointerException.
     */
    private StopInfoBean stopInfo;

    public String getIndex() {
        return index;
    }

    public String getId() {
        return id;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getDeptAirport() {
        return deptAirport;
    }

    public String getArriAirport() {
        return arriAirport;
    }

    public String getDeptDate() {
        return deptDate;
    }

    public String getDeptTime() {
        return deptTime;
    }

    public String getArriDate() {
        return arriDate;
    }

    public String getArriTime() {
        return arriTime;
    }

    public String getOrg_terminal() {
        return org_terminal;
    }

    public String getDst_terminal() {
        return dst_terminal;
    }

    public String getDeptTerm() {
        return deptTerm;
    }

    public String getArriTerm() {
        return arriTerm;
    }

    public String getCabinName() {
        return cabinName;
    }

    public String getPlaneCompany() {
        return planeCompany;
    }

    public String getMealCode() {
        return mealCode;
    }

    public String getPlaneSize() {
        return planeSize;
    }

    public MealMapBean getMealMap() {
        return mealMap;
    }

    public String getRadio() {
        return radio;
    }

    public String getPlaneStyle() {
        return planeStyle;
    }

    public CabinBean getCabin() {
        return cabin;
    }

    public String getFlightTime() {
        return flightTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIfSupportMilePay() {
        return ifSupportMilePay;
    }

    public String getPlaneSizeId() {
        return planeSizeId;
    }

    public String getImageName() {
        return imageName;
    }

    public String getAircraftNo() {
        return aircraftNo;
    }

    public String getMeal() {
        return meal;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public String getPaneStyle() {
        return paneStyle;
    }

    public String getAircraftType() {
        return aircraftType;
    }

    public String getAircraftTypeDesc() {
        return aircraftTypeDesc;
    }

    public StopInfoBean getStopInfo() {
        return stopInfo;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setDeptAirport(String deptAirport) {
        this.deptAirport = deptAirport;
    }

    public void setArriAirport(String arriAirport) {
        this.arriAirport = arriAirport;
    }

    public void setDeptDate(String deptDate) {
        this.deptDate = deptDate;
    }

    public void setDeptTime(String deptTime) {
        this.deptTime = deptTime;
    }

    public void setArriDate(String arriDate) {
        this.arriDate = arriDate;
    }

    public void setArriTime(String arriTime) {
        this.arriTime = arriTime;
    }

    public void setOrg_terminal(String org_terminal) {
        this.org_terminal = org_terminal;
    }

    public void setDst_terminal(String dst_terminal) {
        this.dst_terminal = dst_terminal;
    }

    public void setDeptTerm(String deptTerm) {
        this.deptTerm = deptTerm;
    }

    public void setArriTerm(String arriTerm) {
        this.arriTerm = arriTerm;
    }

    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    public void setPlaneCompany(String planeCompany) {
        this.planeCompany = planeCompany;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public void setPlaneSize(String planeSize) {
        this.planeSize = planeSize;
    }

    /**
     * Stores the passed bean itself, so later edits to that bean are seen through getMealMap, and
     * the same holds for setCabin and setStopInfo.
     */
    public void setMealMap(MealMapBean mealMap) {
        this.mealMap = mealMap;
    }

    public void setRadio(String radio) {
        this.radio = radio;
    }

    public void setPlaneStyle(String planeStyle) {
        this.planeStyle = planeStyle;
    }

    public void setCabin(CabinBean cabin) {
        this.cabin = cabin;
    }

    public void setFlightTime(String flightTime) {
        this.flightTime = flightTime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIfSupportMilePay(String ifSupportMilePay) {
        this.ifSupportMilePay = ifSupportMilePay;
    }

    public void setPlaneSizeId(String planeSizeId) {
        this.planeSizeId = planeSizeId;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setAircraftNo(String aircraftNo) {
        this.aircraftNo = aircraftNo;
    }

    public void setMeal(String meal) {
        this.meal = meal;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public void setPaneStyle(String paneStyle) {
        this.paneStyle = paneStyle;
    }

    public void setAircraftType(String aircraftType) {
        this.aircraftType = aircraftType;
    }

    public void setAircraftTypeDesc(String aircraftTypeDesc) {
        this.aircraftTypeDesc = aircraftTypeDesc;
    }

    public void setStopInfo(StopInfoBean stopInfo) {
        this.stopInfo = stopInfo;
    }

    /**
     * Inherits whatever state FlightInfoBean defines and adds its own schedule fields under names
     * such as arrDate, dstDate and fltTime, none of which are filled from the outer model.
     */
    public static class MealMapBean extends FlightInfoBean {

        private String fromTerminal;
        private String toTerminal;
        /**
         * arrDate/arrTime and dstDate/dstTime are stored independently of the outer deptDate,
         * arriDate, deptTime and arriTime values.
         */
        private String arrDate;
        private String dstDate;
        private String fltTime;
        private String modelType;
        private String arrTime;
        private String mealCode;
        /**
         * fltDistance and fltWeek are raw strings, so any arithmetic on the distance or lookup on
         * the week value needs parsing by the caller.
         */
        private String fltDistance;
        private String fltWeek;
        private String planeCompany;
        private String planeSize;
        private String dstTime;
        /**
         * formatTime is stored as given; no code here derives it from dstTime, arrTime or fltTime.
         */
        private String formatTime;

        public String getFromTerminal() {
            return fromTerminal;
        }

        public String getToTerminal() {
            return toTerminal;
        }

        public String getArrDate() {
            return arrDate;
        }

        public String getDstDate() {
            return dstDate;
        }

        public String getFltTime() {
            return fltTime;
        }

        public String getModelType() {
            return modelType;
        }

        public String getArrTime() {
            return arrTime;
        }

        public String getMealCode() {
            return mealCode;
        }

        public String getFltDistance() {
            return fltDistance;
        }

        public String getFltWeek() {
            return fltWeek;
        }

        public String getPlaneCompany() {
            return planeCompany;
        }

        public String getPlaneSize() {
            return planeSize;
        }

        public String getDstTime() {
            return dstTime;
        }

        public String getFormatTime() {
            return formatTime;
        }

        public void setFromTerminal(String fromTerminal) {
            this.fromTerminal = fromTerminal;
        }

        public void setToTerminal(String toTerminal) {
            this.toTerminal = toTerminal;
        }

        public void setArrDate(String arrDate) {
            this.arrDate = arrDate;
        }

        public void setDstDate(String dstDate) {
            this.dstDate = dstDate;
        }

        public void setFltTime(String fltTime) {
            this.fltTime = fltTime;
        }

        public void setModelType(String modelType) {
            this.modelType = modelType;
        }

        public void setArrTime(String arrTime) {
            this.arrTime = arrTime;
        }

        public void setMealCode(String mealCode) {
            this.mealCode = mealCode;
        }

        public void setFltDistance(String fltDistance) {
            this.fltDistance = fltDistance;
        }

        public void setFltWeek(String fltWeek) {
            this.fltWeek = fltWeek;
        }

        public void setPlaneCompany(String planeCompany) {
            this.planeCompany = planeCompany;
        }

        public void setPlaneSize(String planeSize) {
            this.planeSize = planeSize;
        }

        public void setDstTime(String dstTime) {
            this.dstTime = dstTime;
        }

        public void setFormatTime(String formatTime) {
            this.formatTime = formatTime;
        }
    }

    /**
     * Groups the fields of the selected cabin; unlike MealMapBean it implements Serializable
     * directly.
     */
    public static class CabinBean implements Serializable {

        private String cabinDes;
        private String classCode;
        /**
         * This id is separate from the outer model's id field.
         */
        private String id;
        private String cabinName;
        /**
         * seatNum is a String, so a seat count must be parsed before comparing; Integer.parseInt
         * on null or a non-digit value such as "A" throws NumberFormatException.
         */
        private String seatNum;
        private String ticketRuleDesc;

        public String getCabinDes() {
            return cabinDes;
        }

        public String getClassCode() {
            return classCode;
        }

        public String getId() {
            return id;
        }

        public String getCabinName() {
            return cabinName;
        }

        public String getSeatNum() {
            return seatNum;
        }

        public String getTicketRuleDesc() {
            return ticketRuleDesc;
        }

        public void setCabinDes(String cabinDes) {
            this.cabinDes = cabinDes;
        }

        public void setClassCode(String classCode) {
            this.classCode = classCode;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCabinName(String cabinName) {
            this.cabinName = cabinName;
        }

        public void setSeatNum(String seatNum) {
            this.seatNum = seatNum;
        }

        public void setTicketRuleDesc(String ticketRuleDesc) {
            this.ticketRuleDesc = ticketRuleDesc;
        }
    }

    /**
     * Holds the stop count and two stop lists, each set on its own; stopNumber is a primitive int
     * defaulting to 0 and is never derived from the list sizes, so the three values can disagree,
     * for example a count of 1 with an empty list.
     */
    public static class StopInfoBean implements Serializable {

        private int stopNumber;
        /**
         * The wildcard type means elements come back as Object and need a cast by the caller;
         * either list may be null if its setter was never called.
         */
        private List<?> stopList;
        private List<String> stopPoints;

        public int getStopNumber() {
            return stopNumber;
        }

        public List<?> getStopList() {
            return stopList;
        }

        public List<String> getStopPoints() {
            return stopPoints;
        }

        public void setStopNumber(int stopNumber) {
            this.stopNumber = stopNumber;
        }

        /**
         * Keeps the caller's list rather than a copy, so later additions or removals on it change
         * what getStopList returns.
         */
        public void setStopList(List<?> stopList) {
            this.stopList = stopList;
        }

        public void setStopPoints(List<String> stopPoints) {
            this.stopPoints = stopPoints;
        }
    }
}
