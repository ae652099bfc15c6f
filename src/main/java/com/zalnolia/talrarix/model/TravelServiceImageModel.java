package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a service (hotel, lounge) for the full-screen viewer: the image address, its
 * description and the caption shown before the picture's number.
 */
public class TravelServiceImageModel implements Parcelable {
    private String image;
    private String desc;
    private String name;

    public TravelServiceImageModel(String image, String desc, String name) {
        this.image = image;
        this.desc = desc;
        this.name = name;
    }

    protected TravelServiceImageModel(Parcel in) {
        // Read in the order writeToParcel writes.
        this.image = in.readString();
        this.desc = in.readString();
        this.name = in.readString();
    }

    public String getImage() {
        return image;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeString(this.desc);
        dest.writeString(this.name);
    }

    public static final Creator<TravelServiceImageModel> CREATOR = new Creator<TravelServiceImageModel>() {
        @Override
        public TravelServiceImageModel createFromParcel(Parcel source) {
            return new TravelServiceImageModel(source);
        }

        @Override
        public TravelServiceImageModel[] newArray(int size) {
            return new TravelServiceImageModel[size];
        }
    };
}
