/*
 * Pairs a user id with that user's head photo string and makes the pair parcelable. Instances come
 * from the two-argument constructor, the empty constructor plus setters, or a Parcel.
 */
package com.zalnolia.talrarix.model.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

public class SnapshotLikeUserModel implements Parcelable {

    private String userId;
    private String userIdHeadPhoto;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.userIdHeadPhoto);
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public SnapshotLikeUserModel() {
    }

    public SnapshotLikeUserModel(String userId, String userIdHeadPhoto) {
        this.userId = userId;
        this.userIdHeadPhoto = userIdHeadPhoto;
    }

    protected SnapshotLikeUserModel(Parcel in) {
        this.userId = in.readString();
        this.userIdHeadPhoto = in.readString();
    }

    public static final Creator<SnapshotLikeUserModel> CREATOR = new Creator<SnapshotLikeUserModel>() {
        @Override
        public SnapshotLikeUserModel createFromParcel(Parcel source) {
            return new SnapshotLikeUserModel(source);
        }

        @Override
        public SnapshotLikeUserModel[] newArray(int size) {
            return new SnapshotLikeUserModel[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public String getUserIdHeadPhoto() {
        return userIdHeadPhoto;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIdHeadPhoto(String userIdHeadPhoto) {
        this.userIdHeadPhoto = userIdHeadPhoto;
    }
}
