/*
 * Holds one record as a tree of string holders and carries it between Android components through
 * Parcel, with every class also declared Serializable. The outer class keeps its own strings and
 * one int, plus a TravelDetailsModel value, five nested Parcelable groups and one ContactMap-style
 * group, ConnectMapBean, that is only Serializable. writeToParcel emits all values in one fixed
 * order and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so the two must change together. Apart from two getters that turn stored strings
 * into ints and one that maps null to an empty string, accessors only return or replace fields.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 无人陪机票.
 */
public class DravofenDetailsModel implements Serializable, Parcelable {
    /**
     * Declaration order from here to PICKUP_CHECK matches the Parcel read and write order below.
     * connectMap is declared after the setters but is the last value in that stream.
     */
    private PickupMap pickupMap;
    private String MODIFY_NUM;
    private PassengerMapBean passengerMap;
    /**
     * Kept as the raw string the setter receives; getTOTAL_SEND parses it again on every call.
     */
    private String TOTAL_SEND;
    /**
     * The only primitive in the outer class, so it defaults to 0 when never set and travels with
     * writeInt rather than writeString.
     */
    private int CHANNEL;
    private String SEND_EMAIL_DATE;
    /**
     * Raw string like TOTAL_SEND; getSEND_NUM turns it into an int on each call.
     */
    private String SEND_NUM;
    private String EMAIL_FLAG;
    private String USER_ID;
    private SetoffMap setoffMap;
    private String TICKET_REGISTER_NUMBER;
    private String TOTAL_MODIFY;
    /**
     * Moved with readParcelable and writeParcelable, so TravelDetailsModel must itself be
     * Parcelable with a CREATOR for the read to succeed.
     */
    private TravelDetailsModel fltInfo;
    private OrderDetailBean orderDetail;
    private String SEND_LIGHT;
    private String MODIFY_TRANS_NUM;
    private OrderInfoBean orderInfo;
    private String EMD_FEE;
    private String EMD_NO;
    private String PAY_LIMIT_TIME;
    private String INVOICE_FLAG;
    private String BIND_ADT_FLAG;
    private String BIND_ADT_MSG;
    private String REFUND_FLAG;
    private String refundWay;
    private String SETOFF_CHECK;
    private String PICKUP_CHECK;

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. A Parcel carries no field
     * names, so each read must match the write at the same position in type. One missing or
     * swapped read shifts every later value into the wrong field.
     */
    protected DravofenDetailsModel(Parcel in) {
        // Passing the nested class's loader lets the Parcel resolve the class name stored in the
        // stream and find its CREATOR. A group written as null comes back as null here.
        pickupMap = in.readParcelable(PickupMap.class.getClassLoader());
        MODIFY_NUM = in.readString();
        passengerMap = in.readParcelable(PassengerMapBean.class.getClassLoader());
        TOTAL_SEND = in.readString();
        // readInt pairs with the writeInt in writeToParcel. Reading a string at this position
        // would misalign every value after it.
        CHANNEL = in.readInt();
        SEND_EMAIL_DATE = in.readString();
        SEND_NUM = in.readString();
        EMAIL_FLAG = in.readString();
        USER_ID = in.readString();
        setoffMap = in.readParcelable(SetoffMap.class.getClassLoader());
        TICKET_REGISTER_NUMBER = in.readString();
        TOTAL_MODIFY = in.readString();
        fltInfo = in.readParcelable(TravelDetailsModel.class.getClassLoader());
        orderDetail = in.readParcelable(OrderDetailBean.class.getClassLoader());
        SEND_LIGHT = in.readString();
        MODIFY_TRANS_NUM = in.readString();
        orderInfo = in.readParcelable(OrderInfoBean.class.getClassLoader());
        EMD_FEE = in.readString();
        EMD_NO = in.readString();
        PAY_LIMIT_TIME = in.readString();
        INVOICE_FLAG = in.readString();
        BIND_ADT_FLAG = in.readString();
        BIND_ADT_MSG = in.readString();
        REFUND_FLAG = in.readString();
        refundWay = in.readString();
        SETOFF_CHECK = in.readString();
        PICKUP_CHECK = in.readString();
        // Read last and cast, because writeToParcel writes connectMap last with writeSerializable.
        // ConnectMapBean has no CREATOR, so it cannot use readParcelable like the other groups.
        connectMap = (ConnectMapBean) in.readSerializable();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds the object from
     * a Parcel, for example when the object arrives as an Intent extra.
     */
    public static final Creator<DravofenDetailsModel> CREATOR = new Creator<DravofenDetailsModel>() {
        @Override
        public DravofenDetailsModel createFromParcel(Parcel in) {
            return new DravofenDetailsModel(in);
        }

        @Override
        public DravofenDetailsModel[] newArray(int size) {
            // Lets the framework allocate a correctly typed array when a whole array of these
            // objects is unparcelled.
            return new DravofenDetailsModel[size];
        }
    };

    public String getBIND_ADT_FLAG() {
        return BIND_ADT_FLAG;
    }

    public String getBIND_ADT_MSG() {
        return BIND_ADT_MSG;
    }

    public int getCHANNEL() {
        return CHANNEL;
    }

    public ConnectMapBean getConnectMap() {
        return connectMap;
    }

    public String getEMAIL_FLAG() {
        return EMAIL_FLAG;
    }

    public String getEMD_FEE() {
        return EMD_FEE;
    }

    public String getEMD_NO() {
        return EMD_NO;
    }

    public TravelDetailsModel getFltInfo() {
        return fltInfo;
    }

    public String getINVOICE_FLAG() {
        return INVOICE_FLAG;
    }

    public String getMODIFY_NUM() {
        return MODIFY_NUM;
    }

    public String getMODIFY_TRANS_NUM() {
        return MODIFY_TRANS_NUM;
    }

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public String getPAY_LIMIT_TIME() {
        return PAY_LIMIT_TIME;
    }

    public String getPICKUP_CHECK() {
        return PICKUP_CHECK;
    }

    public PassengerMapBean getPassengerMap() {
        return passengerMap;
    }

    public PickupMap getPickupMap() {
        return pickupMap;
    }

    public String getREFUND_FLAG() {
        return REFUND_FLAG;
    }

    public String getRefundWay() {
        return refundWay;
    }

    public String getSEND_EMAIL_DATE() {
        return SEND_EMAIL_DATE;
    }

    public String getSEND_LIGHT() {
        return SEND_LIGHT;
    }

    /**
     * Returns the stored string as an int. It returns 0 when the string is null, empty, not a
     * plain decimal integer or outside int range, because Integer.parseInt throws
     * NumberFormatException in each case and the catch leaves temp at 0. For example, "3" gives 3
     * and "-2" gives -2, while " 3", "3.0" and "2147483648" all give 0. A result of 0 therefore
     * cannot tell a real zero from an unparsable value.
     */
    public int getSEND_NUM() {
        int temp = 0;
        try {
            temp = Integer.parseInt(SEND_NUM);
        } catch (Exception ignored) {

        }
        return temp;
    }

    public String getSETOFF_CHECK() {
        return SETOFF_CHECK;
    }

    public SetoffMap getSetoffMap() {
        return setoffMap;
    }

    public String getTICKET_REGISTER_NUMBER() {
        return TICKET_REGISTER_NUMBER;
    }

    public String getTOTAL_MODIFY() {
        return TOTAL_MODIFY;
    }

    /**
     * Uses the same parse as getSEND_NUM, so "12" gives 12 while null or "12a" give 0. The setter
     * still takes the raw string, so the stored value and the returned value differ in type.
     */
    public int getTOTAL_SEND() {
        int temp = 0;
        try {
            temp = Integer.parseInt(TOTAL_SEND);
        } catch (Exception ignored) {

        }
        return temp;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setBIND_ADT_FLAG(String BIND_ADT_FLAG) {
        this.BIND_ADT_FLAG = BIND_ADT_FLAG;
    }

    public void setBIND_ADT_MSG(String BIND_ADT_MSG) {
        this.BIND_ADT_MSG = BIND_ADT_MSG;
    }

    public void setCHANNEL(int CHANNEL) {
        this.CHANNEL = CHANNEL;
    }

    /**
     * Whatever is set here goes into the Parcel through Java serialization, not through
     * Parcelable, so it is written as one serialized object.
     */
    public void setConnectMap(ConnectMapBean connectMap) {
        this.connectMap = connectMap;
    }

    public void setEMAIL_FLAG(String EMAIL_FLAG) {
        this.EMAIL_FLAG = EMAIL_FLAG;
    }

    public void setEMD_FEE(String EMD_FEE) {
        this.EMD_FEE = EMD_FEE;
    }

    public void setEMD_NO(String EMD_NO) {
        this.EMD_NO = EMD_NO;
    }

    /**
     * Null is accepted. writeParcelable records it as null and the constructor reads it back as
     * null.
     */
    public void setFltInfo(TravelDetailsModel fltInfo) {
        this.fltInfo = fltInfo;
    }

    public void setINVOICE_FLAG(String INVOICE_FLAG) {
        this.INVOICE_FLAG = INVOICE_FLAG;
    }

    public void setMODIFY_NUM(String MODIFY_NUM) {
        this.MODIFY_NUM = MODIFY_NUM;
    }

    public void setMODIFY_TRANS_NUM(String MODIFY_TRANS_NUM) {
        this.MODIFY_TRANS_NUM = MODIFY_TRANS_NUM;
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setPAY_LIMIT_TIME(String PAY_LIMIT_TIME) {
        this.PAY_LIMIT_TIME = PAY_LIMIT_TIME;
    }

    public void setPICKUP_CHECK(String PICKUP_CHECK) {
        this.PICKUP_CHECK = PICKUP_CHECK;
    }

    public void setPassengerMap(PassengerMapBean passengerMap) {
        this.passengerMap = passengerMap;
    }

    public void setPickupMap(PickupMap pickupMap) {
        this.pickupMap = pickupMap;
    }

    public void setREFUND_FLAG(String REFUND_FLAG) {
        this.REFUND_FLAG = REFUND_FLAG;
    }

    public void setRefundWay(String refundWay) {
        this.refundWay = refundWay;
    }

    public void setSEND_EMAIL_DATE(String SEND_EMAIL_DATE) {
        this.SEND_EMAIL_DATE = SEND_EMAIL_DATE;
    }

    public void setSEND_LIGHT(String SEND_LIGHT) {
        this.SEND_LIGHT = SEND_LIGHT;
    }

    /**
     * Stores the string without checking it. A value that does not parse shows up only later, as 0
     * from getSEND_NUM.
     */
    public void setSEND_NUM(String SEND_NUM) {
        this.SEND_NUM = SEND_NUM;
    }

    public void setSETOFF_CHECK(String SETOFF_CHECK) {
        this.SETOFF_CHECK = SETOFF_CHECK;
    }

    public void setSetoffMap(SetoffMap setoffMap) {
        this.setoffMap = setoffMap;
    }

    public void setTICKET_REGISTER_NUMBER(String TICKET_REGISTER_NUMBER) {
        this.TICKET_REGISTER_NUMBER = TICKET_REGISTER_NUMBER;
    }

    public void setTOTAL_MODIFY(String TOTAL_MODIFY) {
        this.TOTAL_MODIFY = TOTAL_MODIFY;
    }

    /**
     * Stored unchecked like SEND_NUM. getTOTAL_SEND reports anything unparsable as 0.
     */
    public void setTOTAL_SEND(String TOTAL_SEND) {
        this.TOTAL_SEND = TOTAL_SEND;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    /**
     * Although declared after the accessors, this is the last value written and read in the Parcel
     * stream.
     */
    private ConnectMapBean connectMap;

    @Override
    public int describeContents() {
        // 0 tells Android that no file descriptors are among the written values. Every field here
        // is a String, an int, a nested Parcelable of strings or a Serializable of strings.
        return 0;
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them. Adding, removing
     * or reordering a value here needs the same change there, or every later value lands in the
     * wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the nested object's class name before its fields, or a null
        // marker when the field is null. That is what lets readParcelable in the constructor
        // recreate the right class or restore null.
        dest.writeParcelable(this.pickupMap, flags);
        dest.writeString(this.MODIFY_NUM);
        dest.writeParcelable(this.passengerMap, flags);
        dest.writeString(this.TOTAL_SEND);
        // Written as an int to match readInt at the same position in the constructor.
        dest.writeInt(this.CHANNEL);
        dest.writeString(this.SEND_EMAIL_DATE);
        dest.writeString(this.SEND_NUM);
        dest.writeString(this.EMAIL_FLAG);
        dest.writeString(this.USER_ID);
        dest.writeParcelable(this.setoffMap, flags);
        dest.writeString(this.TICKET_REGISTER_NUMBER);
        dest.writeString(this.TOTAL_MODIFY);
        dest.writeParcelable(this.fltInfo, flags);
        dest.writeParcelable(this.orderDetail, flags);
        dest.writeString(this.SEND_LIGHT);
        dest.writeString(this.MODIFY_TRANS_NUM);
        dest.writeParcelable(this.orderInfo, flags);
        dest.writeString(this.EMD_FEE);
        dest.writeString(this.EMD_NO);
        dest.writeString(this.PAY_LIMIT_TIME);
        dest.writeString(this.INVOICE_FLAG);
        dest.writeString(this.BIND_ADT_FLAG);
        dest.writeString(this.BIND_ADT_MSG);
        dest.writeString(this.REFUND_FLAG);
        dest.writeString(this.refundWay);
        dest.writeString(this.SETOFF_CHECK);
        dest.writeString(this.PICKUP_CHECK);
        // The whole ConnectMapBean, with its four strings, is written here as one Java-serialized
        // value. A null field is written as null and cast back to null on read.
        dest.writeSerializable(this.connectMap);
    }

    /**
     * Holds the four strings kept in orderDetail and parcelled as their own group. Its only
     * constructor reads from a Parcel, so new instances in this code come from unparcelling, not
     * from a plain constructor.
     */
    public static class OrderDetailBean implements Serializable, Parcelable {

        private String orderStatus;
        private String register_number;
        private String creatTime;
        private String ORDERTYPE;//订单类型

        /**
         * Reads orderStatus, register_number, creatTime and ORDERTYPE in the order writeToParcel
         * writes them. Because all four are strings, a swap would not throw but would silently
         * exchange values.
         */
        protected OrderDetailBean(Parcel in) {
            orderStatus = in.readString();
            register_number = in.readString();
            creatTime = in.readString();
            ORDERTYPE = in.readString();
        }

        /**
         * The outer constructor reaches this through the class loader it passes to readParcelable.
         */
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

        public String getORDERTYPE() {
            return ORDERTYPE;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getRegister_number() {
            return register_number;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public void setORDERTYPE(String ORDERTYPE) {
            this.ORDERTYPE = ORDERTYPE;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setRegister_number(String register_number) {
            this.register_number = register_number;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Each string may be null. writeString marks a null so that readString returns null rather
         * than an empty string.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.orderStatus);
            dest.writeString(this.register_number);
            dest.writeString(this.creatTime);
            dest.writeString(this.ORDERTYPE);
        }
    }

    /**
     * Eight PICKUP_ strings held by pickupMap. SetoffMap has the same kinds of values, but its
     * Parcel order differs, so a change to the order here does not carry over to SetoffMap.
     */
    public static class PickupMap implements Serializable, Parcelable {

        private String PICKUP_ADDRESS;
        private String PICKUP_IDENTITY_KIND;
        private String PICKUP_PHONE;
        private String PICKUP_AREA_CODE;
        private String PICKUP_NAME_CN;
        private String PICKUP_NAME;
        private String PICKUP_IDENTITY_NO;
        private String PICKUP_RELATION;

        /**
         * The read order must equal the write order in writeToParcel below. With eight strings in
         * a row, a mismatch raises no error and only moves values between fields.
         */
        protected PickupMap(Parcel in) {
            PICKUP_ADDRESS = in.readString();
            PICKUP_IDENTITY_KIND = in.readString();
            PICKUP_PHONE = in.readString();
            PICKUP_AREA_CODE = in.readString();
            PICKUP_NAME_CN = in.readString();
            PICKUP_NAME = in.readString();
            PICKUP_IDENTITY_NO = in.readString();
            PICKUP_RELATION = in.readString();
        }

        public static final Creator<PickupMap> CREATOR = new Creator<PickupMap>() {
            @Override
            public PickupMap createFromParcel(Parcel in) {
                return new PickupMap(in);
            }

            @Override
            public PickupMap[] newArray(int size) {
                return new PickupMap[size];
            }
        };

        public String getPICKUP_ADDRESS() {
            return PICKUP_ADDRESS;
        }

        public String getPICKUP_AREA_CODE() {
            return PICKUP_AREA_CODE;
        }

        public String getPICKUP_IDENTITY_KIND() {
            return PICKUP_IDENTITY_KIND;
        }

        public String getPICKUP_IDENTITY_NO() {
            return PICKUP_IDENTITY_NO;
        }

        public String getPICKUP_NAME() {
            return PICKUP_NAME;
        }

        public String getPICKUP_NAME_CN() {
            return PICKUP_NAME_CN;
        }

        public String getPICKUP_PHONE() {
            return PICKUP_PHONE;
        }

        public String getPICKUP_RELATION() {
            return PICKUP_RELATION;
        }

        public void setPICKUP_ADDRESS(String PICKUP_ADDRESS) {
            this.PICKUP_ADDRESS = PICKUP_ADDRESS;
        }

        public void setPICKUP_AREA_CODE(String PICKUP_AREA_CODE) {
            this.PICKUP_AREA_CODE = PICKUP_AREA_CODE;
        }

        public void setPICKUP_IDENTITY_KIND(String PICKUP_IDENTITY_KIND) {
            this.PICKUP_IDENTITY_KIND = PICKUP_IDENTITY_KIND;
        }

        public void setPICKUP_IDENTITY_NO(String PICKUP_IDENTITY_NO) {
            this.PICKUP_IDENTITY_NO = PICKUP_IDENTITY_NO;
        }

        public void setPICKUP_NAME(String PICKUP_NAME) {
            this.PICKUP_NAME = PICKUP_NAME;
        }

        public void setPICKUP_NAME_CN(String PICKUP_NAME_CN) {
            this.PICKUP_NAME_CN = PICKUP_NAME_CN;
        }

        public void setPICKUP_PHONE(String PICKUP_PHONE) {
            this.PICKUP_PHONE = PICKUP_PHONE;
        }

        public void setPICKUP_RELATION(String PICKUP_RELATION) {
            this.PICKUP_RELATION = PICKUP_RELATION;
        }

        /**
         * These eight strings hold no file descriptors, hence 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Keep this sequence identical to the constructor above: ADDRESS, IDENTITY_KIND, PHONE,
         * AREA_CODE, NAME_CN, NAME, IDENTITY_NO, RELATION.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.PICKUP_ADDRESS);
            dest.writeString(this.PICKUP_IDENTITY_KIND);
            dest.writeString(this.PICKUP_PHONE);
            dest.writeString(this.PICKUP_AREA_CODE);
            dest.writeString(this.PICKUP_NAME_CN);
            dest.writeString(this.PICKUP_NAME);
            dest.writeString(this.PICKUP_IDENTITY_NO);
            dest.writeString(this.PICKUP_RELATION);
        }
    }

    /**
     * Eight strings held by passengerMap. TRAVEL_AGE and BIRTHDAY are stored as strings, and
     * nothing here parses or checks them.
     */
    public static class PassengerMapBean implements Serializable, Parcelable {

        private String PASSENGER_NAME;
        private String GENDER;
        private String IDENTITY_NO;
        private String TICKET_NO;
        private String PNR;
        private String IDENTITY_KIND;
        private String TRAVEL_AGE;
        private String BIRTHDAY;

        /**
         * Reads in the same order writeToParcel writes, starting with PASSENGER_NAME and ending
         * with BIRTHDAY. A mismatch silently shifts strings between fields.
         */
        protected PassengerMapBean(Parcel in) {
            PASSENGER_NAME = in.readString();
            GENDER = in.readString();
            IDENTITY_NO = in.readString();
            TICKET_NO = in.readString();
            PNR = in.readString();
            IDENTITY_KIND = in.readString();
            TRAVEL_AGE = in.readString();
            BIRTHDAY = in.readString();
        }

        public static final Creator<PassengerMapBean> CREATOR = new Creator<PassengerMapBean>() {
            @Override
            public PassengerMapBean createFromParcel(Parcel in) {
                return new PassengerMapBean(in);
            }

            @Override
            public PassengerMapBean[] newArray(int size) {
                return new PassengerMapBean[size];
            }
        };

        public String getBIRTHDAY() {
            return BIRTHDAY;
        }

        public String getGENDER() {
            return GENDER;
        }

        public String getIDENTITY_KIND() {
            return IDENTITY_KIND;
        }

        public String getIDENTITY_NO() {
            return IDENTITY_NO;
        }

        public String getPASSENGER_NAME() {
            return PASSENGER_NAME;
        }

        public String getPNR() {
            return PNR;
        }

        public String getTICKET_NO() {
            return TICKET_NO;
        }

        public String getTRAVEL_AGE() {
            return TRAVEL_AGE;
        }

        public void setBIRTHDAY(String BIRTHDAY) {
            this.BIRTHDAY = BIRTHDAY;
        }

        public void setGENDER(String GENDER) {
            this.GENDER = GENDER;
        }

        public void setIDENTITY_KIND(String IDENTITY_KIND) {
            this.IDENTITY_KIND = IDENTITY_KIND;
        }

        public void setIDENTITY_NO(String IDENTITY_NO) {
            this.IDENTITY_NO = IDENTITY_NO;
        }

        public void setPASSENGER_NAME(String PASSENGER_NAME) {
            this.PASSENGER_NAME = PASSENGER_NAME;
        }

        public void setPNR(String PNR) {
            this.PNR = PNR;
        }

        public void setTICKET_NO(String TICKET_NO) {
            this.TICKET_NO = TICKET_NO;
        }

        public void setTRAVEL_AGE(String TRAVEL_AGE) {
            this.TRAVEL_AGE = TRAVEL_AGE;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Any change to this sequence must be made in the Parcel constructor too, since the
         * constructor relies only on position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.PASSENGER_NAME);
            dest.writeString(this.GENDER);
            dest.writeString(this.IDENTITY_NO);
            dest.writeString(this.TICKET_NO);
            dest.writeString(this.PNR);
            dest.writeString(this.IDENTITY_KIND);
            dest.writeString(this.TRAVEL_AGE);
            dest.writeString(this.BIRTHDAY);
        }
    }

    /**
     * Eight SETOFF_ strings held by setoffMap, matching PickupMap in kinds of values. The Parcel
     * order here starts with SETOFF_IDENTITY_NO, not with the address as in PickupMap.
     */
    public static class SetoffMap implements Serializable, Parcelable {

        private String SETOFF_IDENTITY_NO;
        private String SETOFF_ADDRESS;
        private String SETOFF_IDENTITY_KIND;
        private String SETOFF_PHONE;
        private String SETOFF_AREA_CODE;
        private String SETOFF_NAME;
        private String SETOFF_NAME_CN;
        private String SETOFF_RELATION;

        /**
         * This read order belongs to SetoffMap alone and must match its own writeToParcel, not
         * PickupMap's.
         */
        protected SetoffMap(Parcel in) {
            SETOFF_IDENTITY_NO = in.readString();
            SETOFF_ADDRESS = in.readString();
            SETOFF_IDENTITY_KIND = in.readString();
            SETOFF_PHONE = in.readString();
            SETOFF_AREA_CODE = in.readString();
            SETOFF_NAME = in.readString();
            SETOFF_NAME_CN = in.readString();
            SETOFF_RELATION = in.readString();
        }

        public static final Creator<SetoffMap> CREATOR = new Creator<SetoffMap>() {
            @Override
            public SetoffMap createFromParcel(Parcel in) {
                return new SetoffMap(in);
            }

            @Override
            public SetoffMap[] newArray(int size) {
                return new SetoffMap[size];
            }
        };

        public String getSETOFF_ADDRESS() {
            return SETOFF_ADDRESS;
        }

        public String getSETOFF_AREA_CODE() {
            return SETOFF_AREA_CODE;
        }

        public String getSETOFF_IDENTITY_KIND() {
            return SETOFF_IDENTITY_KIND;
        }

        public String getSETOFF_IDENTITY_NO() {
            return SETOFF_IDENTITY_NO;
        }

        public String getSETOFF_NAME() {
            return SETOFF_NAME;
        }

        public String getSETOFF_NAME_CN() {
            return SETOFF_NAME_CN;
        }

        public String getSETOFF_PHONE() {
            return SETOFF_PHONE;
        }

        public String getSETOFF_RELATION() {
            return SETOFF_RELATION;
        }

        public void setSETOFF_ADDRESS(String SETOFF_ADDRESS) {
            this.SETOFF_ADDRESS = SETOFF_ADDRESS;
        }

        public void setSETOFF_AREA_CODE(String SETOFF_AREA_CODE) {
            this.SETOFF_AREA_CODE = SETOFF_AREA_CODE;
        }

        public void setSETOFF_IDENTITY_KIND(String SETOFF_IDENTITY_KIND) {
            this.SETOFF_IDENTITY_KIND = SETOFF_IDENTITY_KIND;
        }

        public void setSETOFF_IDENTITY_NO(String SETOFF_IDENTITY_NO) {
            this.SETOFF_IDENTITY_NO = SETOFF_IDENTITY_NO;
        }

        public void setSETOFF_NAME(String SETOFF_NAME) {
            this.SETOFF_NAME = SETOFF_NAME;
        }

        public void setSETOFF_NAME_CN(String SETOFF_NAME_CN) {
            this.SETOFF_NAME_CN = SETOFF_NAME_CN;
        }

        public void setSETOFF_PHONE(String SETOFF_PHONE) {
            this.SETOFF_PHONE = SETOFF_PHONE;
        }

        public void setSETOFF_RELATION(String SETOFF_RELATION) {
            this.SETOFF_RELATION = SETOFF_RELATION;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Keep this sequence identical to the SetoffMap constructor. It differs from PickupMap,
         * where NAME_CN is written before NAME.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.SETOFF_IDENTITY_NO);
            dest.writeString(this.SETOFF_ADDRESS);
            dest.writeString(this.SETOFF_IDENTITY_KIND);
            dest.writeString(this.SETOFF_PHONE);
            dest.writeString(this.SETOFF_AREA_CODE);
            dest.writeString(this.SETOFF_NAME);
            dest.writeString(this.SETOFF_NAME_CN);
            dest.writeString(this.SETOFF_RELATION);
        }
    }

    /**
     * Serializable only, with no CREATOR or writeToParcel. For that reason the outer class moves
     * it with writeSerializable and readSerializable, relying on default Java serialization of its
     * four string fields.
     */
    public static class ConnectMapBean implements Serializable {

        private String areaCode;
        private String connect_email;
        private String connect_name;
        private String connect_phone;

        public String getAreaCode() {
            return areaCode;
        }

        public String getConnect_email() {
            return connect_email;
        }

        public String getConnect_name() {
            return connect_name;
        }

        public String getConnect_phone() {
            return connect_phone;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setConnect_email(String connect_email) {
            this.connect_email = connect_email;
        }

        public void setConnect_name(String connect_name) {
            this.connect_name = connect_name;
        }

        public void setConnect_phone(String connect_phone) {
            this.connect_phone = connect_phone;
        }
    }

    /**
     * One string held by orderInfo and parcelled as its own group.
     */
    public static class OrderInfoBean implements Serializable, Parcelable {

        private String ifSelf;

        protected OrderInfoBean(Parcel in) {
            ifSelf = in.readString();
        }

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
         * Returns "" in place of null so callers can test or compare the value without a null
         * check. The field itself keeps null.
         */
        public String getIfSelf() {
            return ifSelf == null ? "" : ifSelf;
        }

        public void setIfSelf(String ifSelf) {
            this.ifSelf = ifSelf;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the field, not getIfSelf(), so an unset value is still null after a Parcel
            // round trip rather than becoming an empty string.
            dest.writeString(ifSelf);
        }
    }
}
