/*
 * Holds one ticket's refund travel details: a contact phone, a round-trip flag, a ticket number
 * and a list of flight segments. The nested segment type stores coupon, carrier, departure,
 * arrival and connection fields for each leg. initData must run on each segment before the city
 * and airport name getters or the first/last checks are used. It records the segment's position in
 * two joined lists and looks up names from the app config by airport code. getFlightInfo then
 * turns a segment into display text with an airline icon.
 */
package com.zalnolia.talrarix.model.refund;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.FlightInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, serializing an instance also writes the flightInfos list and
 * each segment in it.
 */
public class RefundTravelModel implements Serializable {

    private String ifJFPT;
    private String phone;
    private String roundTrip;
    private String ticketNo;
    /**
     * The getter and setter pass this reference straight through with no copy. It stays null until
     * setFlightInfos is called.
     */
    private List<FlightInfosBean> flightInfos;

    public List<FlightInfosBean> getFlightInfos() {
        return flightInfos;
    }

    public void setFlightInfos(List<FlightInfosBean> flightInfos) {
        this.flightInfos = flightInfos;
    }

    public String getIfJFPT() {
        return ifJFPT;
    }

    public void setIfJFPT(String ifJFPT) {
        this.ifJFPT = ifJFPT;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRoundTrip() {
        return roundTrip;
    }

    public void setRoundTrip(String roundTrip) {
        this.roundTrip = roundTrip;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    /**
     * The classOfService field used by the overridden getter and setter is inherited from
     * FlightInfoBean. The overrides only read and write that field.
     */
    public static class FlightInfosBean extends FlightInfoBean {
        private String ticketNo;
        private String couponNumber;
        private String couponStatus;
        private String carrierAirlineCode;
        private String carrierFlightNumber;
        private String departureDate;
        private String departureTime;
        /**
         * departureCity, departureAirPort, arrivalCity, arrivalAirPort and directCity have getters
         * but no setters. Only initData fills them, so they read null until it has run.
         */
        private String departureCity;
        private String departureAirportCode;
        private String departureAirPort;
        private String departureTerminal;
        private String arrivalDate;
        private String arrivalTime;
        private String arrivalCity;
        private String arrivalAirportCode;
        private String arrivalAirPort;
        private String arrivalTerminal;
        private String ifConn;
        private String connArriCode;
        private String directCity;
        private String connTime;
        private String ifConnEnd;
        /**
         * These four position fields default to 0 until initData sets them. At that default,
         * isFirstTicket and isFirstTravelModel return true. isLastTicket and isLastTravelModel
         * return false, because 0 + 1 never equals a size of 0.
         */
        private int joinTravelModelIndex;
        private int joinTravelModelsSize;
        private int joinFlightInfosIndex;
        private int joinFlightInfosSize;

        public String getTicketNo() {
            return ticketNo;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public String getCouponNumber() {
            return couponNumber;
        }

        public void setCouponNumber(String couponNumber) {
            this.couponNumber = couponNumber;
        }

        public String getCouponStatus() {
            return couponStatus;
        }

        public String getDepartureAirportCode() {
            return departureAirportCode;
        }

        public void setDepartureAirportCode(String departureAirportCode) {
            this.departureAirportCode = departureAirportCode;
        }

        public void setCouponStatus(String couponStatus) {
            this.couponStatus = couponStatus;
        }

        public String getCarrierAirlineCode() {
            return carrierAirlineCode;
        }

        public void setCarrierAirlineCode(String carrierAirlineCode) {
            this.carrierAirlineCode = carrierAirlineCode;
        }

        public String getCarrierFlightNumber() {
            return carrierFlightNumber;
        }

        public void setCarrierFlightNumber(String carrierFlightNumber) {
            this.carrierFlightNumber = carrierFlightNumber;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        public void setDepartureDate(String departureDate) {
            this.departureDate = departureDate;
        }

        public void setDepartureTime(String departureTime) {
            this.departureTime = departureTime;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        public String getDepartureCity() {
            return departureCity;
        }

        public String getDepartureAirPort() {
            return departureAirPort;
        }

        public String getArrivalAirPort() {
            return arrivalAirPort;
        }

        public String getDepartureTerminal() {
            return departureTerminal;
        }

        public void setDepartureTerminal(String departureTerminal) {
            this.departureTerminal = departureTerminal;
        }

        /**
         * The raw departureDate string goes to FlightTextUtils.formatDateWithWeekday together with
         * the context, which that helper uses to produce the weekday-labelled text.
         */
        @SuppressLint("SimpleDateFormat")
        public String getDepartureDateFormat(Context context) {
            return FlightTextUtils.formatDateWithWeekday(context, getDepartureDate());
        }

        public String getArrivalDate() {
            return arrivalDate;
        }

        public void setArrivalDate(String arrivalDate) {
            this.arrivalDate = arrivalDate;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public String getArrivalCity() {
            return arrivalCity;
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

        @Override
        public String getClassOfService() {
            return classOfService;
        }

        @Override
        public void setClassOfService(String classOfService) {
            this.classOfService = classOfService;
        }

        public String getIfConn() {
            return ifConn;
        }

        public void setIfConn(String ifConn) {
            this.ifConn = ifConn;
        }

        public String getConnArriCode() {
            return connArriCode;
        }

        public void setConnArriCode(String connArriCode) {
            this.connArriCode = connArriCode;
        }

        public String getDirectCity() {
            return directCity;
        }

        public String getConnTime() {
            return connTime;
        }

        public void setConnTime(String connTime) {
            this.connTime = connTime;
        }

        public String getIfConnEnd() {
            return ifConnEnd;
        }

        public void setIfConnEnd(String ifConnEnd) {
            this.ifConnEnd = ifConnEnd;
        }

        public CharSequence getFlightInfo(Context context) {
            if ("O".equals(getClassOfService()) || "I".equals(getClassOfService())||"X".equals(getClassOfService())) {
                return TextBuilderUtils.fromAirlineIcon(getCarrierAirlineCode())
                        .setText("CA "+context.getString(2131820707)+" "+
                                TextHelper.emptyIfBlank(getCarrierAirlineCode()) + " " + TextHelper.emptyIfBlank(getCarrierFlightNumber()))
                        .build();
            } else {
                // For every other class the "code number" string goes to
                // FlightTextUtils.buildFlightSummary. This segment is passed along with it, so the
                // summary can draw on the segment's other fields. The airline icon is still chosen
                // from the carrier code.
                return TextBuilderUtils.fromAirlineIcon(getCarrierAirlineCode())
                        .setText(FlightTextUtils
                                .buildFlightSummary(TextHelper.emptyIfBlank(getCarrierAirlineCode()) + " " + TextHelper.emptyIfBlank(getCarrierFlightNumber()), this))
                        .build();
            }
        }

        public boolean isFirstTicket() {
            return joinFlightInfosIndex == 0;
        }

        /**
         * A segment is last when its zero-based index is one less than the count. With index 2 and
         * size 3, 2 + 1 == 3 gives true.
         */
        public boolean isLastTicket() {
            return joinFlightInfosIndex + 1 == joinFlightInfosSize;
        }

        public boolean isFirstTravelModel() {
            return joinTravelModelIndex == 0;
        }

        /**
         * This uses the same zero-based rule as isLastTicket, applied to the travel-model list.
         * With size 1, only index 0 counts as last.
         */
        public boolean isLastTravelModel() {
            return joinTravelModelIndex + 1 == joinTravelModelsSize;
        }

        /**
         * The four position values are stored exactly as given. Nothing here checks that an index
         * is below its size, so the caller must pass consistent pairs for the first/last checks to
         * mean anything. The airport codes must already be set before this call, because the name
         * lookups below read them once. Changing a code afterwards does not refresh the derived
         * names unless initData is called again.
         */
        public void initData(int joinTravelModelIndex, int joinTravelModelsSize, int joinFlightInfosIndex, int joinFlightInfosSize) {
            this.joinTravelModelIndex = joinTravelModelIndex;
            this.joinTravelModelsSize = joinTravelModelsSize;
            this.joinFlightInfosIndex = joinFlightInfosIndex;
            this.joinFlightInfosSize = joinFlightInfosSize;

            // directCity is resolved from the connection arrival code, not from the departure or
            // arrival code. It therefore names the connecting stop.
            directCity = AppConfigHolder.getAppConfig().getCityName(getConnArriCode());

            departureCity = AppConfigHolder.getAppConfig().getCityName(getDepartureAirportCode());
            arrivalCity = AppConfigHolder.getAppConfig().getCityName(getArrivalAirportCode());

            // Airport names come from getAirportName, while the cities above come from
            // getCityName. Both use the same departure or arrival code.
            departureAirPort = AppConfigHolder.getAppConfig().getAirportName(getDepartureAirportCode());
            arrivalAirPort = AppConfigHolder.getAppConfig().getAirportName(getArrivalAirportCode());

        }

    }
}
