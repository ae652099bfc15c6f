/*
 * Carries one ticket's details between Android components through a Parcel: the outer model holds
 * code and msg strings, a DataDTO with fifty string fields and a LogisticsDTO with five. Each
 * class writes its fields in writeToParcel, and its Parcel constructor reads them back in the same
 * order. The outer model nests the two inner objects with writeParcelable, so each serializes
 * itself. Parcel uses each CREATOR to rebuild its class, so a class's constructor, writeToParcel
 * and field list must change together.
 */
package com.zalnolia.talrarix.model.bookmark_tickets;

import android.os.Parcel;
import android.os.Parcelable;

public class BookmarkTicketsDetailModel implements Parcelable {

    /**
     * Reads in exactly the order writeToParcel wrote; a Parcel stores no field names, so a
     * mismatch silently puts values into the wrong fields. readParcelable gives back null where
     * null was written, so data and logistics may be null after the round trip.
     */
    protected BookmarkTicketsDetailModel(Parcel in) {
        // The class loader lets Parcel resolve the class name that writeParcelable stored ahead of
        // the DataDTO contents.
        data = in.readParcelable(DataDTO.class.getClassLoader());
        code = in.readString();
        msg = in.readString();
        logistics = in.readParcelable(LogisticsDTO.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the object's class name before its own fields, and the reader
        // uses that name to find DataDTO.CREATOR; a null reference is written as a null marker
        // instead.
        dest.writeParcelable(data, flags);
        dest.writeString(code);
        dest.writeString(msg);
        dest.writeParcelable(logistics, flags);
    }

    /**
     * Zero means none of the written contents are file descriptors, which holds here since every
     * field is a string or a nested object of strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel finds this field by reflection under the exact name CREATOR, so it must stay public,
     * static and final with that name.
     */
    public static final Creator<BookmarkTicketsDetailModel> CREATOR = new Creator<BookmarkTicketsDetailModel>() {
        @Override
        public BookmarkTicketsDetailModel createFromParcel(Parcel in) {
            return new BookmarkTicketsDetailModel(in);
        }

        @Override
        public BookmarkTicketsDetailModel[] newArray(int size) {
            // Only allocates an array of nulls; Parcel fills it when it reads a typed array of
            // this class.
            return new BookmarkTicketsDetailModel[size];
        }
    };

    /**
     * Both nested objects go through writeParcelable, so either can be null without breaking the
     * parcel.
     */
    public DataDTO data;
    public String code;
    public String msg;
    public LogisticsDTO logistics;


    /**
     * Every field is a String, including those named for prices, fees and dates, so no parsing or
     * validation happens in this class.
     */
    public static class DataDTO implements Parcelable {

        /**
         * Reads the fifty strings in writeToParcel's order; if ISSUE_TIME were read before
         * RECEIVE_TIME, each would hold the other's value with no error raised.
         */
        protected DataDTO(Parcel in) {
            PRODUCT_ID = in.readString();
            USER_ID = in.readString();
            REGISTER_NUMBER = in.readString();
            EMD_FEE = in.readString();
            PRODUCT_TYPE = in.readString();
            PRODUCT_NAME = in.readString();
            ORDER_TYPE = in.readString();
            ACCEPT_DATE = in.readString();
            PAYMENT_TIME = in.readString();
            CANCEL_DATE = in.readString();
            RECEIVE_TIME = in.readString();
            ISSUE_TIME = in.readString();
            REGISTER_STATUS = in.readString();
            PERSON_NAME = in.readString();
            FLIGHT_NO = in.readString();
            FLIGHT_DATE = in.readString();
            DST = in.readString();
            ORG = in.readString();
            ORGANDDST = in.readString();
            TICKET_NO = in.readString();
            SEAT_LEVEL = in.readString();
            SEAT_NO = in.readString();
            COUNTRY_CODE = in.readString();
            REC_NAME = in.readString();
            REC_PHONE = in.readString();
            REC_ADDR = in.readString();
            REGISTER_TYPE = in.readString();
            DEPARTURE_DATE = in.readString();
            RESERVATION_STATUS = in.readString();
            TICKET_TYPE = in.readString();
            FREE_BAG_WEIGHT = in.readString();
            AIRPLANE_TYPE = in.readString();
            AIRPLANE_NO = in.readString();
            VIP_CARD = in.readString();
            TICKET_PRICE = in.readString();
            DEVELOPMENT_FUND = in.readString();
            EXT_FEE = in.readString();
            TOTAL = in.readString();
            COMMEMORATE = in.readString();
            isRefund = in.readString();
            feedBackFlag = in.readString();
            CARRIER = in.readString();
            CONTINUOUS_TICKET = in.readString();
            BOOKING_REFERENCE = in.readString();
            INVOICEFLAG = in.readString();
            PRODUCT_PRICE = in.readString();
            CPN_TYPE = in.readString();
            CPN_AMOUNT = in.readString();
            CPN_NAME = in.readString();
            COMPLETE_FLAG = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // These fifty writeString calls are the parcel layout and match the constructor's
            // fifty reads one for one; a new field must go in at the same position in both
            // methods, or every later field shifts.
            dest.writeString(PRODUCT_ID);
            dest.writeString(USER_ID);
            dest.writeString(REGISTER_NUMBER);
            dest.writeString(EMD_FEE);
            dest.writeString(PRODUCT_TYPE);
            dest.writeString(PRODUCT_NAME);
            dest.writeString(ORDER_TYPE);
            dest.writeString(ACCEPT_DATE);
            dest.writeString(PAYMENT_TIME);
            dest.writeString(CANCEL_DATE);
            dest.writeString(RECEIVE_TIME);
            dest.writeString(ISSUE_TIME);
            dest.writeString(REGISTER_STATUS);
            dest.writeString(PERSON_NAME);
            dest.writeString(FLIGHT_NO);
            dest.writeString(FLIGHT_DATE);
            dest.writeString(DST);
            dest.writeString(ORG);
            dest.writeString(ORGANDDST);
            dest.writeString(TICKET_NO);
            dest.writeString(SEAT_LEVEL);
            dest.writeString(SEAT_NO);
            dest.writeString(COUNTRY_CODE);
            dest.writeString(REC_NAME);
            dest.writeString(REC_PHONE);
            dest.writeString(REC_ADDR);
            dest.writeString(REGISTER_TYPE);
            dest.writeString(DEPARTURE_DATE);
            dest.writeString(RESERVATION_STATUS);
            dest.writeString(TICKET_TYPE);
            dest.writeString(FREE_BAG_WEIGHT);
            dest.writeString(AIRPLANE_TYPE);
            dest.writeString(AIRPLANE_NO);
            dest.writeString(VIP_CARD);
            dest.writeString(TICKET_PRICE);
            dest.writeString(DEVELOPMENT_FUND);
            dest.writeString(EXT_FEE);
            dest.writeString(TOTAL);
            dest.writeString(COMMEMORATE);
            // The three flag-like fields are plain strings, and writeString and readString both
            // keep null as null, so an unset flag stays null on the receiving side.
            dest.writeString(isRefund);
            dest.writeString(feedBackFlag);
            dest.writeString(CARRIER);
            dest.writeString(CONTINUOUS_TICKET);
            dest.writeString(BOOKING_REFERENCE);
            dest.writeString(INVOICEFLAG);
            dest.writeString(PRODUCT_PRICE);
            dest.writeString(CPN_TYPE);
            dest.writeString(CPN_AMOUNT);
            dest.writeString(CPN_NAME);
            dest.writeString(COMPLETE_FLAG);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) {
                return new DataDTO(in);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };

        /**
         * The order of these declarations does not affect the parcel layout; only the order of
         * calls in the constructor and writeToParcel does.
         */
        public String PRODUCT_ID;
        public String USER_ID;
        public String REGISTER_NUMBER;
        public String EMD_FEE;
        public String PRODUCT_TYPE;
        public String PRODUCT_NAME;
        public String ORDER_TYPE;
        public String ACCEPT_DATE;
        public String PAYMENT_TIME;
        public String CANCEL_DATE;
        public String RECEIVE_TIME;
        public String ISSUE_TIME;
        public String REGISTER_STATUS;
        public String PERSON_NAME;
        public String FLIGHT_NO;
        public String FLIGHT_DATE;
        public String DST;
        public String ORG;
        public String ORGANDDST;
        public String TICKET_NO;
        public String SEAT_LEVEL;
        public String SEAT_NO;
        public String COUNTRY_CODE;
        public String REC_NAME;
        public String REC_PHONE;
        public String REC_ADDR;
        public String REGISTER_TYPE;
        public String DEPARTURE_DATE;
        public String RESERVATION_STATUS;
        public String TICKET_TYPE;
        public String FREE_BAG_WEIGHT;
        public String AIRPLANE_TYPE;
        public String AIRPLANE_NO;
        public String VIP_CARD;
        public String TICKET_PRICE;
        public String DEVELOPMENT_FUND;
        public String EXT_FEE;
        public String TOTAL;
        public String COMMEMORATE;
        public String isRefund; //是否可以退款
        public String feedBackFlag;//是否可以反馈
        public String CARRIER;
        public String CONTINUOUS_TICKET;//是否接续客票
        public String BOOKING_REFERENCE;
        public String INVOICEFLAG;

        public String PRODUCT_PRICE;
        public String CPN_TYPE;
        public String CPN_AMOUNT;
        public String CPN_NAME;
        public String COMPLETE_FLAG;
    }

    /**
     * Holds five logistics strings and parcels them the same way DataDTO does.
     */
    public static class LogisticsDTO implements Parcelable {

        /**
         * Reads LOGISTICS_STATUS first to match writeToParcel, although LOGISTICS_NO is declared
         * first below; the declaration order plays no part in the parcel.
         */
        protected LogisticsDTO(Parcel in) {
            LOGISTICS_STATUS = in.readString();
            LOGISTICS_NO = in.readString();
            LOGISTICS_COMPANY = in.readString();
            RECEIVE_TIME = in.readString();
            ISSUE_TIME = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(LOGISTICS_STATUS);
            dest.writeString(LOGISTICS_NO);
            dest.writeString(LOGISTICS_COMPANY);
            dest.writeString(RECEIVE_TIME);
            dest.writeString(ISSUE_TIME);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LogisticsDTO> CREATOR = new Creator<LogisticsDTO>() {
            @Override
            public LogisticsDTO createFromParcel(Parcel in) {
                return new LogisticsDTO(in);
            }

            @Override
            public LogisticsDTO[] newArray(int size) {
                return new LogisticsDTO[size];
            }
        };

        public String LOGISTICS_NO;
        public String LOGISTICS_STATUS;
        public String LOGISTICS_COMPANY;
        public String RECEIVE_TIME;
        public String ISSUE_TIME;
    }
}
