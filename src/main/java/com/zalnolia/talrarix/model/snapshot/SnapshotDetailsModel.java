/*
 * Bundles a post detail, a list of photo strings and a RecommendModel of further posts so the
 * whole detail crosses a Parcel as one object. The outer class writes its two models with
 * writeParcelable, which records each class and allows null, and writes the photo list with
 * writeStringList. The nested RecommendModel writes its posts with writeTypedList, which stores
 * only each element's content, so reading them back needs SnapshotModel.CREATOR. A public
 * no-argument constructor plus setters builds instances without a Parcel.
 */
package com.zalnolia.talrarix.model.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SnapshotDetailsModel implements Parcelable {
    private SnapshotModel readilyPhotographDetailDTO;
    private List<String> likeUserPhotoList;
    private RecommendModel recommendRespDTO;

    public List<String> getLikeUserPhotoList() {
        return likeUserPhotoList;
    }

    public SnapshotModel getReadilyPhotographDetailDTO() {
        return readilyPhotographDetailDTO;
    }

    public RecommendModel getRecommendRespDTO() {
        return recommendRespDTO;
    }

    public void setLikeUserPhotoList(List<String> likeUserPhotoList) {
        this.likeUserPhotoList = likeUserPhotoList;
    }

    public void setReadilyPhotographDetailDTO(SnapshotModel readilyPhotographDetailDTO) {
        this.readilyPhotographDetailDTO = readilyPhotographDetailDTO;
    }

    public void setRecommendRespDTO(RecommendModel recommendRespDTO) {
        this.recommendRespDTO = recommendRespDTO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.readilyPhotographDetailDTO, flags);
        dest.writeStringList(this.likeUserPhotoList);
        dest.writeParcelable(this.recommendRespDTO, flags);
    }

    public SnapshotDetailsModel() {
    }

    /**
     * Reads back in write order. readParcelable is given each model's class loader so the recorded
     * class name can be resolved, and a list written as null comes back null from
     * createStringArrayList.
     */
    protected SnapshotDetailsModel(Parcel in) {
        this.readilyPhotographDetailDTO = in.readParcelable(SnapshotModel.class.getClassLoader());
        this.likeUserPhotoList = in.createStringArrayList();
        this.recommendRespDTO = in.readParcelable(RecommendModel.class.getClassLoader());
    }

    public static final Creator<SnapshotDetailsModel> CREATOR = new Creator<SnapshotDetailsModel>() {
        @Override
        public SnapshotDetailsModel createFromParcel(Parcel source) {
            return new SnapshotDetailsModel(source);
        }

        @Override
        public SnapshotDetailsModel[] newArray(int size) {
            return new SnapshotDetailsModel[size];
        }
    };

    /**
     * Nested recommendation payload holding a query time, a user id and a list of posts; the
     * getter and setter hand the list reference over without copying it.
     */
    public static class RecommendModel implements Parcelable {
        private String queryTime;
        private String userId;
        private List<SnapshotModel> postInfos;

        public List<SnapshotModel> getPostInfos() {
            return postInfos;
        }

        public String getQueryTime() {
            return queryTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setPostInfos(List<SnapshotModel> postInfos) {
            this.postInfos = postInfos;
        }

        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.queryTime);
            dest.writeString(this.userId);
            dest.writeTypedList(this.postInfos);
        }

        /**
         * Order must match writeToParcel: two strings, then the typed list. createTypedArrayList
         * rebuilds each post through SnapshotModel.CREATOR, whose reads must match what
         * SnapshotModel writes.
         */
        protected RecommendModel(Parcel in) {
            this.queryTime = in.readString();
            this.userId = in.readString();
            this.postInfos = in.createTypedArrayList(SnapshotModel.CREATOR);
        }

        public static final Creator<RecommendModel> CREATOR = new Creator<RecommendModel>() {
            @Override
            public RecommendModel createFromParcel(Parcel source) {
                return new RecommendModel(source);
            }

            @Override
            public RecommendModel[] newArray(int size) {
                return new RecommendModel[size];
            }
        };
    }
}
