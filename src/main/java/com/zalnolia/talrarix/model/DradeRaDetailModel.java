/*
 * Bundles an item of TravelDetailsModel and an OrderInfoBean into one object that Android can pass
 * through a Parcel, and also declares Serializable. The outer parcel holds the two children one
 * after the other, each written with writeParcelable and read back with readParcelable, so the
 * outer constructor must read them in the order writeToParcel writes them. OrderInfoBean holds 32
 * string values and one boolean and copies them field by field in one fixed order. Through the
 * constructors shown, both classes are built only from a Parcel, through their CREATOR fields, and
 * are then changed through setters or public fields.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The only constructor takes a Parcel and is protected, so outside this package and its subclasses
 * an instance comes only from CREATOR.createFromParcel.
 */
public class DradeRaDetailModel implements Parcelable, Serializable {

    /**
     * Goes into the parcel first and may be null: writeParcelable records a null marker, and
     * readParcelable turns that marker back into null.
     */
    private TravelDetailsModel fltInfo;
    /**
     * Goes into the parcel second, right after fltInfo.
     */
    private OrderInfoBean orderInfo;

    /**
     * Reads fltInfo, then orderInfo, which is the order writeToParcel uses. Each readParcelable
     * reads the class name stored in the parcel and loads it with the given class loader to find
     * its CREATOR. Swapping the two lines would hand one child's bytes to the other child's
     * reader.
     */
    protected DradeRaDetailModel(Parcel in) {
        fltInfo = in.readParcelable(TravelDetailsModel.class.getClassLoader());
        orderInfo = in.readParcelable(OrderInfoBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name when it unparcels the class. createFromParcel
     * defers to the protected constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<DradeRaDetailModel> CREATOR = new Creator<DradeRaDetailModel>() {
        @Override
        public DradeRaDetailModel createFromParcel(Parcel in) {
            return new DradeRaDetailModel(in);
        }

        @Override
        public DradeRaDetailModel[] newArray(int size) {
            return new DradeRaDetailModel[size];
        }
    };

    /**
     * Returns the stored child as it is, with no copy, so it is null if it was null when
     * parcelled.
     */
    public TravelDetailsModel getFltInfo() {
        return fltInfo;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setFltInfo(TravelDetailsModel fltInfo) {
        this.fltInfo = fltInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Reports no special object kinds, such as file descriptors, for this object's own flattened
     * form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For each child, this writes the class name and then the child's own contents; flags pass
        // through unchanged, so each child sees the same write context.
        dest.writeParcelable(fltInfo, flags);
        dest.writeParcelable(orderInfo, flags);
    }

    /**
     * Every field except additionalServiceTimeFlag is a String. Amounts such as fee, couponMoney
     * and paymentAmount, and dates such as endDate, therefore stay text, and any parsing is left
     * to whoever reads them.
     */
    public static class OrderInfoBean implements Parcelable, Serializable {

        private String serviceType;
        private String passengerName;
        private String orderNo;
        private String endDate;
        private String fee;
        private String PAIDLOUNGE_POSITION;
        private String SERVICE_DATE;
        private String orderStatus;
        private String connectName;
        private String PAIDLOUNGE_NAME;
        private String url;
        private String areaCode;
        private String creatTime;
        private String ticketNo;
        private String pickUpType;
        private String connectPhone;
        private String IF_VALID;
        private String registerNumber;
        private String PAIDLOUNGE_image;
        private String email;
        private String REFUND_FLAG;
        private String INVOICEFLAG;
        /**
         * From here on the fields are public, so they can be read or written directly as well as
         * through the accessors that some of them have. additionalServiceTimeFlag,
         * additionalServiceTimeLag and openTime have no accessors in this class and are reached
         * only as fields.
         */
        public String payTimeLimit;
        public String refundWay;
        public String passengerIdNumber; // 证件号码
        public String passengerIdType; // 证件类型
        public String COUPONFLAG;
        public String couponMoney;
        public String couponName;
        public String paymentAmount;
        /**
         * This is the one non-String field. It defaults to false and travels through the parcel as
         * a single byte.
         */
        public boolean additionalServiceTimeFlag;
        public String additionalServiceTimeLag;
        public String openTime;

        /**
         * Reads all 33 values in the exact order that writeToParcel writes them. A Parcel carries
         * no field names, so adding, removing or reordering a line here without the same change in
         * writeToParcel shifts every later value into the wrong field.
         */
        protected OrderInfoBean(Parcel in) {
            serviceType = in.readString();
            passengerName = in.readString();
            orderNo = in.readString();
            endDate = in.readString();
            fee = in.readString();
            PAIDLOUNGE_POSITION = in.readString();
            SERVICE_DATE = in.readString();
            orderStatus = in.readString();
            connectName = in.readString();
            PAIDLOUNGE_NAME = in.readString();
            url = in.readString();
            areaCode = in.readString();
            creatTime = in.readString();
            ticketNo = in.readString();
            pickUpType = in.readString();
            connectPhone = in.readString();
            IF_VALID = in.readString();
            registerNumber = in.readString();
            PAIDLOUNGE_image = in.readString();
            email = in.readString();
            REFUND_FLAG = in.readString();
            INVOICEFLAG = in.readString();
            payTimeLimit = in.readString();
            refundWay = in.readString();
            passengerIdNumber = in.readString();
            passengerIdType = in.readString();
            COUPONFLAG = in.readString();
            couponMoney = in.readString();
            couponName = in.readString();
            paymentAmount = in.readString();
            // Any non-zero byte reads as true and 0 reads as false; for example, a flag of true is
            // written as byte 1 and comes back as true.
            additionalServiceTimeFlag = in.readByte() != 0;
            additionalServiceTimeLag = in.readString();
            openTime = in.readString();
        }

        /**
         * Plays the same lookup role as the outer CREATOR; the outer class reaches it indirectly,
         * through readParcelable.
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

        /**
         * Plain accessors follow. They return stored values with no copying or defaulting, so a
         * field that was never set, or that was read as null from the parcel, comes back null.
         */
        public String getServiceType() {
            return serviceType;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getFee() {
            return fee;
        }

        public String getPAIDLOUNGE_POSITION() {
            return PAIDLOUNGE_POSITION;
        }

        public String getSERVICE_DATE() {
            return SERVICE_DATE;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getConnectName() {
            return connectName;
        }

        public String getPAIDLOUNGE_NAME() {
            return PAIDLOUNGE_NAME;
        }

        public String getUrl() {
            return url;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public String getPickUpType() {
            return pickUpType;
        }

        public String getConnectPhone() {
            return connectPhone;
        }

        public String getIF_VALID() {
            return IF_VALID;
        }

        public String getRegisterNumber() {
            return registerNumber;
        }

        public String getPAIDLOUNGE_image() {
            return PAIDLOUNGE_image;
        }

        public String getEmail() {
            return email;
        }

        public String getREFUND_FLAG() {
            return REFUND_FLAG;
        }

        public String getINVOICEFLAG() {
            return INVOICEFLAG;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setPAIDLOUNGE_POSITION(String PAIDLOUNGE_POSITION) {
            this.PAIDLOUNGE_POSITION = PAIDLOUNGE_POSITION;
        }

        public void setSERVICE_DATE(String SERVICE_DATE) {
            this.SERVICE_DATE = SERVICE_DATE;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setConnectName(String connectName) {
            this.connectName = connectName;
        }

        public void setPAIDLOUNGE_NAME(String PAIDLOUNGE_NAME) {
            this.PAIDLOUNGE_NAME = PAIDLOUNGE_NAME;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public void setPickUpType(String pickUpType) {
            this.pickUpType = pickUpType;
        }

        public void setConnectPhone(String connectPhone) {
            this.connectPhone = connectPhone;
        }

        public void setIF_VALID(String IF_VALID) {
            this.IF_VALID = IF_VALID;
        }

        public void setRegisterNumber(String registerNumber) {
            this.registerNumber = registerNumber;
        }

        public void setPAIDLOUNGE_image(String PAIDLOUNGE_image) {
            this.PAIDLOUNGE_image = PAIDLOUNGE_image;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setREFUND_FLAG(String REFUND_FLAG) {
            this.REFUND_FLAG = REFUND_FLAG;
        }

        public void setINVOICEFLAG(String INVOICEFLAG) {
            this.INVOICEFLAG = INVOICEFLAG;
        }

        /**
         * Accessors for the public fields; each gives the same value as reading the field
         * directly.
         */
        public String getPayTimeLimit() {
            return payTimeLimit;
        }

        public void setPayTimeLimit(String payTimeLimit) {
            this.payTimeLimit = payTimeLimit;
        }

        public String getRefundWay() {
            return refundWay;
        }

        public void setRefundWay(String refundWay) {
            this.refundWay = refundWay;
        }

        public String getPassengerIdNumber() {
            return passengerIdNumber;
        }

        public void setPassengerIdNumber(String passengerIdNumber) {
            this.passengerIdNumber = passengerIdNumber;
        }

        public String getPassengerIdType() {
            return passengerIdType;
        }

        public void setPassengerIdType(String passengerIdType) {
            this.passengerIdType = passengerIdType;
        }

        public String getCOUPONFLAG() {
            return COUPONFLAG;
        }

        public void setCOUPONFLAG(String COUPONFLAG) {
            this.COUPONFLAG = COUPONFLAG;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(String couponMoney) {
            this.couponMoney = couponMoney;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must mirror the parcel constructor line for line, because the two methods together are
         * the only record of the field order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(serviceType);
            dest.writeString(passengerName);
            dest.writeString(orderNo);
            dest.writeString(endDate);
            dest.writeString(fee);
            dest.writeString(PAIDLOUNGE_POSITION);
            dest.writeString(SERVICE_DATE);
            dest.writeString(orderStatus);
            dest.writeString(connectName);
            dest.writeString(PAIDLOUNGE_NAME);
            dest.writeString(url);
            dest.writeString(areaCode);
            dest.writeString(creatTime);
            dest.writeString(ticketNo);
            dest.writeString(pickUpType);
            dest.writeString(connectPhone);
            dest.writeString(IF_VALID);
            dest.writeString(registerNumber);
            dest.writeString(PAIDLOUNGE_image);
            dest.writeString(email);
            dest.writeString(REFUND_FLAG);
            dest.writeString(INVOICEFLAG);
            dest.writeString(payTimeLimit);
            dest.writeString(refundWay);
            dest.writeString(passengerIdNumber);
            dest.writeString(passengerIdType);
            dest.writeString(COUPONFLAG);
            dest.writeString(couponMoney);
            dest.writeString(couponName);
            dest.writeString(paymentAmount);
            // Encodes the boolean as 1 for true and 0 for false, to match the readByte check in
            // the constructor.
            dest.writeByte((byte) (additionalServiceTimeFlag ? 1 : 0));
            dest.writeString(additionalServiceTimeLag);
            dest.writeString(openTime);
        }
    }
}
