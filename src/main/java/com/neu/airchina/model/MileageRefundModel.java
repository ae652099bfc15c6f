/*
 * Read-only data for one refund segment. SegmentBean and PointBean describe the flight, and
 * PassengersBean describes each passenger. Every class has getters only and implements
 * Serializable, so the whole model can be put into an Intent or Bundle.
 */
package com.neu.airchina.model;

import java.io.Serializable;
import java.util.List;

/**
 * 里程票退票：一个航段及可在该航段退票的乘机人（qryRefundAvailability 返回的 passengerSegments 中的一项）。
 * 各航段的乘机人顺序相同，退票页按同一行号在每个航段取乘机人。
 */
public class MileageRefundModel implements Serializable {

    /**
     * May be null; the refund adapter then leaves the group's fields blank.
     */
    private SegmentBean segment;
    /**
     * May be null; the refund adapter then counts no passengers.
     */
    private List<PassengersBean> passengers;

    public SegmentBean getSegment() {
        return segment;
    }

    public List<PassengersBean> getPassengers() {
        return passengers;
    }

    public static class SegmentBean implements Serializable {
        private String id;
        private String flightNo;
        private String classCode;
        private PointBean depInfo;
        private PointBean arriInfo;

        public String getId() {
            return id;
        }

        public String getFlightNo() {
            return flightNo;
        }

        public String getClassCode() {
            return classCode;
        }

        public PointBean getDepInfo() {
            return depInfo;
        }

        public PointBean getArriInfo() {
            return arriInfo;
        }
    }

    /** 出发或到达：机场三字码、日期、时间 */
    public static class PointBean implements Serializable {
        private String airport;
        private String date;
        private String time;

        public String getAirport() {
            return airport;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }
    }

    public static class PassengersBean implements Serializable {
        private String id;
        private String name;
        /**
         * Compared with "ADT" by the refund adapter; any other value is shown as a child.
         */
        private String pType;
        private String payMile;
        private String payFee;
        private String isIrr;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPType() {
            return pType;
        }

        /**
         * Miles and fee are kept as text, so parse them before any arithmetic.
         */
        public String getPayMile() {
            return payMile;
        }

        public String getPayFee() {
            return payFee;
        }

        /** 是否非自愿（航班不正常）退票，"1" 为是 */
        public String getIsIrr() {
            return isIrr;
        }
    }
}
