/*
 * Carries an order detail record, mostly string fields plus a list of node entries, between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must handle the
 * fields in the same sequence, because a Parcel has no field names. CREATOR lets the framework
 * rebuild instances and arrays. NODEINFODTO follows the same pattern for each entry in NODE_INFO,
 * and its own CREATOR is used when the list is read back.
 */
package com.zalnolia.talrarix.model.baggage_home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BaggageHomeOrderDetailModel implements Parcelable {
    public String START_CITY_CODE;
    public String lastPayTime;
    public String INSURE_FEE;
    public String TRAVEL_STATUS;
    public String USER_ID;
    public String START_PROVINCE_CODE;
    public String START_ADDR_DETAIL;
    public String FLIGHT_NO;
    public String END_ADDR;
    public String ACCEPT_DATE;
    public String IDENTITY_NO;
    public String START_ADDR;
    public String STATUS;
    public String CONNECT_NAME;
    public String START_AREA_CODE;
    public String EMD_FEE;
    public String REGISTER_NUMBER;
    public String END_AREA_CODE;
    public String ARRIVAL_DATE;
    public String ARRIVAL_TIME;
    public String CONNECT_PHONE;
    public String END_ADDR_DETAIL;
    public String END_CITY_CODE;
    public String CONNECT_PERSON;
    public String ARRIVAL_AIRPORT;
    public String INSURE_CODE;
    public String ORDER_ID;
    public String LUGGAGE_FEE;
    public String LUGGAGE_NUM;
    public String isRefund;
    public String END_PROVINCE_CODE;
    public String REGISTER_STATUS;
    public String COUNTRY_CODE;
    public String payTime;
    public String CANCEL_DATE;
    /**
     * Written with writeTypedList and rebuilt with createTypedArrayList. A null list is written as
     * length -1 and reads back as null, while an empty list reads back empty.
     */
    public List<NODEINFODTO> NODE_INFO;

    public String couponType;
    public String couponAmount;

    public String isCancel;

    /**
     * Reads values strictly in the order writeToParcel writes them. If one read is moved or
     * dropped, every later field receives its neighbour's value.
     */
    protected BaggageHomeOrderDetailModel(Parcel in) {
        START_CITY_CODE = in.readString();
        lastPayTime = in.readString();
        INSURE_FEE = in.readString();
        TRAVEL_STATUS = in.readString();
        USER_ID = in.readString();
        START_PROVINCE_CODE = in.readString();
        START_ADDR_DETAIL = in.readString();
        FLIGHT_NO = in.readString();
        END_ADDR = in.readString();
        ACCEPT_DATE = in.readString();
        IDENTITY_NO = in.readString();
        START_ADDR = in.readString();
        STATUS = in.readString();
        CONNECT_NAME = in.readString();
        START_AREA_CODE = in.readString();
        EMD_FEE = in.readString();
        REGISTER_NUMBER = in.readString();
        END_AREA_CODE = in.readString();
        ARRIVAL_DATE = in.readString();
        ARRIVAL_TIME = in.readString();
        CONNECT_PHONE = in.readString();
        END_ADDR_DETAIL = in.readString();
        END_CITY_CODE = in.readString();
        CONNECT_PERSON = in.readString();
        ARRIVAL_AIRPORT = in.readString();
        INSURE_CODE = in.readString();
        ORDER_ID = in.readString();
        LUGGAGE_FEE = in.readString();
        LUGGAGE_NUM = in.readString();
        isRefund = in.readString();
        END_PROVINCE_CODE = in.readString();
        REGISTER_STATUS = in.readString();
        COUNTRY_CODE = in.readString();
        payTime = in.readString();
        CANCEL_DATE = in.readString();
        // couponType and couponAmount are declared after NODE_INFO but are read here, before the
        // list, because writeToParcel writes them before the list as well.
        couponType = in.readString();
        couponAmount = in.readString();
        // Uses NODEINFODTO.CREATOR to rebuild each element that writeTypedList wrote at the end of
        // the parcel.
        NODE_INFO = in.createTypedArrayList(NODEINFODTO.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(START_CITY_CODE);
        dest.writeString(lastPayTime);
        dest.writeString(INSURE_FEE);
        dest.writeString(TRAVEL_STATUS);
        dest.writeString(USER_ID);
        dest.writeString(START_PROVINCE_CODE);
        dest.writeString(START_ADDR_DETAIL);
        dest.writeString(FLIGHT_NO);
        dest.writeString(END_ADDR);
        dest.writeString(ACCEPT_DATE);
        dest.writeString(IDENTITY_NO);
        dest.writeString(START_ADDR);
        dest.writeString(STATUS);
        dest.writeString(CONNECT_NAME);
        dest.writeString(START_AREA_CODE);
        dest.writeString(EMD_FEE);
        dest.writeString(REGISTER_NUMBER);
        dest.writeString(END_AREA_CODE);
        dest.writeString(ARRIVAL_DATE);
        dest.writeString(ARRIVAL_TIME);
        dest.writeString(CONNECT_PHONE);
        dest.writeString(END_ADDR_DETAIL);
        dest.writeString(END_CITY_CODE);
        dest.writeString(CONNECT_PERSON);
        dest.writeString(ARRIVAL_AIRPORT);
        dest.writeString(INSURE_CODE);
        dest.writeString(ORDER_ID);
        dest.writeString(LUGGAGE_FEE);
        dest.writeString(LUGGAGE_NUM);
        dest.writeString(isRefund);
        dest.writeString(END_PROVINCE_CODE);
        dest.writeString(REGISTER_STATUS);
        dest.writeString(COUNTRY_CODE);
        dest.writeString(payTime);
        dest.writeString(CANCEL_DATE);
        dest.writeString(couponType);
        dest.writeString(couponAmount);
        // Written last, so the list must stay the final read in the constructor.
        dest.writeTypedList(NODE_INFO);
    }

    /**
     * One node entry on the order. imgs is held as a single string, and all five fields are
     * nullable strings.
     */
    public static class NODEINFODTO implements Parcelable {
        public String nodeName;
        public String time;
        public String status;
        public String imgs;
        public String desc;

        /**
         * Reads nodeName, time, status, imgs and desc in the same order writeToParcel writes them.
         */
        protected NODEINFODTO(Parcel in) {
            nodeName = in.readString();
            time = in.readString();
            status = in.readString();
            imgs = in.readString();
            desc = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(nodeName);
            dest.writeString(time);
            dest.writeString(status);
            dest.writeString(imgs);
            dest.writeString(desc);
        }

        @Override
        public int describeContents() {
            // Returns 0 because only strings are written, with no file descriptors.
            return 0;
        }

        /**
         * Used by the outer constructor's createTypedArrayList to rebuild each node from its slice
         * of the parcel.
         */
        public static final Creator<NODEINFODTO> CREATOR = new Creator<NODEINFODTO>() {
            @Override
            public NODEINFODTO createFromParcel(Parcel in) {
                return new NODEINFODTO(in);
            }

            @Override
            public NODEINFODTO[] newArray(int size) {
                return new NODEINFODTO[size];
            }
        };

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are included in the parcel.
        return 0;
    }

    /**
     * The Parcelable framework looks up this static field by its name, CREATOR. createFromParcel
     * delegates to the protected constructor, and newArray returns an array of the requested size
     * with every slot null.
     */
    public static final Creator<BaggageHomeOrderDetailModel> CREATOR = new Creator<BaggageHomeOrderDetailModel>() {
        @Override
        public BaggageHomeOrderDetailModel createFromParcel(Parcel in) {
            return new BaggageHomeOrderDetailModel(in);
        }

        @Override
        public BaggageHomeOrderDetailModel[] newArray(int size) {
            return new BaggageHomeOrderDetailModel[size];
        }
    };
}
