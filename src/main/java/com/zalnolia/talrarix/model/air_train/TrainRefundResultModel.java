/*
 * Carries the result of a train refund request as four strings between Android components through
 * a Parcel, with CREATOR rebuilding instances from the parcel.
 */
package com.zalnolia.talrarix.model.air_train;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainRefundResultModel implements Parcelable {
    /**
     * Android looks up this field by name when unmarshalling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<TrainRefundResultModel> CREATOR = new Creator<TrainRefundResultModel>() {
        @Override
        public TrainRefundResultModel createFromParcel(Parcel in) {
            return new TrainRefundResultModel(in);
        }

        @Override
        public TrainRefundResultModel[] newArray(int size) {
            return new TrainRefundResultModel[size];
        }
    };
    private String paymentCodeName;

    private String applyFlowNo;

    private String registerNumber;

    /**
     * The total is kept as text, so any arithmetic on it needs parsing first; an empty or null
     * value is stored as it is.
     */
    private String totalAmount;

    /**
     * This is the only constructor, so outside this package and subclasses, instances come only
     * from CREATOR. It must read paymentCodeName, applyFlowNo, registerNumber, then totalAmount,
     * exactly as writeToParcel writes them.
     */
    protected TrainRefundResultModel(Parcel in) {
        paymentCodeName = in.readString();
        applyFlowNo = in.readString();
        registerNumber = in.readString();
        totalAmount = in.readString();
    }

    public String getApplyFlowNo() {
        return applyFlowNo;
    }

    public void setApplyFlowNo(String applyFlowNo) {
        this.applyFlowNo = applyFlowNo;
    }

    public String getPaymentCodeName() {
        return paymentCodeName;
    }

    public void setPaymentCodeName(String paymentCodeName) {
        this.paymentCodeName = paymentCodeName;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentCodeName);
        dest.writeString(applyFlowNo);
        dest.writeString(registerNumber);
        dest.writeString(totalAmount);
    }
}
