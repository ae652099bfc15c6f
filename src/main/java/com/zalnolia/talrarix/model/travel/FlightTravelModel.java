/*
 * Caches the current flights of one user for the home page, keyed by userId. The nested
 * FlightModelInfo holds one flight's number, airport codes, and planned departure and arrival date
 * and time as strings. It can be built empty and filled through setters, or copied from a
 * TravelListModel.ValueBean. The outer list getter returns the stored list itself.
 */
package com.zalnolia.talrarix.model.travel;

import java.io.Serializable;
import java.util.List;

/**
 * 首页当前航班缓存: the flights of one user, saved as JSON in the preferences.
 */
public class FlightTravelModel implements Serializable {

    /**
     * Identifies which user the cached flights belong to, so a list saved for one account can be
     * told apart from another's.
     */
    private String userId;
    private List<FlightModelInfo> flightList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<FlightModelInfo> getFlightList() {
        return flightList;
    }

    public void setFlightList(List<FlightModelInfo> flightList) {
        this.flightList = flightList;
    }

    /**
     * 航班: number, the two airports and the planned departure and arrival, dates as yyyy-MM-dd
     * and times as HH:mm.
     */
    public static class FlightModelInfo implements Serializable {

        private String flightNum;
        private String dep_code;
        private String arr_code;
        private String date;
        private String time;
        private String arrDate;
        private String arrTime;

        /**
         * A no-argument constructor so an instance can be created first and then filled field by
         * field through the setters.
         */
        public FlightModelInfo() {
        }

        /**
         * From a trip of the travel list: airline code plus flight number, and its planned times.
         */
        public FlightModelInfo(TravelListModel.ValueBean bean) {
            // Joins the airline code and flight number, for example "MU" and "5101" give "MU5101".
            // If either part is null, Java string concatenation inserts the text "null".
            this.flightNum = bean.AIRLINECODE + bean.FLIGHTNUMBER;
            this.dep_code = bean.DEPARTURECODE;
            // The bean's AIRPORT fields carry the arrival side, so AIRPORTCODE becomes arr_code
            // here, and AIRPORTDATE and AIRPORTTIME below become the arrival date and time.
            this.arr_code = bean.AIRPORTCODE;
            this.date = bean.DEPARTUREDATE;
            this.time = bean.DEPARTURETIME;
            this.arrDate = bean.AIRPORTDATE;
            this.arrTime = bean.AIRPORTTIME;
        }

        public String getFlightNum() {
            return flightNum;
        }

        public void setFlightNum(String flightNum) {
            this.flightNum = flightNum;
        }

        public String getDep_code() {
            return dep_code;
        }

        public void setDep_code(String dep_code) {
            this.dep_code = dep_code;
        }

        public String getArr_code() {
            return arr_code;
        }

        public void setArr_code(String arr_code) {
            this.arr_code = arr_code;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getArrDate() {
            return arrDate;
        }

        public void setArrDate(String arrDate) {
            this.arrDate = arrDate;
        }

        public String getArrTime() {
            return arrTime;
        }

        public void setArrTime(String arrTime) {
            this.arrTime = arrTime;
        }
    }
}
