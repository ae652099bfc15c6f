/*
 * Data holder for a product order: totals, contact details, dates and status as strings, plus
 * nested button, itinerary and price details. The nested types are non-static inner classes, so
 * each one needs an enclosing ProductModel instance.
 */
package com.neu.talrarix.model;

import java.io.Serializable;

public class ProductModel implements Serializable{
    public String totalPrice;
    public String connectPerson;
    public String connectPhone;
    public String productTitle;
    public String productType;
    public String productDetail;
    public String productAcceptStartsDate;
    public String orderStatus;
    public ButtonInfo buttonInfo;
    public String totalRefundFee;
    public String productShouldRefundFee;
    public String cardShouldRefundFee;
    public ItineraryInfo itineraryInfo;
    public String acceptDate;
    public String productAcceptEndsDate;
    public String iccid;
    public String registerStatus;
    public String productCode;
    public PriceList priceList;

    /**
     * The flags use boxed Boolean, so each can be null as well as true or false, and unboxing a
     * null one throws NullPointerException.
     */
    public class ButtonInfo implements Serializable{
        public String refundDetailFlag;
        public Boolean openforrefund;
        public Boolean openforitinerary;
        public String salesPhone;
        public Boolean openforsales;
    }

    public class PriceList implements Serializable{
        public String cardPrice;
        public String couponPrice;
        public String expressPrice;
        public String productPrice;
    }

    public class ItineraryInfo implements Serializable{
        public String logisticsNumber;
        public String logisticName;
        public String state;
    }
}
