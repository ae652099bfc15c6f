/*
 * Models one row of the refund history list: registration and flow numbers, passenger and
 * insurance counts, amounts to refund, the first passenger's name, a status and the flight legs,
 * all kept as strings. Through MultiItemEntity the row tells a multi-type list adapter which item
 * type it is, and getItemType derives that from refundType. Each flight leg is a nested bean whose
 * two airport descriptions are not filled from its codes on their own; convert() has to be called
 * to fill them. Both classes implement Serializable, which covers the list field only if the List
 * assigned to it is itself serializable.
 */
package com.zalnolia.talrarix.model.refund.history;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;
import java.util.List;

public class RefundHistoryListModel implements Serializable, MultiItemEntity {

    private String registerNumber;
    private String insuranceCount;
    private String personCount;
    private String refundFlowNo;
    private String refundType;
    /**
     * The amount fields are stored as text, and this class does no parsing or arithmetic on them,
     * so whoever reads them handles any formatting.
     */
    private String shouldRefundSum;
    private String shouldRefundMage;
    private String firstPassengerName;
    private String refundStatus;
    /**
     * Null until setRefundFlightInfos runs. The getter returns this same list object, so changes
     * made through it affect this row.
     */
    private List<RefundFlightInfosBean> refundFlightInfos;

    public String getFirstPassengerName() {
        return firstPassengerName;
    }

    public String getInsuranceCount() {
        return insuranceCount;
    }

    /**
     * The item type is refundType turned into an int by TextHelper.parseIntOrZero, so rows with
     * equal refundType strings share an item type. Nothing is cached, so a later setRefundType
     * changes the type on the next call.
     */
    @Override
    public int getItemType() {
        return TextHelper.parseIntOrZero(refundType);
    }

    public String getPersonCount() {
        return personCount;
    }

    public List<RefundFlightInfosBean> getRefundFlightInfos() {
        return refundFlightInfos;
    }

    public String getRefundFlowNo() {
        return refundFlowNo;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public String getShouldRefundMage() {
        return shouldRefundMage;
    }

    public String getShouldRefundSum() {
        return shouldRefundSum;
    }

    public void setFirstPassengerName(String firstPassengerName) {
        this.firstPassengerName = firstPassengerName;
    }

    public void setInsuranceCount(String insuranceCount) {
        this.insuranceCount = insuranceCount;
    }

    public void setPersonCount(String personCount) {
        this.personCount = personCount;
    }

    public void setRefundFlightInfos(List<RefundFlightInfosBean> refundFlightInfos) {
        this.refundFlightInfos = refundFlightInfos;
    }

    public void setRefundFlowNo(String refundFlowNo) {
        this.refundFlowNo = refundFlowNo;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public void setShouldRefundMage(String shouldRefundMage) {
        this.shouldRefundMage = shouldRefundMage;
    }

    public void setShouldRefundSum(String shouldRefundSum) {
        this.shouldRefundSum = shouldRefundSum;
    }

    /**
     * One flight leg of a refund row, holding airport codes, dates, times, terminals, flight
     * number, class of service, cabin and airline, plus two derived airport descriptions.
     */
    public static class RefundFlightInfosBean implements Serializable {

        private String arrivalAirportCode;
        private String arrivalTime;
        private String arrivalTerminal;
        private String departureAirportCode;
        private String departureTime;
        private String arrivalDate;
        private String departureDate;
        private String departureTerminal;
        private String flightNumber;
        private String classOfService;
        private String cabinName;
        private String airlineCode;
        /**
         * These two descriptions are derived rather than raw: convert() overwrites them, so a
         * value set through their setters lasts only until the next convert() call.
         */
        private String dep_airport_desc;
        private String arr_airport_desc;

        /**
         * Looks up the airport name for each code through the shared app config, so it must run
         * after departureAirportCode and arrivalAirportCode are set. Calling it again after the
         * codes change refreshes both descriptions, and if it is never called they stay null
         * unless set directly.
         */
        public void convert(){
            // Each lookup reads the code as it is at this moment and fetches the app config again
            // through AppConfigHolder.getAppConfig().
            dep_airport_desc = AppConfigHolder.getAppConfig().getAirportName(departureAirportCode);
            arr_airport_desc = AppConfigHolder.getAppConfig().getAirportName(arrivalAirportCode);
        }

        public String getAirlineCode() {
            return airlineCode;
        }

        public String getArr_airport_desc() {
            return arr_airport_desc;
        }

        public String getArrivalAirportCode() {
            return arrivalAirportCode;
        }

        public String getArrivalDate() {
            return arrivalDate;
        }

        public String getArrivalTerminal() {
            return arrivalTerminal;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public String getCabinName() {
            return cabinName;
        }

        public String getClassOfService() {
            return classOfService;
        }

        public String getDep_airport_desc() {
            return dep_airport_desc;
        }

        public String getDepartureAirportCode() {
            return departureAirportCode;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        public String getDepartureTerminal() {
            return departureTerminal;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        public String getFlightNumber() {
            return flightNumber;
        }

        public void setAirlineCode(String airlineCode) {
            this.airlineCode = airlineCode;
        }

        public void setArr_airport_desc(String arr_airport_desc) {
            this.arr_airport_desc = arr_airport_desc;
        }

        public void setArrivalAirportCode(String arrivalAirportCode) {
            this.arrivalAirportCode = arrivalAirportCode;
        }

        public void setArrivalDate(String arrivalDate) {
            this.arrivalDate = arrivalDate;
        }

        public void setArrivalTerminal(String arrivalTerminal) {
            this.arrivalTerminal = arrivalTerminal;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public void setCabinName(String cabinName) {
            this.cabinName = cabinName;
        }

        public void setClassOfService(String classOfService) {
            this.classOfService = classOfService;
        }

        public void setDep_airport_desc(String dep_airport_desc) {
            this.dep_airport_desc = dep_airport_desc;
        }

        public void setDepartureAirportCode(String departureAirportCode) {
            this.departureAirportCode = departureAirportCode;
        }

        public void setDepartureDate(String departureDate) {
            this.departureDate = departureDate;
        }

        public void setDepartureTerminal(String departureTerminal) {
            this.departureTerminal = departureTerminal;
        }

        public void setDepartureTime(String departureTime) {
            this.departureTime = departureTime;
        }

        public void setFlightNumber(String flightNumber) {
            this.flightNumber = flightNumber;
        }
    }
}
