/*
 * Carries a two-cabin car order's details across Android Parcel boundaries as two Parcelable
 * parts: the flight part and the order part. writeToParcel writes fltInfo and then orderInfo.
 * CREATOR hands the parcel to the protected constructor, which reads them back in that same order,
 * so the two methods must change together. The nested OrderInfoBean follows the same
 * write-then-read pattern with its own fourteen strings. fltInfo has a setter, while orderInfo has
 * only a getter here.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * desc：两舱专车----订单详情，fltInfo 为航班信息，orderInfo 为专车订单信息
 */
public class TwoCabinCarDetailsModel implements Parcelable {

    /**
     * Either part may be null: writeParcelable records a null marker and readParcelable returns
     * null for it, so callers of the getters must allow for a missing flight or order.
     */
    private TravelDetailsModel fltInfo;
    private OrderInfoBean orderInfo;

    /**
     * Read order must match writeToParcel: fltInfo, orderInfo.
     */
    protected TwoCabinCarDetailsModel(Parcel in) {
        // readParcelable needs a class loader that can find the concrete class named in the
        // parcel; the model's own loader is passed so unmarshalling inside the app can resolve it.
        fltInfo = in.readParcelable(TravelDetailsModel.class.getClassLoader());
        orderInfo = in.readParcelable(OrderInfoBean.class.getClassLoader());
    }

    /**
     * Android looks up a public static final field named CREATOR to rebuild instances; newArray
     * lets it build typed arrays of this class.
     */
    public static final Creator<TwoCabinCarDetailsModel> CREATOR = new Creator<TwoCabinCarDetailsModel>() {
        @Override
        public TwoCabinCarDetailsModel createFromParcel(Parcel in) {
            return new TwoCabinCarDetailsModel(in);
        }

        @Override
        public TwoCabinCarDetailsModel[] newArray(int size) {
            return new TwoCabinCarDetailsModel[size];
        }
    };

    public TravelDetailsModel getFltInfo() {
        return fltInfo;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setFltInfo(TravelDetailsModel fltInfo) {
        this.fltInfo = fltInfo;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that neither part holds file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags are passed on unchanged so each nested object is written under the same flags
        // as this one.
        parcel.writeParcelable(fltInfo, i);
        parcel.writeParcelable(orderInfo, i);
    }

    /**
     * pickUpType "S" is 送机, any other value 接机; ifSelf "1" marks an order the user placed.
     */
    public static class OrderInfoBean implements Parcelable {
        private String registerNumber;
        private String orderNo;
        private String orderStatus;
        private String creatTime;
        private String endDate;
        private String ifSelf;
        private String pickUpType;
        private String serviceTime;
        private String passengerAddress;
        private String connectName;
        private String areaCode;
        private String connectPhone;
        private String email;
        private String memo;

        /**
         * Reads the fourteen strings in exactly the order writeToParcel writes them. A new field
         * must go in at the same position in both methods, or every later string lands in the
         * wrong field.
         */
        protected OrderInfoBean(Parcel in) {
            registerNumber = in.readString();
            orderNo = in.readString();
            orderStatus = in.readString();
            creatTime = in.readString();
            endDate = in.readString();
            ifSelf = in.readString();
            pickUpType = in.readString();
            serviceTime = in.readString();
            passengerAddress = in.readString();
            connectName = in.readString();
            areaCode = in.readString();
            connectPhone = in.readString();
            email = in.readString();
            memo = in.readString();
        }

        /**
         * Rebuilds an OrderInfoBean when the outer constructor's readParcelable meets one in the
         * parcel.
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

        public String getRegisterNumber() {
            return registerNumber;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getIfSelf() {
            return ifSelf;
        }

        public String getPickUpType() {
            return pickUpType;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getPassengerAddress() {
            return passengerAddress;
        }

        public String getConnectName() {
            return connectName;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getConnectPhone() {
            return connectPhone;
        }

        public String getEmail() {
            return email;
        }

        public String getMemo() {
            return memo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // writeString accepts null and readString returns it as null, so an empty field
            // survives the round trip as null rather than as an empty string.
            parcel.writeString(registerNumber);
            parcel.writeString(orderNo);
            parcel.writeString(orderStatus);
            parcel.writeString(creatTime);
            parcel.writeString(endDate);
            parcel.writeString(ifSelf);
            parcel.writeString(pickUpType);
            parcel.writeString(serviceTime);
            parcel.writeString(passengerAddress);
            parcel.writeString(connectName);
            parcel.writeString(areaCode);
            parcel.writeString(connectPhone);
            parcel.writeString(email);
            parcel.writeString(memo);
        }
    }
}
