/*
 * Bundles the identifiers one screen hands to another to look up an order or booking. These are
 * the register type and number, the ticket, the order id, the identity document, the source flag
 * and two nested travel models. Instances come from the constructors or the static factories, are
 * then adjusted with setters, and are sent across as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, and deepClone depends on that round trip to build an
 * independent copy. IS_SINGLE_TOP is not in the parcel, so any copy made that way comes back with
 * its default of true.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalnolia.talrarix.common.utils.StringUtils;

/**
 * 做页面间传值的中间通道
 */

public class OrderExtraModel implements Parcelable {
    /**
     * These are the values for SOURCE_FLAG; isSourceTravel and isSourceOrder test for these same
     * two strings.
     */
    public static final String TRAVEL = "0";// 根据入参查询
    public static final String ORDER = "1";// 根据主键查询

    /**
     * Starts as true and is never written to the Parcel, so a deepClone or a parceled copy always
     * reads true, whatever was set before.
     */
    private boolean IS_SINGLE_TOP = true;// 判断页面是否为单独

    private String REGISTER_NUMBER;
    private int REGISTER_TYPE;
    private String TICKET_NO;
    /**
     * Gson fills ORDER_ID from the JSON key ORDER_ID, or from SPESVSEQ when that alternate key
     * appears instead.
     */
    @SerializedName(alternate = "SPESVSEQ", value = "ORDER_ID")
    private String ORDER_ID;
    private String IDENTITY_NO;
    private String transportType;// 乘机人所持证件类型(为便于分开使用, 证件类型, 乘机人证件号都单独设立)

    private String insuranceId;
    private String DATA;// 当为权益卡时, 使用
    private String SOURCE_FLAG;// 当为机票订单时使用 1 为根据主键查询, 0 为根据出行信息查询
    private boolean SIMPLIFY;// 乘机人证件号可为空
    private String comeFromActivity;// 外部条件触发
    private String personPhone;// 自媒体处使用

    private TravelModel travelModel;// 乘机信息
    private TravelDetailsModel travelDetailsModel;// 乘机人详情

    private String authUserId;// 自动值机参数

    /**
     * Copies the object by writing it into a fresh Parcel and reading it back, so the nested
     * TravelModel and TravelDetailsModel are rebuilt rather than shared. writeParcelable puts the
     * class name first, which is why the read needs a class loader. setDataPosition(0) rewinds the
     * Parcel so the read starts at that header.
     */
    public OrderExtraModel deepClone() {
        Parcel parcel = null;
        try {
            parcel = Parcel.obtain();
            parcel.writeParcelable(this, 0);
            parcel.setDataPosition(0);
            return parcel.readParcelable(getClass().getClassLoader());
        } finally {
            // recycle hands the Parcel back to the platform pool once the copy has been read out.
            parcel.recycle();
        }
    }

    protected OrderExtraModel(Parcel in) {
        this.REGISTER_NUMBER = in.readString();
        this.REGISTER_TYPE = in.readInt();
        this.TICKET_NO = in.readString();
        this.ORDER_ID = in.readString();
        this.IDENTITY_NO = in.readString();
        this.transportType = in.readString();
        this.insuranceId = in.readString();
        this.DATA = in.readString();
        this.SOURCE_FLAG = in.readString();
        // SIMPLIFY travels as an int: 1 reads back as true, and any other value as false.
        this.SIMPLIFY = in.readInt() == 1;
        this.comeFromActivity = in.readString();
        this.personPhone = in.readString();
        // Each nested model is read with its own class loader, and a null written by
        // writeParcelable comes back as null.
        this.travelModel = in.readParcelable(TravelModel.class.getClassLoader());
        this.travelDetailsModel = in.readParcelable(TravelDetailsModel.class.getClassLoader());
        this.authUserId = in.readString();
    }

    public static final Creator<OrderExtraModel> CREATOR = new Creator<OrderExtraModel>() {
        @Override
        public OrderExtraModel createFromParcel(Parcel source) {
            return new OrderExtraModel(source);
        }

        @Override
        public OrderExtraModel[] newArray(int size) {
            return new OrderExtraModel[size];
        }
    };

    public OrderExtraModel() {
    }

    public OrderExtraModel(int registerType, String registerNumber) {
        this.REGISTER_TYPE = registerType;
        this.REGISTER_NUMBER = registerNumber;
    }

    public OrderExtraModel(int registerType, String registerNumber, boolean simplify) {
        this.REGISTER_TYPE = registerType;
        this.REGISTER_NUMBER = registerNumber;
        this.SIMPLIFY = simplify;
    }

    /**
     * Only these five fields are set; SOURCE_FLAG, SIMPLIFY, the nested models and the other
     * strings keep their defaults.
     */
    public OrderExtraModel(int registerType, String regNumber, String ORDER_ID, String ticketNo, String identityNo) {
        this.REGISTER_TYPE = registerType;
        this.REGISTER_NUMBER = regNumber;
        this.ORDER_ID = ORDER_ID;
        this.TICKET_NO = ticketNo;
        this.IDENTITY_NO = identityNo;
    }

