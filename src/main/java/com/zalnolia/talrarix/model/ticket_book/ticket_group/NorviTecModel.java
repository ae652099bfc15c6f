/*
 * Serializable data holder with separate goList and backList of TicketBean legs. Each direction
 * has its own pnr, travel id, product code, size, price and list description at the top level.
 * Each TicketBean repeats pnr, travelId and pnrProductCode for its leg. Every field is a public
 * String, so counts and prices stay as text.
 */
package com.zalnolia.talrarix.model.ticket_book.ticket_group;

import java.io.Serializable;
import java.util.List;

public class NorviTecModel implements Serializable {

    public List<TicketBean> goList;
    public List<TicketBean> backList;

    public String goPnr;
    public String goTravelId;
    public String backPnr;
    public String backTravelId;
    public String round_trip;
    public String discount_des;
    public String original_ticket_price;
    public String ticket_price;
    public String pnr;
    public String product_id;
    public String reqBackDesc;
    public String backSize;
    public String backPrcie;
    public String goSize;
    public String goPrice;
    public String backPnrProductCode;
    public String goPnrProductCode;
    public String goListDesc;
    public String backListDesc;
    public String isMoreList;

    /**
     * One leg with org and dst, times, dates, terminals, flight and class data. It is Serializable
     * so the outer lists can be serialized with it.
     */
    public static class TicketBean implements Serializable{
        public String org;
        public String dst;
        public String departure_time;
        public String org_terminal;
        public String arrival_time;
        public String dst_terminal;
        public String departure_date;
        public String arrival_date;
        public String plane_model;
        public String flightNo;
        public String seat_class;
        public String class_name;
        public String order_type;
        public String pnr;
        public String travelId;
        public String pnrProductCode;
    }
}
