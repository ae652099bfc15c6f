/*
 * Holds one special-meal application: segment fields, passengers with their chosen meal, and the
 * meals on offer. Getters and setters are plain except for avMealList, which is turned into JSON
 * text on the way in. Its getter therefore returns a String, not the List that was set. Each
 * PassengerBean keeps the chosen meal's type and name side by side.
 */
package com.neu.airchina.model;

import com.neu.airchina.common.JsonUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 特殊餐食申请: 航段、旅客和可选的餐食. avMealList is kept as the JSON text the meal query sends.
 */
public class SpecialFoodApplyModel implements Serializable {

    /**
     * Segment fields are plain text as received; none are parsed or validated here.
     */
    private String international_flag;
    private String departure_airport;
    private String arrival_airport;
    private String seat_class;
    private String flight_no;
    private String carrier_code;
    private String departure_date;
    private String departure_time;
    private String arrival_date;
    private String arrival_time;
    private String org_terminal;
    private String dst_terminal;
    /**
     * Ticket number of the passenger's booking, as text.
     */
    private String ticket_no;
    /**
     * Kept as JSON text rather than a List, so the bean stays Serializable whatever element type
     * was passed in.
     */
    private String avMealList;
    private List<PassengerBean> passenger;

    public String getInternational_flag() {
        return international_flag;
    }

    public void setInternational_flag(String international_flag) {
        this.international_flag = international_flag;
    }

    public String getDeparture_airport() {
        return departure_airport;
    }

    public void setDeparture_airport(String departure_airport) {
        this.departure_airport = departure_airport;
    }

    public String getArrival_airport() {
        return arrival_airport;
    }

    public void setArrival_airport(String arrival_airport) {
        this.arrival_airport = arrival_airport;
    }

    public String getSeat_class() {
        return seat_class;
    }

    public void setSeat_class(String seat_class) {
        this.seat_class = seat_class;
    }

    public String getFlight_no() {
        return flight_no;
    }

    public void setFlight_no(String flight_no) {
        this.flight_no = flight_no;
    }

    public String getCarrier_code() {
        return carrier_code;
    }

    public void setCarrier_code(String carrier_code) {
        this.carrier_code = carrier_code;
    }

    public String getDeparture_date() {
        return departure_date;
    }

    public void setDeparture_date(String departure_date) {
        this.departure_date = departure_date;
    }

    public String getDeparture_time() {
        return departure_time;
    }

    public void setDeparture_time(String departure_time) {
        this.departure_time = departure_time;
    }

    public String getArrival_date() {
        return arrival_date;
    }

    public void setArrival_date(String arrival_date) {
        this.arrival_date = arrival_date;
    }

    public String getArrival_time() {
        return arrival_time;
    }

    public void setArrival_time(String arrival_time) {
        this.arrival_time = arrival_time;
    }

    public String getOrg_terminal() {
        return org_terminal;
    }

    public void setOrg_terminal(String org_terminal) {
        this.org_terminal = org_terminal;
    }

    public String getDst_terminal() {
        return dst_terminal;
    }

    public void setDst_terminal(String dst_terminal) {
        this.dst_terminal = dst_terminal;
    }

    public String getTicket_no() {
        return ticket_no;
    }

    public void setTicket_no(String ticket_no) {
        this.ticket_no = ticket_no;
    }

    /**
     * Returns JSON text; parse it to get the meals back.
     */
    public String getAvMealList() {
        return avMealList;
    }

    /** The available meals (maps or AvMealList items) as JSON text */
    public void setAvMealList(List<?> avMealList) {
        // Converted at set time, so later changes to the source list do not show here; maps and
        // AvMealList items both work.
        this.avMealList = JsonUtils.toJsonString(avMealList);
    }

    public List<PassengerBean> getPassenger() {
        return passenger;
    }

    public void setPassenger(List<PassengerBean> passenger) {
        // Held as given; entries are edited in place when meals are chosen.
        this.passenger = passenger;
    }

    /** 一种可选的餐食, with the keys the backend sends */
    public static class AvMealList extends HashMap<String, Object> {
    }

    /** 旅客: service_des holds the chosen meal's MEAL_TYPE, foodName its name */
    public static class PassengerBean implements Serializable {

        private String passenger_name;
        /**
         * Passenger type as text.
         */
        private String passengerType;
        /**
         * service_des and foodName describe the same choice, so set them together or type and name
         * fall out of step.
         */
        private String service_des;
        private String foodName;

        public String getPassenger_name() {
            return passenger_name;
        }

        public void setPassenger_name(String passenger_name) {
            this.passenger_name = passenger_name;
        }

        public String getPassengerType() {
            return passengerType;
        }

        public void setPassengerType(String passengerType) {
            this.passengerType = passengerType;
        }

        public String getService_des() {
            return service_des;
        }

        public void setService_des(String service_des) {
            this.service_des = service_des;
        }

        public String getFoodName() {
            return foodName;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }
    }
}
