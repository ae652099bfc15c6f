package com.neu.airchina.model;

import java.util.List;

/**
 * Description :特价拼命专场
 */

public class BookSpecialKillInfo {

    /**
     * ACTIVITY_ID : ACTIVITYID
     * ACTIVITY_START_MI : ACTIVITYSTARTMI
     * ACTIVITY_START_TIME : ACTIVITYSTARTTIME
     * AREA_CODE : AREACODE
     * ISSTA : ISSTA
     * NAME : NAME
     * ACTIVITY_END_MI : ACTIVITYENDMI
     * ACTIVITY_END_TIME : ACTIVITYENDTIME
     * END_DATE_ANDR : ENDDATEANDR
     * FFJ : [{"backenddate":"BACKENDDATE","dst":"DST","flag":"FLAG","flightid":"FLIGHTID","godate":"GODATE","org":"ORG","price":"PRICE","round_trip":"ROUNDTRIP"}]
     */

    public String ACTIVITY_ID;
    public String ACTIVITY_START_MI;
    public String ACTIVITY_START_TIME;
    public String AREA_CODE;
    public String ISSTA;
    public String NAME;
    public String ACTIVITY_END_MI;
    public String ACTIVITY_END_TIME;
    public String END_DATE_ANDR;
    /**
     * The list is null until assigned.
     */
    public List<FfjInfo> FFJ;

    /**
     * FfjInfo is a non-static inner class, so each instance needs, and keeps, a reference to a
     * BookSpecialKillInfo.
     */
    public class FfjInfo {
        /**
         * backenddate : BACKENDDATE
         * dst : DST
         * flag : FLAG
         * flightid : FLIGHTID
         * godate : GODATE
         * org : ORG
         * price : PRICE
         * round_trip : ROUNDTRIP
         */

        public String backenddate;
        public String dst;
        public String flag;
        public String flightid;
        public String godate;
        public String org;
        public String price;
        /**
         * round_trip is held as a string here, not as an int.
         */
        public String round_trip;
    }
}
