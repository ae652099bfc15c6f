/*
 * Wraps a single background image URL that travels through a Parcel. Its getter passes the value
 * through StringUtils2.toSafeString rather than returning the raw field.
 */
package com.zalnolia.talrarix.model.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.StringUtils2;

public class SnapBgModel implements Parcelable {

    private final String imageUrl;

    /**
     * This is the only constructor, and CREATOR uses it. It reads the one string that
     * writeToParcel writes.
     */
    protected SnapBgModel(Parcel in) {
        imageUrl = in.readString();
    }

    public static final Creator<SnapBgModel> CREATOR = new Creator<SnapBgModel>() {
        @Override
        public SnapBgModel createFromParcel(Parcel in) {
            return new SnapBgModel(in);
        }

        @Override
        public SnapBgModel[] newArray(int size) {
            return new SnapBgModel[size];
        }
    };

    public String getImageUrl() {
        return StringUtils2.toSafeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
    }
}
