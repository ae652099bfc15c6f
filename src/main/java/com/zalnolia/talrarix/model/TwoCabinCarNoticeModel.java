/*
 * Holds a service's name, code and info text as three strings and passes them through an Android
 * Parcel, writing them in name, code, info order.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TwoCabinCarNoticeModel implements Parcelable{

    private String SERVICENAME;
    private String SERVICECODE;
    private String SERVICEINFO;


    public String getSERVICECODE() {
        return SERVICECODE;
    }

    public String getSERVICEINFO() {
        return SERVICEINFO;
    }

    public String getSERVICENAME() {
        return SERVICENAME;
    }

    public void setSERVICECODE(String SERVICECODE) {
        this.SERVICECODE = SERVICECODE;
    }

    public void setSERVICEINFO(String SERVICEINFO) {
        this.SERVICEINFO = SERVICEINFO;
    }

    public void setSERVICENAME(String SERVICENAME) {
        this.SERVICENAME = SERVICENAME;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.SERVICENAME);
        dest.writeString(this.SERVICECODE);
        dest.writeString(this.SERVICEINFO);
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them; being the only declared
     * constructor, it leaves CREATOR.createFromParcel as the way to build one, and a null field
     * round-trips as null.
     */
    protected TwoCabinCarNoticeModel(Parcel in) {
        this.SERVICENAME = in.readString();
        this.SERVICECODE = in.readString();
        this.SERVICEINFO = in.readString();
    }

    public static final Creator<TwoCabinCarNoticeModel> CREATOR = new Creator<TwoCabinCarNoticeModel>() {
        @Override
        public TwoCabinCarNoticeModel createFromParcel(Parcel source) {
            return new TwoCabinCarNoticeModel(source);
        }

        @Override
        public TwoCabinCarNoticeModel[] newArray(int size) {
            return new TwoCabinCarNoticeModel[size];
        }
    };
}
