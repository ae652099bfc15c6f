/*
 * Models the fare detail for one offer: its segments, seat and price fields, baggage entries per
 * flight, ticket tax strings, and tax-fee breakdowns held in two lists named ADT and CNN. No
 * method here computes anything, and every field is public. Amounts such as price and taxFeePrice
 * stay as unparsed strings, so any arithmetic must first convert them.
 */
package com.zalnolia.talrarix.model.dorrelio;

import com.zalnolia.talrarix.model.ticket_book.TBaggageModel;

import java.io.Serializable;
import java.util.List;

public class DorreLioTaxModel implements Serializable {
    public List<FlightSegmentList> flightSegmentList;
    public String code;
    public String id;
    public String seatName;
    public String roundTrip;
    public String productId;
    public String price;// 价格
    public String seat;
    public List<BagBean> bag;
    public String seatNum;
    public String minPurchaseNum;
    public List<String> ticketTax;//机票税
    /**
     * ADT and CNN share one element type, so each fee row has the same four string fields
     * whichever list it is in.
     */
    public List<ADT> ADT;
    public List<ADT> CNN;
    public String minPurchase;

    public static class ADT implements Serializable {
        public String taxFeeType;
        public String taxFeePrice;
        public String taxFeePriceType;
        public String taxFeeName;
    }

    /**
     * Pairs a flight number with baggage text in baggag and a structured TBaggageModel, the same
     * model type used by DorreLioFlightListModel segments.
     */
    public static class BagBean implements Serializable {
        public String flightNo;
        public String baggag;
        public TBaggageModel freeBaggageAllowUrl;
    }

    /**
     * A lighter segment than DorreLioFlightListModel.FlightSegmentList; the terminal field here is
     * depTerminal.
     */
    public static class FlightSegmentList implements Serializable {
        public String org;// 出发地
        public String dst;// 目的地
        public String departDate;// 出发日期
        public String departTime;// 起飞时间
        public String arriveDate;// 到达日期
        public String arriveTime;// 到达时间
        public String flightNo;// 航班号
        public String bag;// 免费行李额
        public String travelFlag;//团队标识:1-可团队，2-不可团队
        public String arrTerminal;// 到达航站楼
        public String depTerminal;// 起飞航站楼
    }
}
