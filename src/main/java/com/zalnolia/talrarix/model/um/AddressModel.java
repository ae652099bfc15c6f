/*
 * Holds an address as an area name and a free-text detail, plus three optional ChinaAddressModel
 * levels, and lets Android pass it between components through a Parcel. writeToParcel and the
 * Parcel constructor must keep the same field order: the two strings, then province, city and
 * region. CREATOR is what the platform uses to rebuild instances and arrays.
 */
package com.zalnolia.talrarix.model.um;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrarix.base.model.common.ChinaAddressModel;

public class AddressModel implements Parcelable {
    public String areaName;
    public String addressDetail;
    public ChinaAddressModel province;
    public ChinaAddressModel city;
    public ChinaAddressModel region;

    /**
     * Only the two strings are set here; province, city and region stay null until assigned, and
     * writeParcelable records null so they come back as null.
     */
    public AddressModel(String areaName, String addressDetail) {
        this.areaName = areaName;
        this.addressDetail = addressDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.areaName);
        dest.writeString(this.addressDetail);
        dest.writeParcelable(this.province, flags);
        dest.writeParcelable(this.city, flags);
        dest.writeParcelable(this.region, flags);
    }

    protected AddressModel(Parcel in) {
        this.areaName = in.readString();
        this.addressDetail = in.readString();
        // The ChinaAddressModel class loader lets the nested parcelables be resolved on read; each
        // read must match the position of its write, or values land in the wrong level.
        this.province = in.readParcelable(ChinaAddressModel.class.getClassLoader());
        this.city = in.readParcelable(ChinaAddressModel.class.getClassLoader());
        this.region = in.readParcelable(ChinaAddressModel.class.getClassLoader());
    }

    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel source) {
            return new AddressModel(source);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };
}