    /**
     * Builds a ticket lookup. REGISTER_TYPE is fixed at 1 and the ticket number goes into
     * REGISTER_NUMBER, not TICKET_NO, so getTICKET_NO still returns an empty string.
     */
    public static OrderExtraModel createTicket(String ticketNo) {
        OrderExtraModel orderExtraModel = new OrderExtraModel();
        orderExtraModel.setREGISTER_TYPE(1);// 记录号查询代表机票
        orderExtraModel.setREGISTER_NUMBER(ticketNo);
        return orderExtraModel;
    }

    /**
     * A key-based lookup: only REGISTER_TYPE and ORDER_ID are set, and REGISTER_NUMBER stays null.
     */
    public static OrderExtraModel createByOrderId(int registerType, String orderId) {
        OrderExtraModel orderExtraModel = new OrderExtraModel();
        orderExtraModel.setREGISTER_TYPE(registerType);
        orderExtraModel.setORDER_ID(orderId);
        return orderExtraModel;
    }

    /**
     * Same result as the two-argument constructor, offered as a named factory.
     */
    public static OrderExtraModel createByRegisterNumber(int registerType, String registerNumber) {
        OrderExtraModel orderExtraModel = new OrderExtraModel();
        orderExtraModel.setREGISTER_TYPE(registerType);
        orderExtraModel.setREGISTER_NUMBER(registerNumber);
        return orderExtraModel;
    }

    public void setTravelModel(TravelModel travelModel) {
        this.travelModel = travelModel;
    }

    public void setSIMPLIFY(boolean SIMPLIFY) {
        this.SIMPLIFY = SIMPLIFY;
    }

    public void setIS_SINGLE_TOP(boolean isPost) {
        this.IS_SINGLE_TOP = isPost;
    }

    public void setREGISTER_NUMBER(String REGISTER_NUMBER) {
        this.REGISTER_NUMBER = REGISTER_NUMBER;
    }

    public void setREGISTER_TYPE(int REGISTER_TYPE) {
        this.REGISTER_TYPE = REGISTER_TYPE;
    }

    public void setTICKET_NO(String TICKET_NO) {
        this.TICKET_NO = TICKET_NO;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public void setIDENTITY_NO(String IDENTITY_NO) {
        this.IDENTITY_NO = IDENTITY_NO;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setDATA(String data) {
        this.DATA = data;
    }

    public void setSOURCE_FLAG(String SOURCE_FLAG) {
        this.SOURCE_FLAG = SOURCE_FLAG;
    }

    public void setComeFromActivity(String fromActivity) {
        comeFromActivity = fromActivity;
    }

    public void setTravelDetailsModel(TravelDetailsModel travelDetailsModel) {
        this.travelDetailsModel = travelDetailsModel;
    }

    public void setPersonPhone(String personPhone) {
        this.personPhone = personPhone;
    }

    public void setAuthUserId(String authUserId) {
        this.authUserId = authUserId;
    }

    public boolean isIS_SINGLE_TOP() {
        return IS_SINGLE_TOP;
    }

    public boolean isSIMPLIFY() {
        return SIMPLIFY;
    }

    public int getREGISTER_TYPE() {
        return REGISTER_TYPE;
    }

    public String getREGISTER_NUMBER() {
        return REGISTER_NUMBER;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public String getIDENTITY_NO() {
        return IDENTITY_NO;
    }

    /**
     * Unlike most getters here, TICKET_NO and transportType give an empty string instead of null,
     * so callers can use them without a null check.
     */
    public String getTICKET_NO() {
        return TICKET_NO == null ? "" : TICKET_NO;
    }

    public String getTransportType() {
        return transportType == null ? "" : transportType;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public String getDATA() {
        return DATA;
    }

    public String getSOURCE_FLAG() {
        return SOURCE_FLAG;
    }

    public TravelModel getTravelModel() {
        return travelModel;
    }

    public String getComeFromActivity() {
        return comeFromActivity;
    }

    public TravelDetailsModel getTravelDetailsModel() {
        return travelDetailsModel;
    }

    public String getPersonPhone() {
        return personPhone;
    }

    public String getAuthUserId() {
        return authUserId;
    }

    /**
     * Tests SOURCE_FLAG against "1", the same value as ORDER, through StringUtils.contentEquals2.
     */
    public boolean isSourceOrder() {
        return StringUtils.contentEquals2(getSOURCE_FLAG(), "1");
    }

    /**
     * Tests SOURCE_FLAG against "0", the same value as TRAVEL.
     */
    public boolean isSourceTravel() {
        return StringUtils.contentEquals2(getSOURCE_FLAG(), "0");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format read back by the Parcel constructor; a field added on one
        // side only shifts every later read.
        dest.writeString(this.REGISTER_NUMBER);
        dest.writeInt(this.REGISTER_TYPE);
        dest.writeString(this.TICKET_NO);
        dest.writeString(this.ORDER_ID);
        dest.writeString(this.IDENTITY_NO);
        dest.writeString(this.transportType);
        dest.writeString(this.insuranceId);
        dest.writeString(this.DATA);
        dest.writeString(this.SOURCE_FLAG);
        dest.writeInt(this.SIMPLIFY ? 1 : 0);
        dest.writeString(this.comeFromActivity);
        dest.writeString(this.personPhone);
        // flags pass through to the nested models' writeToParcel.
        dest.writeParcelable(this.travelModel, flags);
        dest.writeParcelable(this.travelDetailsModel, flags);
        dest.writeString(this.authUserId);
    }
}
