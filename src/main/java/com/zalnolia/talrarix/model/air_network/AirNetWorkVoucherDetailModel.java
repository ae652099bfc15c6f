/*
 * Carries one voucher order's details as 23 public string fields and implements Parcelable so it
 * can travel between Android components. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, because a Parcel holds values by position, not by name.
 */
package com.zalnolia.talrarix.model.air_network;

import android.os.Parcel;
import android.os.Parcelable;

public class AirNetWorkVoucherDetailModel implements Parcelable {

    public String REGISTER_NUMBER; //订单号
    public String ACCEPT_DATE;   // 申请时间
    public String REGISTER_STATUS; //核销状态
    public String CONNECT_PHONE;   //联系电话
    public String CONNECT_PERSON;  //  联系人
    public String SERVICE_DES;    //描述
    public String EMD_FEE;       //实际票价
    public String SERVICE_DATE;
    public String CANCEL_DATE;
    public String VIP_CARD;
    public String MILEAGE;
    public String REGISTER_TYPE;    //兑换类型
    public String MILEAGE_FLAG;
    public String ORDER_ID;       //订单来源
    public String SERVICE_POSITION;  //领取券座位，多个座位用逗号分隔
    public String SERVICE_ITEM;     //值机和常旅
    public String PAY_TIME;         //支付时间
    public String ISCANCEL;      //是否允许取消
    public String ISREFUND;      //是否允许退款
    public String IS_RECEIPT;    //是否可开具行程单
    public String payTimeLimit;       //最晚支付时间
    public String COUNTRY_CODE;      //是否为国内航段
    public String START_DATE;        //起飞时间

    /**
     * Android looks up this static CREATOR field by name when rebuilding the object from a Parcel;
     * createFromParcel delegates to the Parcel constructor and newArray only allocates an array of
     * nulls.
     */
    public static final Creator<AirNetWorkVoucherDetailModel> CREATOR = new Creator<AirNetWorkVoucherDetailModel>() {
        @Override
        public AirNetWorkVoucherDetailModel createFromParcel(Parcel in) {
            return new AirNetWorkVoucherDetailModel(in);
        }

        @Override
        public AirNetWorkVoucherDetailModel[] newArray(int size) {
            return new AirNetWorkVoucherDetailModel[size];
        }
    };

    /**
     * Leaves every field null so callers set the public fields themselves.
     */
    public AirNetWorkVoucherDetailModel() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout, from REGISTER_NUMBER first to START_DATE last; any added field
        // has to be appended at the same position here and in the Parcel constructor.
        dest.writeString(REGISTER_NUMBER);
        dest.writeString(ACCEPT_DATE);
        dest.writeString(REGISTER_STATUS);
        dest.writeString(CONNECT_PHONE);
        dest.writeString(CONNECT_PERSON);
        dest.writeString(SERVICE_DES);
        dest.writeString(EMD_FEE);
        dest.writeString(SERVICE_DATE);
        dest.writeString(CANCEL_DATE);
        dest.writeString(VIP_CARD);
        dest.writeString(MILEAGE);
        dest.writeString(REGISTER_TYPE);
        dest.writeString(MILEAGE_FLAG);
        dest.writeString(ORDER_ID);
        dest.writeString(SERVICE_POSITION);
        dest.writeString(SERVICE_ITEM);
        dest.writeString(PAY_TIME);
        dest.writeString(ISCANCEL);
        dest.writeString(ISREFUND);
        dest.writeString(IS_RECEIPT);
        dest.writeString(payTimeLimit);
        dest.writeString(COUNTRY_CODE);
        dest.writeString(START_DATE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected AirNetWorkVoucherDetailModel(Parcel in) {
        // Reads back in exactly the order writeToParcel wrote; swapping two lines would silently
        // put one field's value into another, since every field is a string and nothing checks
        // them.
        REGISTER_NUMBER = in.readString();
        ACCEPT_DATE = in.readString();
        REGISTER_STATUS = in.readString();
        CONNECT_PHONE = in.readString();
        CONNECT_PERSON = in.readString();
        SERVICE_DES = in.readString();
        EMD_FEE = in.readString();
        SERVICE_DATE = in.readString();
        CANCEL_DATE = in.readString();
        VIP_CARD = in.readString();
        MILEAGE = in.readString();
        REGISTER_TYPE = in.readString();
        MILEAGE_FLAG = in.readString();
        ORDER_ID = in.readString();
        SERVICE_POSITION = in.readString();
        SERVICE_ITEM = in.readString();
        PAY_TIME = in.readString();
        ISCANCEL = in.readString();
        ISREFUND = in.readString();
        IS_RECEIPT = in.readString();
        payTimeLimit = in.readString();
        COUNTRY_CODE = in.readString();
        START_DATE = in.readString();
    }
}
