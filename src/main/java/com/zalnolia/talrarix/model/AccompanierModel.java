/*
 * Holds one traveller's companion details as five strings and passes them between Android
 * components through a Parcel. writeToParcel and the Parcel constructor must handle the fields in
 * the same order. CREATOR is the entry the platform uses to rebuild instances, so all three change
 * together. Only these five fields are written; nothing from Result goes into the parcel.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AccompanierModel extends Result implements Parcelable {
    private String accompanierCertNo;

    private String accompanierName;

    private String accompanierTicketNo;

    private String ifAccompany;

    private String ifFindHotel;

    public String getAccompanierCertNo() {
        return accompanierCertNo;
    }

    public String getAccompanierName() {
        return accompanierName;
    }

    public String getAccompanierTicketNo() {
        return accompanierTicketNo;
    }

    public String getIfAccompany() {
        return ifAccompany;
    }

    public String getIfFindHotel() {
        return ifFindHotel;
    }

    public void setAccompanierCertNo(String accompanierCertNo) {
        this.accompanierCertNo = accompanierCertNo;
    }

    public void setAccompanierName(String accompanierName) {
        this.accompanierName = accompanierName;
    }

    public void setAccompanierTicketNo(String accompanierTicketNo) {
        this.accompanierTicketNo = accompanierTicketNo;
    }

    public void setIfAccompany(String ifAccompany) {
        this.ifAccompany = ifAccompany;
    }

    public void setIfFindHotel(String ifFindHotel) {
        this.ifFindHotel = ifFindHotel;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is ifFindHotel, ifAccompany, name, cert no, then ticket no, which is
        // also the read order in the Parcel constructor. Changing one side alone would put values
        // into the wrong fields.
        dest.writeString(this.ifFindHotel);
        dest.writeString(this.ifAccompany);
        dest.writeString(this.accompanierName);
        dest.writeString(this.accompanierCertNo);
        dest.writeString(this.accompanierTicketNo);
    }

    public AccompanierModel() {
    }

    protected AccompanierModel(Parcel in) {
        this.ifFindHotel = in.readString();
        this.ifAccompany = in.readString();
        this.accompanierName = in.readString();
        this.accompanierCertNo = in.readString();
        this.accompanierTicketNo = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor and makes typed arrays for the
     * platform.
     */
    public static final Creator<AccompanierModel> CREATOR = new Creator<AccompanierModel>() {
        @Override
        public AccompanierModel createFromParcel(Parcel source) {
            return new AccompanierModel(source);
        }

        @Override
        public AccompanierModel[] newArray(int size) {
            return new AccompanierModel[size];
        }
    };
}
