/*
 * Models ground transport data: a list of service notices and a list of flight-linked car and
 * guide products, each product holding a ProductInfo with its own list of TransportLine entries.
 * Every level is a public-field holder of strings or lists with no behavior, so the nesting only
 * mirrors the data shape. All nested classes are inner (non-static), so each one can only be
 * created through an instance of its enclosing class.
 */
package com.neu.airchina.model;

import java.util.List;

/**
 * Description :地面交通
 */

public class CarTransport {

    /**
     * Both lists stay null until assigned, so callers must check before iterating.
     */
    public List<Notice> noticeList;
    public List<ProductOfCarAndGuide> productOfCarAndGuideList;

    public class Notice {
        /**
         * SERVICECODE : SERVICECODE
         * SERVICEINFO : SERVICEINFO
         * SERVICENAME : SERVICENAME
         */

        public String SERVICECODE;
        public String SERVICEINFO;
        public String SERVICENAME;
    }

    public class ProductOfCarAndGuide {
        /**
         * airLineCode : AIRLINECODE
         * arivalTime : ARIVALTIME
         * class : CLASS
         * code : CODE
         * depDate : DEPDATE
         * destCityCode : DESTCITYCODE
         * flightNo : FLIGHTNO
         * name : NAME
         * origCityCode : ORIGCITYCODE
         * productInfo : {"destCityOrFollowSegmentType":"DESTCITYORFOLLOWSEGMENTTYPE","isCIP":"ISCIP","isSend":"ISSEND","origCityOrBeginSegmentType":"ORIGCITYORBEGINSEGMENTTYPE","productCode":"PRODUCTCODE","productId":"PRODUCTID","productRuleId":"PRODUCTRULEID","segOrMul":"SEGORMUL","serviceCityCode":"SERVICECITYCODE","serviceCityName":"SERVICECITYNAME","transportLines":[{"flightCityAreaCode":"FLIGHTCITYAREACODE","flightCityName":"FLIGHTCITYNAME","id":"ID","transportAreaCode":"TRANSPORTAREACODE","transportAreaName":"TRANSPORTAREANAME"}]}
         */

        public String airLineCode;
        public String arivalTime;
        /**
         * The sample above has a key named class, a reserved word in Java, so the field cannot
         * take that name and is called clazz; a plain name match will not link the two.
         */
        public String clazz;
        public String code;
        public String depDate;
        public String destCityCode;
        public String flightNo;
        public String name;
        public String origCityCode;
        public ProductInfo productInfo;

        /**
         * Being an inner class of an inner class, a ProductInfo needs a ProductOfCarAndGuide
         * instance, e.g. guide.productInfo = guide.new ProductInfo(), and that guide in turn comes
         * from carTransport.new ProductOfCarAndGuide().
         */
        public class ProductInfo {
            /**
             * destCityOrFollowSegmentType : DESTCITYORFOLLOWSEGMENTTYPE
             * isCIP : ISCIP
             * isSend : ISSEND
             * origCityOrBeginSegmentType : ORIGCITYORBEGINSEGMENTTYPE
             * productCode : PRODUCTCODE
             * productId : PRODUCTID
             * productRuleId : PRODUCTRULEID
             * segOrMul : SEGORMUL
             * serviceCityCode : SERVICECITYCODE
             * serviceCityName : SERVICECITYNAME
             * transportLines : [{"flightCityAreaCode":"FLIGHTCITYAREACODE","flightCityName":"FLIGHTCITYNAME","id":"ID","transportAreaCode":"TRANSPORTAREACODE","transportAreaName":"TRANSPORTAREANAME"}]
             */

            public String destCityOrFollowSegmentType;
            /**
             * isCIP and isSend are kept as strings, not booleans, so checks on them are string
             * comparisons.
             */
            public String isCIP;
            public String isSend;
            public String origCityOrBeginSegmentType;
            public String productCode;
            public String productId;
            public String productRuleId;
            public String segOrMul;
            public String serviceCityCode;
            public String serviceCityName;
            public List<TransportLine> transportLines;

            /**
             * Creating a TransportLine likewise needs a ProductInfo instance, as info.new
             * TransportLine().
             */
            public class TransportLine {
                /**
                 * flightCityAreaCode : FLIGHTCITYAREACODE
                 * flightCityName : FLIGHTCITYNAME
                 * id : ID
                 * transportAreaCode : TRANSPORTAREACODE
                 * transportAreaName : TRANSPORTAREANAME
                 */

                public String flightCityAreaCode;
                public String flightCityName;
                public String id;
                public String transportAreaCode;
                public String transportAreaName;
            }
        }
    }
}
