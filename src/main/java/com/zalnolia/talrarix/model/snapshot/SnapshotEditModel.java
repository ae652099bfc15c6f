/*
 * Holds a post's draft flag, id, title, content, image list, topic list and location, passed
 * through a Parcel and filled through setters. Images and location are created on first get and
 * stored, so changes made to the returned list or object stay in the model. The other getters
 * return their fields as they are.
 */
package com.zalnolia.talrarix.model.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrarix.base.model.network.ImageModel;

import java.util.ArrayList;
import java.util.List;

public class SnapshotEditModel implements Parcelable {
    private String postId;

    private String title;
    private String content;
    private List<ImageModel> images;
    private List<SnapshotTopicModel> selectedTopics;
    private boolean isDrafts; // 帖子是否为草稿
    private SnapshotLocationModel locationModel;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The draft flag is stored as one byte, 1 for true and 0 for false. The constructor reads
        // it first and treats any nonzero byte as true.
        dest.writeByte(this.isDrafts ? (byte) 1 : (byte) 0);
        dest.writeString(this.postId);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.selectedTopics);
        dest.writeParcelable(this.locationModel, flags);
    }

    public SnapshotEditModel() {
    }

    /**
     * Mirrors writeToParcel's order. A list written as null comes back null, so getImages later
     * replaces a null image list with an empty one, while getSelectedTopics returns a null topic
     * list as is.
     */
    protected SnapshotEditModel(Parcel in) {
        this.isDrafts = in.readByte() != 0;
        this.postId = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.images = in.createTypedArrayList(ImageModel.CREATOR);
        this.selectedTopics = in.createTypedArrayList(SnapshotTopicModel.CREATOR);
        this.locationModel = in.readParcelable(SnapshotLocationModel.class.getClassLoader());
    }

    public static final Creator<SnapshotEditModel> CREATOR = new Creator<SnapshotEditModel>() {
        @Override
        public SnapshotEditModel createFromParcel(Parcel source) {
            return new SnapshotEditModel(source);
        }

        @Override
        public SnapshotEditModel[] newArray(int size) {
            return new SnapshotEditModel[size];
        }
    };

    public String getContent() {
        return content;
    }

    public List<ImageModel> getImages() {
        if (images == null) {
            images = new ArrayList<>();
        }
        return images;
    }

    public SnapshotLocationModel getLocationModel() {
        // Falls back to SnapshotLocationModel's no-argument constructor on first access; after
        // this call, writeToParcel writes that object instead of null.
        if (locationModel == null) {
            locationModel = new SnapshotLocationModel();
        }
        return locationModel;
    }

    public String getPostId() {
        return postId;
    }

    public List<SnapshotTopicModel> getSelectedTopics() {
        return selectedTopics;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDrafts() {
        return isDrafts;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDrafts(boolean drafts) {
        isDrafts = drafts;
    }

    public void setImages(List<ImageModel> images) {
        this.images = images;
    }

    public void setLocationModel(SnapshotLocationModel locationModel) {
        this.locationModel = locationModel;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setSelectedTopics(List<SnapshotTopicModel> selectedTopics) {
        this.selectedTopics = selectedTopics;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
