/*
 * Holds a topic's id, name and remark and passes them through Parcel. SnapshotModel keeps a list
 * of these and rebuilds it with CREATOR.
 */
package com.zalnolia.talrarix.model.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

public class SnapshotTopicModel implements Parcelable {

    private String topicId;
    private String topicName;
    private String topicRemark;

    public SnapshotTopicModel() {
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicRemark() {
        return topicRemark;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTopicRemark(String topicRemark) {
        this.topicRemark = topicRemark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, name and remark in the order the Parcel constructor reads them back, so both must
     * change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.topicId);
        dest.writeString(this.topicName);
        dest.writeString(this.topicRemark);
    }

    /**
     * Sets only id and name; topicRemark stays null until setTopicRemark is called.
     */
    public SnapshotTopicModel(String topicId, String topicName) {
        this.topicId = topicId;
        this.topicName = topicName;
    }

    protected SnapshotTopicModel(Parcel in) {
        this.topicId = in.readString();
        this.topicName = in.readString();
        this.topicRemark = in.readString();
    }

    /**
     * Rebuilds topics, including those inside SnapshotModel's topic list, through the protected
     * constructor.
     */
    public static final Parcelable.Creator<SnapshotTopicModel> CREATOR = new Parcelable.Creator<SnapshotTopicModel>() {
        @Override
        public SnapshotTopicModel createFromParcel(Parcel source) {
            return new SnapshotTopicModel(source);
        }

        @Override
        public SnapshotTopicModel[] newArray(int size) {
            return new SnapshotTopicModel[size];
        }
    };

}
