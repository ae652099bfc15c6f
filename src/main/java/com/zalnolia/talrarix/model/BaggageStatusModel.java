/*
 * Models a baggage status result: reminder text, a baggage value, the latest time, a list of
 * status nodes and a list of flight segments. Some getters turn null into an empty value, so
 * callers can use Reminder, statusDesc and Zclist without null checks. BaggageTravelBean can also
 * be built from a TravelBaggageModel, and it maps the middle codes of a route string to city names
 * through the shared AppConfigHolder configuration.
 */
package com.zalnolia.talrarix.model;

import com.zalnolia.talrarix.common.utils.AppConfigHolder;

import java.util.Collections;
import java.util.List;

public class BaggageStatusModel {
    private String Reminder;

    private String baggage;
    private String latestTime;
    private List<ListBean> list;
    /**
     * May be null when never set; read it through getZclist, which substitutes an empty list.
     */
    private List<BaggageTravelBean> Zclist;

    public static class ListBean {

        private String airportCode;
        private String nodeName;
        private String statusDesc;

        public String getAirportCode() {
            return airportCode;
        }

        public String getNodeName() {
            return nodeName;
        }

        public String getStatusDesc() {
            // Returns "" instead of null so the text can be shown directly.
            return statusDesc == null ? "" : statusDesc;
        }

        public void setAirportCode(String airportCode) {
            this.airportCode = airportCode;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }
    }

    public static class BaggageTravelBean {
        public String flightNo;
        public String depDate;
        public String depTerminal;
        public String arrTerminal;
        public String departureAirportName;
        public String arrivalAirportName;
        public String cabinname;//舱位
        public String cabinNameNew;//舱位
        public String couponNumber;
        public String couponStatus;//状态
        public String Direct_time;
        public String direct_airport_code;

        // Names of the intermediate airports in a "A-B-...-Z" route code, joined by "-"
        public String getDirectCity() {
            // Example: "AAA-BBB-CCC" splits into three parts; the loop runs once, for i = 1, and
            // yields the city name for "BBB".
            String[] citys = direct_airport_code.split("-");
            // With fewer than three parts there is no middle stop, so "AAA-CCC" or a value without
            // dashes returns "".
            if (citys.length >= 3) {
                StringBuilder result = new StringBuilder();
                for (int i = 1; i < citys.length - 1; i++) {
                    result.append(AppConfigHolder.getAppConfig().getCityName(citys[i])).append("-");
                }
                // Drops the trailing "-" added after the last name; the loop ran at least once, so
                // the builder is never empty here.
                return result.substring(0, result.length() - 1);
            }
            return "";
        }

        /**
         * Copies the flight number, cabin, date, terminals and airport names. couponNumber,
         * couponStatus, cabinNameNew, Direct_time and direct_airport_code stay null.
         */
        public static BaggageTravelBean convertFromTravelBaggageModel(TravelBaggageModel travelBaggageModel){
            BaggageTravelBean baggageTravelBean = new BaggageTravelBean();
            // The flight number is the airline code followed directly by the flight number, with
            // no separator.
            baggageTravelBean.flightNo = travelBaggageModel.getAirlineCode() + travelBaggageModel.getFlightNum();
            baggageTravelBean.cabinname = travelBaggageModel.getCabinName();
            baggageTravelBean.depDate = travelBaggageModel.getDepartDate();
            baggageTravelBean.depTerminal = travelBaggageModel.getDepartTerminal();
            baggageTravelBean.departureAirportName = travelBaggageModel.getDepartName();
            baggageTravelBean.arrTerminal = travelBaggageModel.getArrivalTerminal();
            baggageTravelBean.arrivalAirportName = travelBaggageModel.getArrivalName();
            return baggageTravelBean;
        }
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getBaggage() {
        return baggage;
    }

    public void setBaggage(String baggage) {
        this.baggage = baggage;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(String latestTime) {
        this.latestTime = latestTime;
    }

    public String getReminder() {
        // Null is returned as "" so callers can show the text without a check.
        return Reminder == null ? "" : Reminder;
    }

    public void setReminder(String reminder) {
        Reminder = reminder;
    }

    public List<BaggageTravelBean> getZclist() {
        // Collections.emptyList() cannot be modified, so callers must not add to the list this
        // returns while Zclist is unset.
        return Zclist == null ? Collections.emptyList() : Zclist;
    }

    public void setZclist(List<BaggageTravelBean> zclist) {
        Zclist = zclist;
    }
}
