/*
 * Holds three strings and carries them between Android components as a Parcelable. CREATOR
 * rebuilds an instance through the protected Parcel constructor, which must read the fields in
 * exactly the order writeToParcel writes them.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TSAuthModel implements Parcelable {
    private String NAMECN;
    private String COMPANY_NAME;
    private String VIP_CARD;

    public TSAuthModel(String NAMECN, String COMPANY_NAME, String VIP_CARD) {
        this.NAMECN = NAMECN;
        this.COMPANY_NAME = COMPANY_NAME;
        this.VIP_CARD = VIP_CARD;
    }

    public String getCOMPANY_NAME() {
        return COMPANY_NAME;
    }

    public String getNAMECN() {
        return NAMECN;
    }

    public String getVIP_CARD() {
        return VIP_CARD;
    }

    public void setCOMPANY_NAME(String COMPANY_NAME) {
        this.COMPANY_NAME = COMPANY_NAME;
    }

    public void setNAMECN(String NAMECN) {
        this.NAMECN = NAMECN;
    }

    public void setVIP_CARD(String VIP_CARD) {
        this.VIP_CARD = VIP_CARD;
    }

    public static final Creator<TSAuthModel> CREATOR = new Creator<TSAuthModel>() {
        @Override
        public TSAuthModel createFromParcel(Parcel in) {
            return new TSAuthModel(in);
        }

        @Override
        public TSAuthModel[] newArray(int size) {
            return new TSAuthModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fields are written in the order NAMECN, COMPANY_NAME, VIP_CARD. Changing this order
        // without changing the reads in the Parcel constructor would give each field another
        // field's value.
        parcel.writeString(NAMECN);
        parcel.writeString(COMPANY_NAME);
        parcel.writeString(VIP_CARD);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, since only strings are written.
        return 0;
    }

    protected TSAuthModel(Parcel in) {
        NAMECN = in.readString();
        COMPANY_NAME = in.readString();
        VIP_CARD = in.readString();
    }
}
