/*
 * Groups the details of an air transport order into four Parcelable parts: contact data, order
 * info as AirTransportModel.TripsModel, flight info as TravelDetailsModel, and order status data.
 * writeToParcel writes each part with writeParcelable, and the Parcel constructor reads them in
 * the same order, passing each type's class loader. The two nested beans flatten their own string
 * fields the same way. None of the three classes declares a no-argument constructor; the only
 * constructors take a Parcel, so code outside the package and its subclasses gets instances
 * through the CREATOR fields.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AirTransportDetailsModel implements Parcelable {

    private ConnectMapBean connectMap;
    /**
     * writeParcelable below compiles only because TripsModel and TravelDetailsModel implement
     * Parcelable, so any change to these field types must keep that.
     */
    private AirTransportModel.TripsModel orderInfo;
    private TravelDetailsModel fltInfo;

    private AirTransportDetailsModel.OrderDetailBean orderDetail;
    /**
     * Rebuilds the outer model. Each nested part is rebuilt by its own CREATOR, found through the
     * class name that writeParcelable recorded.
     */
    public static final Creator<AirTransportDetailsModel> CREATOR = new Creator<AirTransportDetailsModel>() {
        @Override
        public AirTransportDetailsModel createFromParcel(Parcel in) {
            return new AirTransportDetailsModel(in);
        }

        @Override
        public AirTransportDetailsModel[] newArray(int size) {
            return new AirTransportDetailsModel[size];
        }
    };

    public ConnectMapBean getConnectMap() {
        return connectMap;
    }

    public void setConnectMap(ConnectMapBean connectMap) {
        this.connectMap = connectMap;
    }

    public AirTransportModel.TripsModel getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(AirTransportModel.TripsModel orderInfo) {
        this.orderInfo = orderInfo;
    }

    public TravelDetailsModel getFltInfo() {
        return fltInfo;
    }

    public void setFltInfo(TravelDetailsModel fltInfo) {
        this.fltInfo = fltInfo;
    }

    public AirTransportDetailsModel.OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(AirTransportDetailsModel.OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }


    /**
     * The contact block of the order: four strings flattened in declaration order, with areaCode
     * last.
     */
    public static class ConnectMapBean implements Parcelable {

        private String connect_name;
        private String connect_email;
        private String connect_phone;
        private String areaCode;

        public static final Creator<ConnectMapBean> CREATOR = new Creator<ConnectMapBean>() {
            @Override
            public ConnectMapBean createFromParcel(Parcel in) {
                return new ConnectMapBean(in);
            }

            @Override
            public ConnectMapBean[] newArray(int size) {
                return new ConnectMapBean[size];
            }
        };

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getConnect_email() {
            return connect_email;
        }

        public void setConnect_email(String connect_email) {
            this.connect_email = connect_email;
        }

        public String getConnect_name() {
            return connect_name;
        }

        public void setConnect_name(String connect_name) {
            this.connect_name = connect_name;
        }

        public String getConnect_phone() {
            return connect_phone;
        }

        public void setConnect_phone(String connect_phone) {
            this.connect_phone = connect_phone;
        }

        /**
         * Must read the four strings in the same order writeToParcel writes them. A mismatch
         * shifts the values; for example, swapping the first two reads puts the email into
         * connect_name.
         */
        protected ConnectMapBean(Parcel in) {
            connect_name = in.readString();
            connect_email = in.readString();
            connect_phone = in.readString();
            areaCode = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.connect_name);
            dest.writeString(this.connect_email);
            dest.writeString(this.connect_phone);
            dest.writeString(this.areaCode);
        }
    }

    /**
     * Order status and identifiers, all kept as strings. Dates such as creatTime and endDate are
     * stored unparsed, so their format is whatever the source supplied.
     */
    public static class OrderDetailBean implements Parcelable {

        private String orderStatus;
        private String registerNumber;
        private String creatTime;
        private String endDate;
        private String orderNo;
        private String tradeOrderCode;

        /**
         * Reads six strings in the order writeToParcel below writes them, so the two methods have
         * to change together.
         */
        protected OrderDetailBean(Parcel in) {
            orderStatus = in.readString();
            registerNumber = in.readString();
            creatTime = in.readString();
            endDate = in.readString();
            orderNo = in.readString();
            tradeOrderCode = in.readString();
        }

        public static final Creator<OrderDetailBean> CREATOR = new Creator<OrderDetailBean>() {
            @Override
            public OrderDetailBean createFromParcel(Parcel in) {
                return new OrderDetailBean(in);
            }

            @Override
            public OrderDetailBean[] newArray(int size) {
                return new OrderDetailBean[size];
            }
        };

        public String getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getRegisterNumber() {
            return registerNumber;
        }

        public void setRegisterNumber(String registerNumber) {
            this.registerNumber = registerNumber;
        }

        public String getTradeOrderCode() {
            return tradeOrderCode;
        }

        public void setTradeOrderCode(String tradeOrderCode) {
            this.tradeOrderCode = tradeOrderCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here defines the format that the Parcel constructor above reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.orderStatus);
            dest.writeString(this.registerNumber);
            dest.writeString(this.creatTime);
            dest.writeString(this.endDate);
            dest.writeString(this.orderNo);
            dest.writeString(this.tradeOrderCode);
        }
    }

    /**
     * Each readParcelable returns null where the writer saw a null, so any of the four parts can
     * be missing after reading and callers must check before using it.
     */
    protected AirTransportDetailsModel(Parcel in) {
        connectMap = in.readParcelable(ConnectMapBean.class.getClassLoader());
        orderInfo = in.readParcelable(AirTransportModel.TripsModel.class.getClassLoader());
        fltInfo = in.readParcelable(TravelDetailsModel.class.getClassLoader());
        orderDetail = in.readParcelable(OrderDetailBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are passed down unchanged, so nested parts see the same write context as this
     * object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.connectMap, flags);
        dest.writeParcelable(this.orderInfo, flags);
        dest.writeParcelable(this.fltInfo, flags);
        dest.writeParcelable(this.orderDetail, flags);
    }


}
