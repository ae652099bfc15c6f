/*
 * Holds a mileage price reply: status code and message, adult and child counts, one fare breakdown
 * per passenger type and the list of route legs. Each leg nests origin, destination, departure,
 * arrival, aircraft and fare-family details in static nested classes, so they are built without an
 * outer instance.
 */
package com.zalnolia.talrarix.model.mileage_ticket;

import java.io.Serializable;
import java.util.List;

public class MileagePriceModel implements Serializable {

    public String code;
    public String msg;
    public String txnId;
    public String lineType;
    public boolean needTarget;
    public String adultCount;
    public String childCount;
    public FareBean adultFare;
    public FareBean childFare;
    public List<RouteBean> route;

    /**
     * Mixes text amounts (fare, otax, yq, cn) with integer taxTotal and mileageFare, so only the
     * last two can be summed without parsing.
     */
    public static class FareBean implements Serializable {

        public String fare;
        public String otax;
        public String yq;
        public String cn;
        public int taxTotal;
        public int mileageFare;
    }

    public static class RouteBean implements Serializable {

        public String meal;
        public String airline;
        public String flightNo;
        public String id;
        public String cabinCode;
        /**
         * Unlike FareBean.mileageFare, this leg-level value is text and must be parsed before
         * arithmetic.
         */
        public String mileageFare;
        public DstBean dst;
        public String flightTimeDesc;
        public String sequence;
        /**
         * Object-typed fields here have no fixed shape, so code reading them must check the
         * runtime type first.
         */
        public Object cabinCodeDesc;
        public ArrivalBean arrival;
        public DepartureBean departure;
        public Object connectingPoString;
        public String adultBaggage;
        public Object shareFlightNo;
        public Object shareAirName;
        public Object shareAirline;
        public boolean connecting;
        public OrgBean org;
        public Object airlineDesc;
        public String arriTerm;
        public String flightTime;
        public String childBaggage;
        public String depTerm;
        public Object fareFamily;
        public AircraftBean aircraft;
        public Object stopInfo;
        public Object allow;
        public List<FfBasesBean> ffBases;
        public Object classOfService;
        public Object classDescOfService;

        public static class DstBean implements Serializable {

            public String airport;
            public String cityName;
            public String countryName;
            public String airportName;
            public String city;
            public String timeZone;
            public String country;
        }

        /**
         * Same fields as DepartureBean but a separate type, so one cannot be passed where the
         * other is expected.
         */
        public static class ArrivalBean implements Serializable {

            public String dayOfWeek;
            public Object raw;
            public String week;
            public String date;
            public Object modify;
            public String time;
        }

        public static class DepartureBean implements Serializable {

            public String dayOfWeek;
            public Object raw;
            public String week;
            public String date;
            public Object modify;
            public String time;
        }

        public static class OrgBean implements Serializable {

            public String cityName;
            public String countryName;
            public String airport;
            public String airportName;
            public String city;
            public String country;
            public String timeZone;
        }

        public static class AircraftBean implements Serializable {

            public String mobilImgUrl;
            public String aircraftNo;
            public String pcImgUrl;
            public String aircraftType;
        }

        /**
         * Same field names as MileageFlightModel's fare-family entity, except that upgrades is
         * Object here rather than String.
         */
        public static class FfBasesBean implements Serializable {

            public Object upgrades;
            public String accumulate;
            public String exchangeBeforeFlight;
            public String refoundBeforeFlight;
            public String refoundAfterFlight;
            public String cabin;
            public String transfer;
            public String exchangeAfterFlight;
            public String language;
        }
    }

}
