/*
 * Holds the details of one train refund as plain fields: the journey (stations, dates, times,
 * train number, class, cabin), contact data, refund dates, status and flag, a list of per-ticket
 * passenger entries and a nested fee block. No method computes or checks anything. Every getter
 * returns the stored field and every setter replaces it, so an object arrives here already filled
 * in by whatever populates it. All four classes implement Serializable, so a whole instance,
 * including its nested list and fee map, can go through Java serialization as long as the concrete
 * list stored is serializable too.
 */
package com.zalnolia.talrarix.model.air_train;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * No serialVersionUID is declared, here or in the nested classes, so the JVM derives one from each
 * class's shape. Adding, removing or retyping a field changes it, and bytes written under the old
 * shape then fail to read back.
 */
public class TrainRefundDetailsModel implements Serializable {
    /**
     * Dates and times are kept as raw strings with no parsing or format check here. Every field
     * stays null until its setter is called.
     */
    private String acceptDate;
    private String applyDate;
    private String applyFlowNo;
    private String arrivalAirportCode;
    private String arrivalDate;
    private String arrivalTime;
    private String cabinName;
    private String classOfService;
    private String connect_person;
    private String connect_phone;
    private String departureAirportCode;
    private String departureDate;
    private String departureTime;
    /**
     * Nested fee block that stays null until setFeeInfo is called, so code reading its sums must
     * check for null first.
     */
    private FeeDetailsModel feeInfo;
    private String paymentCodeName;
    private String refundPayDate;
    private String refundStatus;
    private String refundflag;
    private String registerNumber;
    /**
     * Declared as the List interface, so Java serialization of this object only succeeds if the
     * list actually stored is a serializable implementation such as ArrayList.
     */
    private List<PassengerModel> tickets;
    private String trainNumber;
    private String travelTime;

    public String getAcceptDate() {
        return acceptDate;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getApplyFlowNo() {
        return applyFlowNo;
    }

    public String getArrivalAirportCode() {
        return arrivalAirportCode;
    }

    public String getArrivalDate() {
        return arrivalDate;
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

    public String getConnect_person() {
        return connect_person;
    }

    public String getConnect_phone() {
        return connect_phone;
    }

    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public FeeDetailsModel getFeeInfo() {
        return feeInfo;
    }

    public String getPaymentCodeName() {
        return paymentCodeName;
    }

    public String getRefundPayDate() {
        return refundPayDate;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getRefundflag() {
        return refundflag;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this model.
     */
    public List<PassengerModel> getTickets() {
        return tickets;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setApplyFlowNo(String applyFlowNo) {
        this.applyFlowNo = applyFlowNo;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        this.arrivalAirportCode = arrivalAirportCode;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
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

    public void setConnect_person(String connect_person) {
        this.connect_person = connect_person;
    }

    public void setConnect_phone(String connect_phone) {
        this.connect_phone = connect_phone;
    }

    public void setDepartureAirportCode(String departureAirportCode) {
        this.departureAirportCode = departureAirportCode;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setFeeInfo(FeeDetailsModel feeInfo) {
        this.feeInfo = feeInfo;
    }

    public void setPaymentCodeName(String paymentCodeName) {
        this.paymentCodeName = paymentCodeName;
    }

    public void setRefundPayDate(String refundPayDate) {
        this.refundPayDate = refundPayDate;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRefundflag(String refundflag) {
        this.refundflag = refundflag;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setTickets(List<PassengerModel> tickets) {
        this.tickets = tickets;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    /**
     * One ticket within the refund: coach, seat, identity and ticket data, all as strings with no
     * validation.
     */
    public static class PassengerModel implements Serializable {
        private String coachNo;
        private String identityKind;
        private String identityNo;
        private String seatName;
        private String seatNo;
        private String surname;
        private String ticketNo;
        private String ticketType;

        public String getCoachNo() {
            return coachNo;
        }

        public String getIdentityKind() {
            return identityKind;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public String getSeatName() {
            return seatName;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public String getSurname() {
            return surname;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public String getTicketType() {
            return ticketType;
        }

        public void setCoachNo(String coachNo) {
            this.coachNo = coachNo;
        }

        public void setIdentityKind(String identityKind) {
            this.identityKind = identityKind;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public void setSeatName(String seatName) {
            this.seatName = seatName;
        }

        public void setSeatNo(String seatNo) {
            this.seatNo = seatNo;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public void setTicketType(String ticketType) {
            this.ticketType = ticketType;
        }
    }

    /**
     * Refund totals as strings, plus a map of FeeModel entries keyed by whatever strings the
     * source data supplies. No code here ties the string totals to the map's numbers.
     */
    public static class FeeDetailsModel implements Serializable {
        /**
         * Typed as the concrete HashMap rather than Map, so a caller of the setter must supply a
         * HashMap. The getter returns the live map, not a copy.
         */
        private HashMap<String, FeeModel> auditChildFeeResp;
        private String shouldRefundSum;
        private String ticketRefundFee;

        public HashMap<String, FeeModel> getAuditChildFeeResp() {
            return auditChildFeeResp;
        }

        public String getShouldRefundSum() {
            return shouldRefundSum;
        }

        public String getTicketRefundFee() {
            return ticketRefundFee;
        }

        public void setAuditChildFeeResp(HashMap<String, FeeModel> auditChildFeeResp) {
            this.auditChildFeeResp = auditChildFeeResp;
        }

        public void setShouldRefundSum(String shouldRefundSum) {
            this.shouldRefundSum = shouldRefundSum;
        }

        public void setTicketRefundFee(String ticketRefundFee) {
            this.ticketRefundFee = ticketRefundFee;
        }
    }

    /**
     * Per-entry fee figures held as int and double, unlike the string amounts of FeeDetailsModel,
     * and this class converts nothing between the two. Unset fields read as 0 and 0.0.
     */
    public static class FeeModel implements Serializable {
        private int count;
        /**
         * Amounts are doubles, so a value such as 0.1 is stored as a binary approximation, and any
         * sum or comparison done with these fields inherits that rounding.
         */
        private double refundFee;
        private double ticketAmount;
        private double ticketShouldAmount;
        private double ticketShouldAmountSum;

        public int getCount() {
            return count;
        }

        public double getRefundFee() {
            return refundFee;
        }

        public double getTicketAmount() {
            return ticketAmount;
        }

        public double getTicketShouldAmount() {
            return ticketShouldAmount;
        }

        public double getTicketShouldAmountSum() {
            return ticketShouldAmountSum;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setRefundFee(double refundFee) {
            this.refundFee = refundFee;
        }

        public void setTicketAmount(double ticketAmount) {
            this.ticketAmount = ticketAmount;
        }

        public void setTicketShouldAmount(double ticketShouldAmount) {
            this.ticketShouldAmount = ticketShouldAmount;
        }

        public void setTicketShouldAmountSum(double ticketShouldAmountSum) {
            this.ticketShouldAmountSum = ticketShouldAmountSum;
        }
    }
}
