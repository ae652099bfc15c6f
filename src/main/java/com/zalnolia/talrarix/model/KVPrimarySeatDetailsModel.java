/*
 * Pairs an order record (KvOrderMapBean) with its TravelDetailsModel so the two can travel
 * together through one Parcel. The outer class and its nested bean each declare only a protected
 * constructor taking a Parcel. CREATOR is therefore the public way to build them, and fields can
 * be changed afterwards through setters. Each writeToParcel writes fields in the exact order its
 * constructor reads them, and the outer class writes the two nested parcelables in turn.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class KVPrimarySeatDetailsModel implements Parcelable {

    /**
     * Holds the order record. It may be null if null was written to the parcel, because
     * writeParcelable and readParcelable round-trip null.
     */
    private KvOrderMapBean kvOrderMap;
    private TravelDetailsModel flightMap;

    protected KVPrimarySeatDetailsModel(Parcel in) {
        // readParcelable needs a class loader that can load the nested type, so each call passes
        // the class loader of the class it expects. The order kvOrderMap then flightMap must match
        // writeToParcel.
        kvOrderMap = in.readParcelable(KvOrderMapBean.class.getClassLoader());
        flightMap = in.readParcelable(TravelDetailsModel.class.getClassLoader());
    }

    public TravelDetailsModel getFlightMap() {
        return flightMap;
    }

    public KvOrderMapBean getKvOrderMap() {
        return kvOrderMap;
    }

    public void setFlightMap(TravelDetailsModel flightMap) {
        this.flightMap = flightMap;
    }

    public void setKvOrderMap(KvOrderMapBean kvOrderMap) {
        this.kvOrderMap = kvOrderMap;
    }

    /**
     * Android looks up this field by name when unparcelling. It is the public entry point for
     * creating this class.
     */
    public static final Creator<KVPrimarySeatDetailsModel> CREATOR = new Creator<KVPrimarySeatDetailsModel>() {
        @Override
        public KVPrimarySeatDetailsModel createFromParcel(Parcel in) {
            return new KVPrimarySeatDetailsModel(in);
        }

        @Override
        public KVPrimarySeatDetailsModel[] newArray(int size) {
            return new KVPrimarySeatDetailsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each nested object through its own writeToParcel, with the flags passed on.
        // Swapping these two lines without swapping the reads would hand each parcelable the
        // other's data.
        dest.writeParcelable(kvOrderMap, flags);
        dest.writeParcelable(flightMap, flags);
    }

    /**
     * Order data for one booking, held as thirteen strings with no parsing or validation. The
     * Javadoc sample shows registerStatus as a coded value such as "02".
     */
    public static class KvOrderMapBean implements Parcelable {
        /**
         * seatNo : 32D
         * registerStatus : 02
         * boardingPassDes : 应取登机牌日期
         * acceptDate : null
         * cancelDate : null
         * registerNumber : 登记号码
         * seatDes : 座位等级
         * orderNo : 订单号码
         * countryCode : 170
         * connectName : 联系人
         */

        private String seatNo;
        private String registerStatus;
        private String boardingPassDes;
        private String acceptDate;
        private String cancelDate;
        private String registerNumber;
        private String seatDes;
        private String orderNo;
        private String countryCode;
        private String connectPhone;
        private String connectName;
        private String kvComment;
        private String ifCancel;

        /**
         * Reads thirteen strings in the same order writeToParcel writes them. connectPhone comes
         * between countryCode and connectName in both methods.
         */
        protected KvOrderMapBean(Parcel in) {
            seatNo = in.readString();
            registerStatus = in.readString();
            boardingPassDes = in.readString();
            acceptDate = in.readString();
            cancelDate = in.readString();
            registerNumber = in.readString();
            seatDes = in.readString();
            orderNo = in.readString();
            countryCode = in.readString();
            connectPhone = in.readString();
            connectName = in.readString();
            kvComment = in.readString();
            ifCancel = in.readString();
        }

        /**
         * Rebuilds the bean from a Parcel by calling the protected constructor.
         */
        public static final Creator<KvOrderMapBean> CREATOR = new Creator<KvOrderMapBean>() {
            @Override
            public KvOrderMapBean createFromParcel(Parcel in) {
                return new KvOrderMapBean(in);
            }

            @Override
            public KvOrderMapBean[] newArray(int size) {
                return new KvOrderMapBean[size];
            }
        };

        /**
         * All getters in this bean return the stored string unchanged, so a null field comes back
         * as null.
         */
        public String getAcceptDate() {
            return acceptDate;
        }

        public String getBoardingPassDes() {
            return boardingPassDes;
        }

        public String getCancelDate() {
            return cancelDate;
        }

        public String getConnectName() {
            return connectName;
        }

        public String getConnectPhone() {
            return connectPhone;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getIfCancel() {
            return ifCancel;
        }

        public String getKvComment() {
            return kvComment;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getRegisterNumber() {
            return registerNumber;
        }

        public String getRegisterStatus() {
            return registerStatus;
        }

        public String getSeatDes() {
            return seatDes;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public void setAcceptDate(String acceptDate) {
            this.acceptDate = acceptDate;
        }

        public void setBoardingPassDes(String boardingPassDes) {
            this.boardingPassDes = boardingPassDes;
        }

        public void setCancelDate(String cancelDate) {
            this.cancelDate = cancelDate;
        }

        public void setConnectName(String connectName) {
            this.connectName = connectName;
        }

        public void setConnectPhone(String connectPhone) {
            this.connectPhone = connectPhone;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setIfCancel(String ifCancel) {
            this.ifCancel = ifCancel;
        }

        public void setKvComment(String kvComment) {
            this.kvComment = kvComment;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setRegisterNumber(String registerNumber) {
            this.registerNumber = registerNumber;
        }

        public void setRegisterStatus(String registerStatus) {
            this.registerStatus = registerStatus;
        }

        public void setSeatDes(String seatDes) {
            this.seatDes = seatDes;
        }

        public void setSeatNo(String seatNo) {
            this.seatNo = seatNo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the parcel format and must stay in step with the Parcel constructor
            // above.
            dest.writeString(seatNo);
            dest.writeString(registerStatus);
            dest.writeString(boardingPassDes);
            dest.writeString(acceptDate);
            dest.writeString(cancelDate);
            dest.writeString(registerNumber);
            dest.writeString(seatDes);
            dest.writeString(orderNo);
            dest.writeString(countryCode);
            dest.writeString(connectPhone);
            dest.writeString(connectName);
            dest.writeString(kvComment);
            dest.writeString(ifCancel);
        }
    }
}
