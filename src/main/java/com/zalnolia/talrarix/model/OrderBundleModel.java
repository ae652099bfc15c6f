/*
 * Carries order query parameters from one screen to another. It holds a display mode chosen from
 * the four int constants, two string pre-filters, optional begin and end dates and a
 * WelneDorModel. Each setter returns this, so a query can be built in one chain. The object
 * travels as a Parcelable, and the Parcel constructor must read fields in the same order that
 * writeToParcel writes them. clone gives a shallow copy that shares its WelneDorModel with the
 * original.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 将相关的查询参数传入
 */

public class OrderBundleModel implements Parcelable, Cloneable {
    /**
     * These are the values for type, as four consecutive ints; nothing in this class checks that
     * type actually holds one of them.
     */
    public static final int ORDER_RECORD = 10000;
    public static final int ORDER_LIST = 10001;
    public static final int ORDER_FILTER = 10002;
    public static final int ORDER_EQUITY_CARD = 10003;

    /**
     * None of these string codes is checked inside this class, so registerType and orderStatus
     * accept any string.
     */
    public static final String REFUND = "REFUND";
    public static final String BLJL = "BLJL";
    public static final String BLCG = "BLCG";
    public static final String TICKET = "TICKET";
    public static final String DCP = "DCP";
    public static final String SERVICE = "SERVICE";
    public static final String MALL = "MALL";
    public static final String ALL = "ALL";
    public static final String YWC = "YWC";
    public static final String YYD = "YYD";
    public static final String YTD = "YTD";
    public static final String YQX = "YQX";
    public static final String JXZ = "JXZ";
    public static final String YTK = "YTK";
    public static final String DZF = "DZF";
    public static final String QB = "QB";
    public static final String ONLINE_MESSAGE_TICKET = "ONLINESERVICE";

    private int type;// ORDER_RECORD 记录展示, ORDER_LIST 列表展示, ORDER_FILTER 筛选查询, ORDER_EQUITY_CARD 权益卡
    private String registerType;// 为筛选做初筛
    private String orderStatus;// 为筛选做另一种状态初筛
    private String beginDate;// 可为空
    private String endDate;// 可为空

    private WelneDorModel welneDorModel; // 我的权益卡查询

    public OrderBundleModel() {
    }

    /**
     * Reads in the same order writeToParcel writes: type, the four strings, then welneDorModel.
     */
    protected OrderBundleModel(Parcel in) {
        this.type = in.readInt();
        this.registerType = in.readString();
        this.orderStatus = in.readString();
        this.beginDate = in.readString();
        this.endDate = in.readString();
        // writeParcelable records the class name, so a null welneDorModel comes back as null.
        // WelneDorModel's class loader is needed to resolve that name.
        this.welneDorModel = in.readParcelable(WelneDorModel.class.getClassLoader());
    }

    public static final Creator<OrderBundleModel> CREATOR = new Creator<OrderBundleModel>() {
        @Override
        public OrderBundleModel createFromParcel(Parcel source) {
            return new OrderBundleModel(source);
        }

        @Override
        public OrderBundleModel[] newArray(int size) {
            return new OrderBundleModel[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getRegisterType() {
        return registerType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * For example, new OrderBundleModel().setType(ORDER_LIST).setOrderStatus(ALL) builds a query
     * in one expression, because each setter hands back the same instance.
     */
    public OrderBundleModel setType(int type) {
        this.type = type;
        return this;
    }

    public OrderBundleModel setRegisterType(String registerType) {
        this.registerType = registerType;
        return this;
    }

    public OrderBundleModel setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
        return this;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public OrderBundleModel setBeginDate(String beginDate) {
        this.beginDate = beginDate;
        return this;
    }

    public String getEndDate() {
        return endDate;
    }

    public OrderBundleModel setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

    public WelneDorModel getWelneDorModel() {
        return welneDorModel;
    }

    public OrderBundleModel setWelneDorModel(WelneDorModel welneDorModel) {
        this.welneDorModel = welneDorModel;
        return this;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format. A new field must go in at the same position in the
        // Parcel constructor, or every later read picks up the wrong value.
        dest.writeInt(this.type);
        dest.writeString(this.registerType);
        dest.writeString(this.orderStatus);
        dest.writeString(this.beginDate);
        dest.writeString(this.endDate);
        // flags pass through to the nested model's own writeToParcel.
        dest.writeParcelable(this.welneDorModel, flags);
    }

    @Override
    public OrderBundleModel clone() {
        try {
            // Object.clone copies the fields one by one. The strings are immutable, but the clone
            // and the original still point at the same WelneDorModel instance.
            return (OrderBundleModel) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone does not throw here; this branch
            // would only yield an empty model with type 0 and all fields null.
            return new OrderBundleModel();
        }
    }
}
