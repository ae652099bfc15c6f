/*
 * Carries a nullable string list named blacklist and an optional CredentialInfoModel across a
 * Parcel. The list is written first and the model second, and both are read back in that order.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

public class CredentialEditModel implements Parcelable {
    @Nullable
    public List<String> blacklist;
    @Nullable
    public CredentialInfoModel model = null;

    /**
     * The model field stays null when this constructor is used.
     */
    public CredentialEditModel(List<String> blacklist) {
        this.blacklist = blacklist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.blacklist);
        dest.writeParcelable(this.model, flags);
    }

    public CredentialEditModel(List<String> blacklist, CredentialInfoModel model) {
        this.blacklist = blacklist;
        this.model = model;
    }

    protected CredentialEditModel(Parcel in) {
        // createStringArrayList returns null when writeStringList was given null, so a null
        // blacklist comes back as null.
        this.blacklist = in.createStringArrayList();
        // writeParcelable records the class name, so the CredentialInfoModel class loader is
        // needed to find that class; a null model reads back as null.
        this.model = in.readParcelable(CredentialInfoModel.class.getClassLoader());
    }

    public static final Creator<CredentialEditModel> CREATOR = new Creator<CredentialEditModel>() {
        @Override
        public CredentialEditModel createFromParcel(Parcel source) {
            return new CredentialEditModel(source);
        }

        @Override
        public CredentialEditModel[] newArray(int size) {
            return new CredentialEditModel[size];
        }
    };
}
