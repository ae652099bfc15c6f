/*
 * Models flight options: each FlightInfomationListBean carries price and ticket fields for one
 * option plus its ordered list of FlightSegmentListBean legs, and each leg carries schedule,
 * aircraft, service and activity details. The option's two checks, isHaveRCT and isEndorsementRCT,
 * read only the solutionType of the first leg, so that leg alone decides how the whole option is
 * classified. Most leg getters return their field as set, but the two activity lists are created
 * on first read and the operating airline falls back to flightCompany. TableInfo is the item type
 * held in both activity lists.
 */
package com.zalnolia.talrarix.model.changedate;

import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.FlightInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlightInfomationListBean implements Serializable {

    private String catchId;
    private String companyName;
    /**
     * Prices and counts are kept as text, and no method here compares or parses them.
     */
    private String diffPrice;
    private String flightId;
    /**
     * Must be set and non-empty before isHaveRCT or isEndorsementRCT is called, because both read
     * element 0 directly. A null list throws NullPointerException and an empty one throws
     * IndexOutOfBoundsException.
     */
    private List<FlightSegmentListBean> flightSegmentList;
    private String isSpecial;
    private String lowPrice;
    private String serialNo;
    private String ticketNum;

    public String getCatchId() {
        return catchId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDiffPrice() {
        return diffPrice;
    }

    public String getFlightId() {
        return flightId;
    }

    public List<FlightSegmentListBean> getFlightSegmentList() {
        return flightSegmentList;
    }

    public String getIsSpecial() {
        return isSpecial;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getTicketNum() {
        return ticketNum;
    }

    /**
     * True only when the first leg's solutionType is exactly "RCT_ENDORSEMENT". The comparison is
     * case-sensitive, and because the constant is on the left, a null solutionType gives false
     * instead of an exception. Later legs are never read, so a list whose first leg is "RCT" and
     * whose second is "RCT_ENDORSEMENT" returns false.
     */
    public boolean isEndorsementRCT() {
        if ("RCT_ENDORSEMENT".equals(flightSegmentList.get(0).getSolutionType())) {
            return true;
        }
        return false;
    }

    /**
     * Accepts either "RCT" or "RCT_ENDORSEMENT" on the first leg, so every option for which
     * isEndorsementRCT is true also passes here. For example, solutionType "RCT" gives true here
     * and false there, while null or any other value gives false for both.
     */
    public boolean isHaveRCT() {
        String solutionType = flightSegmentList.get(0).getSolutionType();
        return "RCT".equals(solutionType) || "RCT_ENDORSEMENT".equals(solutionType);
    }

    public void setCatchId(String catchId) {
        this.catchId = catchId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDiffPrice(String diffPrice) {
        this.diffPrice = diffPrice;
    }

    public void setFlightId(String flightId) {
        this.flightId = flightId;
    }

    /**
     * Stores the caller's list without copying. Later changes to that list, including a reorder
     * that puts a different leg first, change what the two RCT checks return.
     */
    public void setFlightSegmentList(List<FlightSegmentListBean> flightSegmentList) {
        this.flightSegmentList = flightSegmentList;
    }

    public void setIsSpecial(String isSpecial) {
        this.isSpecial = isSpecial;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setTicketNum(String ticketNum) {
        this.ticketNum = ticketNum;
    }

    /**
     * One leg of an option; it extends FlightInfoBean and adds the fields below. Except for
     * getIsShared, getOperatingAirline and the two activity-list getters, each accessor only reads
     * or writes its own field.
     */
    public static class FlightSegmentListBean extends FlightInfoBean {
        private String airBuild;
        private String backNation;
        private String cardTFlag;
        private String delaysClassOfService;
        private String distance_time;
        private String fareIndex;
        private String ffCabinName;
        private String flightArr;
        private String flightArrdatePlan;
        private String flightArrtimePlan;
        private String flightCompany;
        private String flightDep;
        private String flightDepdatePlan;
        private String flightDeptimePlan;
        private String flightHTerminal;
        private String flightModel;
        private String flightModelType;
        private String flightNo;
        private String flightTerminal;
        private String formatTime;
        private String freeBaggageAllow;
        private String fuel;
        private String hasFood;
        private String hasFun;
        private String hasWifi;
        private String isDirect;
        private String mealCode;
        private String modelFlag;
        private String modelImageName;
        private String modelImageUrl;
        private String modelType;
        private String nation;
        private String oneCityTwoAirportMsg;
        private String operatingAirline;
        private String operatingFlightNo;
        private String planeCompany;
        private String planeSize;
        private String ratio;
        private String remainTime;
        private String searchId;
        private String sequence;
        /**
         * Read by the outer class's RCT checks, but only on the first leg of the list; on every
         * other leg this value affects nothing in this file.
         */
        private String solutionType;
        private String stopStation;
        private String stopStationName;
        private String stopTime;
        private String totalTime;
        private String rctMsg;
        /**
         * Both activity lists stay null until they are first read or set, and their getters
         * replace null with a new empty list.
         */
        private List<TableInfo> acivityNameList;
        private List<TableInfo> acivityNameListLeft;

        public String getRctMsg() {
            return rctMsg;
        }

        /**
         * On the first call with a null field, creates and stores an empty ArrayList, so the
         * result is never null. Items a caller adds to the returned list are kept in this bean.
         * After setAcivityNameList(null), the next call builds a fresh empty list again.
         */
        public List<TableInfo> getAcivityNameList() {
            if (acivityNameList == null) {
                acivityNameList = new ArrayList<>();
            }
            return acivityNameList;
        }

        /**
         * Uses the same lazy creation as getAcivityNameList but on its own field, so filling one
         * list leaves the other empty.
         */
        public List<TableInfo> getAcivityNameListLeft() {
            if (acivityNameListLeft == null) {
                acivityNameListLeft = new ArrayList<>();
            }
            return acivityNameListLeft;
        }

        public String getAirBuild() {
            return airBuild;
        }

        public String getBackNation() {
            return backNation;
        }

        public String getCardTFlag() {
            return cardTFlag;
        }

        public String getDelaysClassOfService() {
            return delaysClassOfService;
        }

        public String getDistance_time() {
            return distance_time;
        }

        public String getFareIndex() {
            return fareIndex;
        }

        public String getFfCabinName() {
            return ffCabinName;
        }

        public String getFlightArr() {
            return flightArr;
        }

        public String getFlightArrdatePlan() {
            return flightArrdatePlan;
        }

        public String getFlightArrtimePlan() {
            return flightArrtimePlan;
        }

        public String getFlightCompany() {
            return flightCompany;
        }

        public String getFlightDep() {
            return flightDep;
        }

        public String getFlightDepdatePlan() {
            return flightDepdatePlan;
        }

        public String getFlightDeptimePlan() {
            return flightDeptimePlan;
        }

        public String getFlightHTerminal() {
            return flightHTerminal;
        }

        public String getFlightModel() {
            return flightModel;
        }

        public String getFlightModelType() {
            return flightModelType;
        }

        public String getFlightNo() {
            return flightNo;
        }

        public String getFlightTerminal() {
            return flightTerminal;
        }

        public String getFormatTime() {
            return formatTime;
        }

        public String getFreeBaggageAllow() {
            return freeBaggageAllow;
        }

        public String getFuel() {
            return fuel;
        }

        public String getHasFood() {
            return hasFood;
        }

        public String getHasFun() {
            return hasFun;
        }

        public String getHasWifi() {
            return hasWifi;
        }

        public String getIsDirect() {
            return isDirect;
        }

        /**
         * Reads the isShared field inherited from FlightInfoBean, since this class declares no
         * such field itself.
         */
        @Override
        public String getIsShared() {
            return isShared;
        }

        public String getMealCode() {
            return mealCode;
        }

        public String getModelFlag() {
            return modelFlag;
        }

        public String getModelImageName() {
            return modelImageName;
        }

        public String getModelImageUrl() {
            return modelImageUrl;
        }

        public String getModelType() {
            return modelType;
        }

        public String getNation() {
            return nation;
        }

        public String getOneCityTwoAirportMsg() {
            return oneCityTwoAirportMsg;
        }

        /**
         * Returns flightCompany instead of the stored value when TextHelper.isBlankOrNull reports
         * it, or when it is exactly "--". For example, operatingAirline "--" with flightCompany
         * "AB" returns "AB", while "CD" is returned unchanged. The fallback is worked out on every
         * call, so a later setFlightCompany changes the result, and the result is null if
         * flightCompany is also unset.
         */
        public String getOperatingAirline() {
            if (TextHelper.isBlankOrNull(operatingAirline) || "--".equals(operatingAirline)) {
                return flightCompany;
            }
            return operatingAirline;
        }

        public String getOperatingFlightNo() {
            return operatingFlightNo;
        }

        public String getPlaneCompany() {
            return planeCompany;
        }

        public String getPlaneSize() {
            return planeSize;
        }

        public String getRatio() {
            return ratio;
        }

        public String getRemainTime() {
            return remainTime;
        }

        public String getSearchId() {
            return searchId;
        }

        public String getSequence() {
            return sequence;
        }

        public String getSolutionType() {
            return solutionType;
        }

        public String getStopStation() {
            return stopStation;
        }

        public String getStopStationName() {
            return stopStationName;
        }

        public String getStopTime() {
            return stopTime;
        }

        public String getTotalTime() {
            return totalTime;
        }

        /**
         * Replaces the list reference without copying, so the bean shares the caller's list.
         * Passing null makes the getter build a new empty list on its next call.
         */
        public void setAcivityNameList(List<TableInfo> acivityNameList) {
            this.acivityNameList = acivityNameList;
        }

        /**
         * Same as setAcivityNameList, but for the second activity list.
         */
        public void setAcivityNameListLeft(List<TableInfo> acivityNameListLeft) {
            this.acivityNameListLeft = acivityNameListLeft;
        }

        public void setAirBuild(String airBuild) {
            this.airBuild = airBuild;
        }

        public void setBackNation(String backNation) {
            this.backNation = backNation;
        }

        public void setCardTFlag(String cardTFlag) {
            this.cardTFlag = cardTFlag;
        }

        public void setDelaysClassOfService(String delaysClassOfService) {
            this.delaysClassOfService = delaysClassOfService;
        }

        public void setDistance_time(String distance_time) {
            this.distance_time = distance_time;
        }

        public void setFareIndex(String fareIndex) {
            this.fareIndex = fareIndex;
        }

        public void setFfCabinName(String ffCabinName) {
            this.ffCabinName = ffCabinName;
        }

        public void setFlightArr(String flightArr) {
            this.flightArr = flightArr;
        }

        public void setFlightArrdatePlan(String flightArrdatePlan) {
            this.flightArrdatePlan = flightArrdatePlan;
        }

        public void setFlightArrtimePlan(String flightArrtimePlan) {
            this.flightArrtimePlan = flightArrtimePlan;
        }

        public void setFlightCompany(String flightCompany) {
            this.flightCompany = flightCompany;
        }

        public void setFlightDep(String flightDep) {
            this.flightDep = flightDep;
        }

        public void setFlightDepdatePlan(String flightDepdatePlan) {
            this.flightDepdatePlan = flightDepdatePlan;
        }

        public void setFlightDeptimePlan(String flightDeptimePlan) {
            this.flightDeptimePlan = flightDeptimePlan;
        }

        public void setFlightHTerminal(String flightHTerminal) {
            this.flightHTerminal = flightHTerminal;
        }

        public void setFlightModel(String flightModel) {
            this.flightModel = flightModel;
        }

        public void setFlightModelType(String flightModelType) {
            this.flightModelType = flightModelType;
        }

        public void setFlightNo(String flightNo) {
            this.flightNo = flightNo;
        }

        public void setFlightTerminal(String flightTerminal) {
            this.flightTerminal = flightTerminal;
        }

        public void setFormatTime(String formatTime) {
            this.formatTime = formatTime;
        }

        public void setFreeBaggageAllow(String freeBaggageAllow) {
            this.freeBaggageAllow = freeBaggageAllow;
        }

        public void setFuel(String fuel) {
            this.fuel = fuel;
        }

        public void setHasFood(String hasFood) {
            this.hasFood = hasFood;
        }

        public void setHasFun(String hasFun) {
            this.hasFun = hasFun;
        }

        public void setHasWifi(String hasWifi) {
            this.hasWifi = hasWifi;
        }

        public void setIsDirect(String isDirect) {
            this.isDirect = isDirect;
        }

        public void setMealCode(String mealCode) {
            this.mealCode = mealCode;
        }

        public void setModelFlag(String modelFlag) {
            this.modelFlag = modelFlag;
        }

        public void setModelImageName(String modelImageName) {
            this.modelImageName = modelImageName;
        }

        public void setModelImageUrl(String modelImageUrl) {
            this.modelImageUrl = modelImageUrl;
        }

        public void setModelType(String modelType) {
            this.modelType = modelType;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public void setOneCityTwoAirportMsg(String oneCityTwoAirportMsg) {
            this.oneCityTwoAirportMsg = oneCityTwoAirportMsg;
        }

        /**
         * Stores the raw value, including "--" or a blank; only the getter substitutes
         * flightCompany.
         */
        public void setOperatingAirline(String operatingAirline) {
            this.operatingAirline = operatingAirline;
        }

        public void setOperatingFlightNo(String operatingFlightNo) {
            this.operatingFlightNo = operatingFlightNo;
        }

        public void setPlaneCompany(String planeCompany) {
            this.planeCompany = planeCompany;
        }

        public void setPlaneSize(String planeSize) {
            this.planeSize = planeSize;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public void setRctMsg(String rctMsg) {
            this.rctMsg = rctMsg;
        }

        public void setRemainTime(String remainTime) {
            this.remainTime = remainTime;
        }

        public void setSearchId(String searchId) {
            this.searchId = searchId;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        public void setSolutionType(String solutionType) {
            this.solutionType = solutionType;
        }

        public void setStopStation(String stopStation) {
            this.stopStation = stopStation;
        }

        public void setStopStationName(String stopStationName) {
            this.stopStationName = stopStationName;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

    }


    /**
     * One activity entry in a leg's activity lists, with a description, name and type kept as
     * text. It is Serializable so it can be written out together with the list that holds it.
     */
    public static class TableInfo implements Serializable {
        private String acivityDesc;
        private String acivity_Name;
        private String type;

        public String getAcivityDesc() {
            return acivityDesc;
        }

        public String getAcivity_Name() {
            return acivity_Name;
        }

        public String getType() {
            return type;
        }

        public void setAcivityDesc(String acivityDesc) {
            this.acivityDesc = acivityDesc;
        }

        public void setAcivity_Name(String acivity_Name) {
            this.acivity_Name = acivity_Name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
