/*
 * Holder with public msg, code, ifContinue and popCode strings plus a serviceList of ServiceInfo
 * entries, all read and written directly with no accessors or checks.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;
import java.util.List;

public class ServiceBookModel implements Serializable {

    public String msg;
    public String code;
    public String ifContinue;
    public String popCode;
    /**
     * Null until assigned; nothing here creates the list.
     */
    public List<ServiceInfo> serviceList;

    /**
     * Implements Serializable so a populated serviceList can be written along with the outer
     * object.
     */
    public static class ServiceInfo implements Serializable {

        public String ARRIVAL_AIRPORT;
        public String PNR;
        public String TRAVEL_AGE;
        public String COUPON_NUMBER;
        public String PASSENGER_NAME;
        public String CHANNEL;
        public String ARRIVAL_DATE;
        public String DEPARTRUE_TIME;
        public String FLIGHT_NO;
        public String IFSUPPORTZYBS;
        public String IDENTITY_KIND;
        public String TICKET_NO;
        public String DEPARTURE_DATE;
        public String GENDER;
        public String SEAT_CLASS;
        public String SERVICE_STATUS;
        public String IDENTITY_NO;
        public String BIRTHDAY;
        public String DEPARTURE_AIRPORT;
        public String ARRIVAL_TIME;
        public String REGISTER_TYPE;
    }
}
