/*
 * Holds a train refund request for one registration number: passengers, tip texts, total and fee
 * amounts, a flag, and the per-passenger fee breakdown as a raw JSON string. The breakdown is
 * decoded into a map of PassengerFeeModel entries only when getRefundFeeMap is first called, and
 * the result is then cached. Both the outer class and PassengerFeeModel are Parcelable. Only the
 * JSON string crosses a Parcel, not the decoded map, so an unparceled copy decodes it again on
 * demand.
 */
package com.zalnolia.talrarix.model.air_train;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import app.common.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class TrainRefundModel implements Parcelable {
    private ArrayList<TrainRefundPassengerModel> passengers;

    private String registerNumber;
    private String refundTips;
    private String totalAmount;
    private String refundFeeAmount;
    private String retreatFlag;
    private String refundReasonTips;
    /**
     * Raw JSON text that getRefundFeeMap decodes into refundFeeMap.
     */
    private String auditChildFeeResp;
    /**
     * Cache for the decoded form of auditChildFeeResp. It is null until the first getRefundFeeMap
     * call and is never written to a Parcel.
     */
    private HashMap<String, PassengerFeeModel> refundFeeMap;

    /**
     * Only registerNumber is set here; the other fields stay null until their setters run.
     */
    public TrainRefundModel(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public String getAuditChildFeeResp() {
        return auditChildFeeResp;
    }

    public ArrayList<TrainRefundPassengerModel> getPassengers() {
        return passengers;
    }

    public String getRefundFeeAmount() {
        return refundFeeAmount;
    }

    /**
     * Decodes only while the cache is null, so once a map is stored, a later setAuditChildFeeResp
     * does not change what this returns. If the decode yields null, the next call tries again. The
     * anonymous TypeToken subclass keeps the full generic type that erasure would otherwise drop,
     * so the JSON values come back as PassengerFeeModel objects.
     */
    public HashMap<String, PassengerFeeModel> getRefundFeeMap() {
        if (refundFeeMap == null) {
            refundFeeMap = JsonUtils.fromJson(auditChildFeeResp,
                    new TypeToken<HashMap<String, PassengerFeeModel>>() {
                    }.getType());
        }
        return refundFeeMap;
    }

    public String getRefundReasonTips() {
        return refundReasonTips;
    }

    public String getRefundTips() {
        return refundTips;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public String getRetreatFlag() {
        return retreatFlag;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setAuditChildFeeResp(String auditChildFeeResp) {
        this.auditChildFeeResp = auditChildFeeResp;
    }

    public void setPassengers(ArrayList<TrainRefundPassengerModel> passengers) {
        this.passengers = passengers;
    }

    public void setRefundFeeAmount(String refundFeeAmount) {
        this.refundFeeAmount = refundFeeAmount;
    }

    public void setRefundReasonTips(String refundReasonTips) {
        this.refundReasonTips = refundReasonTips;
    }

    public void setRefundTips(String refundTips) {
        this.refundTips = refundTips;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public void setRetreatFlag(String retreatFlag) {
        this.retreatFlag = retreatFlag;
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
        // passengers is written first with writeTypedList, so the constructor must read it first
        // with createTypedArrayList. A null list is written as a marker and read back as null. The
        // strings follow in a fixed order that the constructor mirrors.
        dest.writeTypedList(this.passengers);
        dest.writeString(this.registerNumber);
        dest.writeString(this.refundTips);
        dest.writeString(this.totalAmount);
        dest.writeString(this.refundFeeAmount);
        dest.writeString(this.retreatFlag);
        dest.writeString(this.refundReasonTips);
        dest.writeString(this.auditChildFeeResp);
    }

    protected TrainRefundModel(Parcel in) {
        // Uses the passenger class's CREATOR to rebuild each entry. refundFeeMap is not read, so
        // it starts null and is rebuilt from auditChildFeeResp when asked for.
        this.passengers = in.createTypedArrayList(TrainRefundPassengerModel.CREATOR);
        this.registerNumber = in.readString();
        this.refundTips = in.readString();
        this.totalAmount = in.readString();
        this.refundFeeAmount = in.readString();
        this.retreatFlag = in.readString();
        this.refundReasonTips = in.readString();
        this.auditChildFeeResp = in.readString();
    }

    public static final Creator<TrainRefundModel> CREATOR = new Creator<TrainRefundModel>() {
        @Override
        public TrainRefundModel createFromParcel(Parcel source) {
            return new TrainRefundModel(source);
        }

        @Override
        public TrainRefundModel[] newArray(int size) {
            return new TrainRefundModel[size];
        }
    };

    /**
     * Fee figures for one passenger entry, held as strings except for count. It is Parcelable with
     * the same fixed write and read order rule as the outer class.
     */
    public static class PassengerFeeModel implements Parcelable {
        private int count;
        private String ticketAmount;
        private String insuranceAmount;
        private String refundFee;
        private String ticketShouldAmount;
        private String ticketShouldAmountSum;

        /**
         * Leaves count at 0 and every amount null.
         */
        public PassengerFeeModel() {
        }

        public int getCount() {
            return count;
        }

        public String getInsuranceAmount() {
            return insuranceAmount;
        }

        public String getRefundFee() {
            return refundFee;
        }

        public String getTicketAmount() {
            return ticketAmount;
        }

        public String getTicketShouldAmount() {
            return ticketShouldAmount;
        }

        public String getTicketShouldAmountSum() {
            return ticketShouldAmountSum;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setInsuranceAmount(String insuranceAmount) {
            this.insuranceAmount = insuranceAmount;
        }

        public void setRefundFee(String refundFee) {
            this.refundFee = refundFee;
        }

        public void setTicketAmount(String ticketAmount) {
            this.ticketAmount = ticketAmount;
        }

        public void setTicketShouldAmount(String ticketShouldAmount) {
            this.ticketShouldAmount = ticketShouldAmount;
        }

        public void setTicketShouldAmountSum(String ticketShouldAmountSum) {
            this.ticketShouldAmountSum = ticketShouldAmountSum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // count is written first as an int, then the five strings, and the constructor reads
            // them back in exactly this order.
            dest.writeInt(this.count);
            dest.writeString(this.ticketAmount);
            dest.writeString(this.insuranceAmount);
            dest.writeString(this.refundFee);
            dest.writeString(this.ticketShouldAmount);
            dest.writeString(this.ticketShouldAmountSum);
        }

        protected PassengerFeeModel(Parcel in) {
            this.count = in.readInt();
            this.ticketAmount = in.readString();
            this.insuranceAmount = in.readString();
            this.refundFee = in.readString();
            this.ticketShouldAmount = in.readString();
            this.ticketShouldAmountSum = in.readString();
        }

        public static final Creator<PassengerFeeModel> CREATOR = new Creator<PassengerFeeModel>() {
            @Override
            public PassengerFeeModel createFromParcel(Parcel source) {
                return new PassengerFeeModel(source);
            }

            @Override
            public PassengerFeeModel[] newArray(int size) {
                return new PassengerFeeModel[size];
            }
        };
    }
}
