/*
 * Describes a seat-selection response: the seat map as rows of seats under the JSON key "class",
 * service price lists grouped per currency, and a set of flags and identifiers. A Gson annotation
 * ties the seat map to its key, and the nested static classes are plain holders with no logic.
 */
package com.zalnolia.talrarix.model.special_serivce.seat_chose;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OptionalServiceBean {

    @SerializedName("class")
    public List<ClassBean> classX;
    public String lang;
    public TicketInfoBean ticketInfo;
    public String uuid;
    public String orderDetailFlag;
    public String seatList;
    public String serviceClass;
    public String ifNewSeatImage;
    public String ifPlaneType;
    public String code;
    public int interFlag;
    public boolean flag;
    public String title;
    public String mileageRadito;//里程单价

    public List<OptionalServicelistBean> optionalServicelist;

    public static class OptionalServicelistBean {

        public String currencyCode;
        /**
         * Count of decimals paired with currencyCode; nothing in this class applies it to the
         * amounts below.
         */
        public int numberOfDecimal;
        public List<ServicelistBean> servicelist;

        public static class ServicelistBean {

            /**
             * Totals and amounts are mixed types here: the plain service price fields are ints,
             * while mileage and after-discount values are Strings that need parsing before
             * arithmetic.
             */
            public int servicePriceTotal;
            public String serviceMileageTotal;
            public String subCode;
            public String description;
            public int servicePriceAmount;
            public String afterDiscountPriceTotal;
            public String seatColor;
            public String hexSeatColor;
            public String afterDiscountPriceAmount;
        }
    }

    public static class ClassBean {

        public String row;
        public List<SeatsBean> seats;

        public static class SeatsBean {

            public String seatNO;
            public String status;
            public String exit;
            public String column;
            public String seatvaluelevel;
            public String hexSeatColor;

            /**
             * Unlike the public seat fields above, price, deckCode and mileage are private and
             * reached through the accessors below.
             */
            private String price;
            private String deckCode;
            private String mileage;

            public String getDeckCode() {
                return deckCode;
            }

            public String getMileage() {
                return mileage;
            }

            public String getPrice() {
                return price;
            }

            public void setDeckCode(String deckCode) {
                this.deckCode = deckCode;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
