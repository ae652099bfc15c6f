/*
 * Holds a transit lounge order together with its flight details and moves both across Android
 * Parcels. The outer model carries two nested Parcelables: OrderInfoModel, a flat set of 21 string
 * fields, and a TravelDetailsModel for the flight. When writing, writeToParcel hands each nested
 * object to Parcel.writeParcelable. When reading, the CREATOR objects call the protected Parcel
 * constructors, which rebuild the nested objects in turn. Each constructor must read values in
 * exactly the order the matching writeToParcel writes them.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel support covers the two fields declared here, and writeToParcel writes nothing else.
 */
public class TransitLoungeDetailsModel extends Result implements Parcelable {
    /**
     * May be null, because Parcel.writeParcelable and readParcelable both accept a null value and
     * return it as null.
     */
    private OrderInfoModel orderInfo;
    private TravelDetailsModel fltInfo;

    public TravelDetailsModel getFltInfo() {
        return fltInfo;
    }

    public OrderInfoModel getOrderInfo() {
        return orderInfo;
    }

    public void setFltInfo(TravelDetailsModel fltInfo) {
        this.fltInfo = fltInfo;
    }

    public void setOrderInfo(OrderInfoModel orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * This is the only constructor, and it reads orderInfo before fltInfo to match writeToParcel.
     * Each readParcelable gets the nested class's own class loader, so the class name stored in
     * the Parcel can be resolved to that type.
     */
    protected TransitLoungeDetailsModel(Parcel in) {
        orderInfo = in.readParcelable(OrderInfoModel.class.getClassLoader());
        fltInfo = in.readParcelable(TravelDetailsModel.class.getClassLoader());
    }

    /**
     * The Android framework rebuilds instances from a Parcel through this field, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<TransitLoungeDetailsModel> CREATOR = new Creator<TransitLoungeDetailsModel>() {
        @Override
        public TransitLoungeDetailsModel createFromParcel(Parcel in) {
            return new TransitLoungeDetailsModel(in);
        }

        @Override
        public TransitLoungeDetailsModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null, which Parcel fills when
            // reading typed arrays.
            return new TransitLoungeDetailsModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means nothing written needs special handling, such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the Parcel layout, and the constructor reads in the same order, so
        // changing one side alone breaks reading.
        dest.writeParcelable(orderInfo, flags);
        dest.writeParcelable(fltInfo, flags);
    }

    /**
     * Order details kept as plain strings. No value is parsed or checked, so fee, dates and status
     * keep whatever text was stored.
     */
    public static class OrderInfoModel implements Parcelable {

        private String orderStatus;
        private String lobbyName;
        private String serviceTime;
        private String connectPhone;
        private String passengerName;
        private String fee;
        private String endDate;
        private String registerNumber;
        private String ticketNo;
        private String serviceType;
        private String orderNo;
        private String mapImageUrl;
        private String lobbyId;
        private String connectName;
        private String creatTime;
        private String lobbyPhone;
        private String areaCode;
        private String lobbyAddress;
        private String lobbyPic;
        private String email;
        private String ifSelf;

        /**
         * Reads 21 strings in a fixed order that must mirror writeToParcel field for field, so a
         * new field needs the same position in both methods. A null string round-trips as null.
         */
        protected OrderInfoModel(Parcel in) {
            orderStatus = in.readString();
            lobbyName = in.readString();
            serviceTime = in.readString();
            connectPhone = in.readString();
            passengerName = in.readString();
            fee = in.readString();
            endDate = in.readString();
            registerNumber = in.readString();
            ticketNo = in.readString();
            serviceType = in.readString();
            orderNo = in.readString();
            mapImageUrl = in.readString();
            lobbyId = in.readString();
            connectName = in.readString();
            creatTime = in.readString();
            lobbyPhone = in.readString();
            areaCode = in.readString();
            lobbyAddress = in.readString();
            lobbyPic = in.readString();
            email = in.readString();
            ifSelf = in.readString();
        }

        /**
         * Same CREATOR contract as the outer class, which reaches it through readParcelable.
         */
        public static final Creator<OrderInfoModel> CREATOR = new Creator<OrderInfoModel>() {
            @Override
            public OrderInfoModel createFromParcel(Parcel in) {
                return new OrderInfoModel(in);
            }

            @Override
            public OrderInfoModel[] newArray(int size) {
                return new OrderInfoModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the 21 strings in order, which must stay in step with the Parcel constructor.
            dest.writeString(orderStatus);
            dest.writeString(lobbyName);
            dest.writeString(serviceTime);
            dest.writeString(connectPhone);
            dest.writeString(passengerName);
            dest.writeString(fee);
            dest.writeString(endDate);
            dest.writeString(registerNumber);
            dest.writeString(ticketNo);
            dest.writeString(serviceType);
            dest.writeString(orderNo);
            dest.writeString(mapImageUrl);
            dest.writeString(lobbyId);
            dest.writeString(connectName);
            dest.writeString(creatTime);
            dest.writeString(lobbyPhone);
            dest.writeString(areaCode);
            dest.writeString(lobbyAddress);
            dest.writeString(lobbyPic);
            dest.writeString(email);
            dest.writeString(ifSelf);
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getConnectName() {
            return connectName;
        }

        public String getConnectPhone() {
            return connectPhone;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public String getEmail() {
            return email;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getFee() {
            return fee;
        }

        /**
         * Returns "" instead of null so callers can compare or display the value without a null
         * check, even though the stored field itself may still be null.
         */
        public String getIfSelf() {
            String ifSelf = this.ifSelf;
            return ifSelf == null ? "" : ifSelf;
        }

        public String getLobbyAddress() {
            return lobbyAddress;
        }

        public String getLobbyId() {
            return lobbyId;
        }

        public String getLobbyName() {
            return lobbyName;
        }

        public String getLobbyPhone() {
            return lobbyPhone;
        }

        public String getLobbyPic() {
            // Like getIfSelf, this maps a null picture value to "".
            String lobbyPic = this.lobbyPic;
            return lobbyPic == null ? "" : lobbyPic;
        }

        public String getMapImageUrl() {
            return mapImageUrl;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public String getRegisterNumber() {
            return registerNumber;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setConnectName(String connectName) {
            this.connectName = connectName;
        }

        public void setConnectPhone(String connectPhone) {
            this.connectPhone = connectPhone;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setIfSelf(String ifSelf) {
            this.ifSelf = ifSelf;
        }

        public void setLobbyAddress(String lobbyAddress) {
            this.lobbyAddress = lobbyAddress;
        }

        public void setLobbyId(String lobbyId) {
            this.lobbyId = lobbyId;
        }

        public void setLobbyName(String lobbyName) {
            this.lobbyName = lobbyName;
        }

        public void setLobbyPhone(String lobbyPhone) {
            this.lobbyPhone = lobbyPhone;
        }

        public void setLobbyPic(String lobbyPic) {
            this.lobbyPic = lobbyPic;
        }

        public void setMapImageUrl(String mapImageUrl) {
            this.mapImageUrl = mapImageUrl;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
        }

        public void setRegisterNumber(String registerNumber) {
            this.registerNumber = registerNumber;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

    }
}
