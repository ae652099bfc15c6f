/*
 * Packages a flight-wifi order detail so it can travel between Android components inside a Parcel.
 * The detail has a message, a code, a TravelDetailsModel and an OrderInfoBean. writeToParcel
 * writes msg, code, fltInfo and orderInfo, and the Parcel constructor reads them back in that same
 * sequence. The two nested objects are handed to their own CREATORs through readParcelable.
 * OrderInfoBean repeats the pattern for its flat set of order fields. A field added to either
 * class must be written and read at the same position, or every later value lands in the wrong
 * field.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AirplaneWifiOrderDetailModel implements Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes. The class loaders let readParcelable find
     * each nested type's CREATOR, and a nested object written as null comes back as null.
     */
    protected AirplaneWifiOrderDetailModel(Parcel in) {
        msg = in.readString();
        code = in.readString();
        fltInfo = in.readParcelable(TravelDetailsModel.class.getClassLoader());
        orderInfo = in.readParcelable(OrderInfoBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg);
        dest.writeString(code);
        // writeParcelable records the object's class name ahead of its data, which is what lets
        // the matching readParcelable rebuild it; a null field is written as a null marker instead
        // of failing.
        dest.writeParcelable(fltInfo, flags);
        dest.writeParcelable(orderInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances, both for direct reads and
     * for readParcelable calls made by other parcelable holders; newArray supplies typed arrays of
     * the given size.
     */
    public static final Creator<AirplaneWifiOrderDetailModel> CREATOR = new Creator<AirplaneWifiOrderDetailModel>() {
        @Override
        public AirplaneWifiOrderDetailModel createFromParcel(Parcel in) {
            return new AirplaneWifiOrderDetailModel(in);
        }

        @Override
        public AirplaneWifiOrderDetailModel[] newArray(int size) {
            return new AirplaneWifiOrderDetailModel[size];
        }
    };

    /**
     * Parcelled third, after msg and code, even though it is declared first; declaration order has
     * no bearing on the stream.
     */
    public TravelDetailsModel fltInfo;

    public OrderInfoBean orderInfo;
    public String msg;
    public String code;

    /**
     * Flat order record in which every field is a String except REGISTER_TYPE, an int that must
     * use readInt and writeInt at its own slot.
     */
    public static class OrderInfoBean implements Parcelable {
        public String SPESVSEQ;
        public String CONTACTPHONE;
        public String CANCEL_DATE;
        public String IDNUM;
        public String SERVICE_POSITION;
        public String FLIGHT_NO;
        public String TOTALPRICE;
        public String DEPARTAIRPORT;
        public String ARRIVEAIRPORT;
        public String FLIGHTDATE;
        public String SERVICE_DES;
        public String ORDER_ID;
        public String CONNECT_PHONE;
        public String IDENTITY_NO;
        public String CONNECT_NAME;
        public String REGISTER_NUMBER;
        public String CONTACTNAME;
        public String FLIGHTNO;
        public String PLANECOMPANY;
        public String REGISTER_STATUS;
        public int REGISTER_TYPE;
        public String USER_ID;
        public String SERVICESTATE;
        public String ARRIVAL_AIRPORT;
        public String TRAVELLERIDTYPE;
        public String DEPARTURE_AIRPORT;
        public String DEPARTURE_DATE;
        public String checkRefund;
        public String payTime;
        public String isReceipt;
        public String CREATTIME;
        public String payTimeLimit;
        public String PRODUCTNAME;
        public String SINGLEMONEY;
        public String INTERNATIONALFLAG;
        public String AREA_CONTACT_PHONE;
        public String ACCEPT_DATE;
        public String REFUND_FLAG;
        public String useUrl;
        public String warmRemind;

        /**
         * The read sequence is not the declaration order: ACCEPT_DATE is read nineteenth, straight
         * after FLIGHTNO, though it is declared near the end. Only agreement with writeToParcel
         * matters.
         */
        protected OrderInfoBean(Parcel in) {
            SPESVSEQ = in.readString();
            CONTACTPHONE = in.readString();
            CANCEL_DATE = in.readString();
            IDNUM = in.readString();
            SERVICE_POSITION = in.readString();
            FLIGHT_NO = in.readString();
            TOTALPRICE = in.readString();
            DEPARTAIRPORT = in.readString();
            ARRIVEAIRPORT = in.readString();
            FLIGHTDATE = in.readString();
            SERVICE_DES = in.readString();
            ORDER_ID = in.readString();
            CONNECT_PHONE = in.readString();
            IDENTITY_NO = in.readString();
            CONNECT_NAME = in.readString();
            REGISTER_NUMBER = in.readString();
            CONTACTNAME = in.readString();
            FLIGHTNO = in.readString();
            ACCEPT_DATE = in.readString();
            PLANECOMPANY = in.readString();
            REGISTER_STATUS = in.readString();
            // The only int slot in the stream; reading it as a string, or moving it on just one
            // side, would shift every field that follows.
            REGISTER_TYPE = in.readInt();
            USER_ID = in.readString();
            SERVICESTATE = in.readString();
            ARRIVAL_AIRPORT = in.readString();
            TRAVELLERIDTYPE = in.readString();
            DEPARTURE_AIRPORT = in.readString();
            DEPARTURE_DATE = in.readString();
            checkRefund = in.readString();
            payTime = in.readString();
            isReceipt = in.readString();
            CREATTIME = in.readString();
            payTimeLimit = in.readString();
            PRODUCTNAME = in.readString();
            SINGLEMONEY = in.readString();
            INTERNATIONALFLAG = in.readString();
            AREA_CONTACT_PHONE = in.readString();
            REFUND_FLAG = in.readString();
            useUrl = in.readString();
            warmRemind = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(SPESVSEQ);
            dest.writeString(CONTACTPHONE);
            dest.writeString(CANCEL_DATE);
            dest.writeString(IDNUM);
            dest.writeString(SERVICE_POSITION);
            dest.writeString(FLIGHT_NO);
            dest.writeString(TOTALPRICE);
            dest.writeString(DEPARTAIRPORT);
            dest.writeString(ARRIVEAIRPORT);
            dest.writeString(FLIGHTDATE);
            dest.writeString(SERVICE_DES);
            dest.writeString(ORDER_ID);
            dest.writeString(CONNECT_PHONE);
            dest.writeString(IDENTITY_NO);
            dest.writeString(CONNECT_NAME);
            dest.writeString(REGISTER_NUMBER);
            dest.writeString(CONTACTNAME);
            dest.writeString(FLIGHTNO);
            dest.writeString(ACCEPT_DATE);
            dest.writeString(PLANECOMPANY);
            dest.writeString(REGISTER_STATUS);
            dest.writeInt(REGISTER_TYPE);
            dest.writeString(USER_ID);
            dest.writeString(SERVICESTATE);
            dest.writeString(ARRIVAL_AIRPORT);
            dest.writeString(TRAVELLERIDTYPE);
            dest.writeString(DEPARTURE_AIRPORT);
            dest.writeString(DEPARTURE_DATE);
            dest.writeString(checkRefund);
            dest.writeString(payTime);
            dest.writeString(isReceipt);
            dest.writeString(CREATTIME);
            dest.writeString(payTimeLimit);
            dest.writeString(PRODUCTNAME);
            dest.writeString(SINGLEMONEY);
            dest.writeString(INTERNATIONALFLAG);
            dest.writeString(AREA_CONTACT_PHONE);
            dest.writeString(REFUND_FLAG);
            dest.writeString(useUrl);
            dest.writeString(warmRemind);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds an OrderInfoBean whenever an enclosing readParcelable meets one in the stream.
         */
        public static final Creator<OrderInfoBean> CREATOR = new Creator<OrderInfoBean>() {
            @Override
            public OrderInfoBean createFromParcel(Parcel in) {
                return new OrderInfoBean(in);
            }

            @Override
            public OrderInfoBean[] newArray(int size) {
                return new OrderInfoBean[size];
            }
        };
    }
}
