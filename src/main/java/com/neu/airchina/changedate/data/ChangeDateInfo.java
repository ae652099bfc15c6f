/*
 * Holds the result of a change-date search as plain public fields and lists, with no logic of its
 * own: three date strings, a list of flight options that each carry their own list of segments,
 * and a list of taxes and fees. Every class implements Serializable, so the whole object graph can
 * be serialized together. The nested types are inner, not static, classes, so each instance is
 * tied to an enclosing ChangeDateInfo, and serializing one also writes that enclosing object.
 */
package com.neu.airchina.changedate.data;

import java.io.Serializable;
import java.util.List;

public class ChangeDateInfo implements Serializable{
    public String today;
    public String pre;
    public String next;

    /**
     * Neither list is initialised here, so each stays null until a caller assigns it.
     */
    public List<FlightInfomation> flightInfomationList;
    public List<TaxesFees> taxesFeesList;

    public class FlightInfomation implements Serializable{
        public String SerialNo;         //序号
        public String flightID;
        public String ticketNum;
        /**
         * Prices, including diffPrice below, are kept as text, so any arithmetic must parse them
         * first.
         */
        public String lowPrice;
        public String CATCHID;
        public String isSpecial;
        public String diffPrice;        //差价

        /**
         * Each flight option owns its segment list; like the lists above, it is null until
         * assigned.
         */
        public List<FlightSegment> flightSegmentList;
    }

    public class FlightSegment implements Serializable{
        public String Sequence;
        public String flightNo;
        public String flightCompany;
        public String OperatingAirline; //运行航空公司二字码
        public String flightDepdatePlan;
        public String flightArrdatePlan;
        public String flightDep;            //起飞机场
        public String flightArr;            //到达机场
        public String stopStationName;      //经停地名称
        public String flightDeptimePlan;    //起飞时间
        public String flightArrtimePlan;    //到达时间
        public String flightTerminal;       //始发航站楼
        public String flightHTerminal;      //到达航站楼
        public String flightModel;
        public String isShared; //共享
        public String isDirect; //是否直飞
        public String ratio;    //准点率
        public String stopStation;  //经停点
        public String totalTime;
        public String stopTime;
        /**
         * backNation and nation carry the same comment but are separate fields, and nothing here
         * keeps them in step.
         */
        public String backNation; //航程国内外标识

        public String airBuild; //机建燃油
        public String fuel;
        public String flightModelType;
        public String modelFlag;    //机型是否准确标识
        public String modelImageName;
        public String modelImageUrl;
        public String searchId;
        public String freeBaggageAllow; //免费行李额
        public String nation; //航程国内外标识

        //客舱设备
        public String hasFood;
        public String hasWifi;
        public String hasFun;
    }

    public class TaxesFees implements Serializable{
        public String TaxFeeName;
        public String TaxFeeType;
        public String TaxFeePrice;
        public String TaxFeePriceType;
    }
}
