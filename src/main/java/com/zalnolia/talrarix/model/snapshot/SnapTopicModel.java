/*
 * Holds one topic's image, id, name, profile text and count, parcelled as five strings in one
 * fixed order. Getters pass image, name, profile and count through StringUtils2.toSafeString.
 * topicCount is the only field that can be replaced after construction, through setTopicCount.
 */
package com.zalnolia.talrarix.model.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.StringUtils2;

public class SnapTopicModel implements Parcelable {

    /**
     * topicImage : 图片路径
     * topicId : 话题id
     * topicName : 话题名称
     * topicProfile : 话题简介
     * topicCount : 1万
     */
    private final String topicImage;
    private final String topicId;
    private final String topicName;
    private final String topicProfile;
    private String topicCount;

    /**
     * Reads the five strings in the same order writeToParcel writes them.
     */
    protected SnapTopicModel(Parcel in) {
        topicImage = in.readString();
        topicId = in.readString();
        topicName = in.readString();
        topicProfile = in.readString();
        topicCount = in.readString();
    }

    public static final Creator<SnapTopicModel> CREATOR = new Creator<SnapTopicModel>() {
        @Override
        public SnapTopicModel createFromParcel(Parcel in) {
            return new SnapTopicModel(in);
        }

        @Override
        public SnapTopicModel[] newArray(int size) {
            return new SnapTopicModel[size];
        }
    };

    public String getTopicCount() {
        return StringUtils2.toSafeString(topicCount);
    }

    public String getTopicImage() {
        return StringUtils2.toSafeString(topicImage);
    }

    public String getTopicName() {
        return StringUtils2.toSafeString(topicName);
    }

    public String getTopicProfile() {
        return StringUtils2.toSafeString(topicProfile);
    }

    /**
     * Replaces the count in place. getTopicCount and the next writeToParcel both see the new value
     * rather than the one read from the Parcel.
     */
    public void setTopicCount(String topicCount) {
        this.topicCount = topicCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topicImage);
        dest.writeString(topicId);
        dest.writeString(topicName);
        dest.writeString(topicProfile);
        dest.writeString(topicCount);
    }
}
