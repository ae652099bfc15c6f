/*
 * Carries the refund reasons on offer and the user's choice as a Parcelable: the reason list, the
 * chosen reason id, a remark, selected image strings and a type code. getSelectedReason turns the
 * stored id back into its ReasonModel. writeToParcel and the Parcel constructor must write and
 * read fields in the same order. ReasonModel follows the same scheme for each list entry and also
 * serves as a SelectModel by exposing its description as content.
 */
package com.zalnolia.talrarix.model.refund;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.talrarix.base.model.common.SelectModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Objects;

public class RefundReasonModel implements Parcelable {
    /**
     * Values for type, tied together by the Type annotation below. setType takes a plain int
     * without that annotation, so any number is accepted there.
     */
    public static final int DEFAULT = 0;
    public static final int MILEAGE = 1;
    public static final int MISOPERATION = 2;

    /**
     * Source retention means only tooling checks the allowed values; nothing enforces them at
     * runtime.
     */
    @IntDef({DEFAULT, MILEAGE, MISOPERATION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }

    private boolean canChooseReason;
    private boolean haveRemarks;
    private ArrayList<ReasonModel> reasons;
    private String remark;
    private ArrayList<String> selectedImages;
    private String selectedReasonId;
    private int type;

    public RefundReasonModel() {
    }

    public ArrayList<ReasonModel> getReasons() {
        return reasons;
    }

    public String getRemark() {
        return remark;
    }

    public ArrayList<String> getSelectedImages() {
        return selectedImages;
    }

    /**
     * Does a linear scan and returns the first reason whose id equals selectedReasonId, or null if
     * none does. Objects.equals lets a null id match a reason with a null reasonId. reasons must
     * be non-null or the loop throws.
     */
    public ReasonModel getSelectedReason() {
        for (ReasonModel reason : reasons) {
            if (Objects.equals(reason.reasonId, selectedReasonId)) {
                return reason;
            }
        }
        return null;
    }

    public String getSelectedReasonId() {
        return selectedReasonId;
    }

    @Type
    public int getType() {
        return type;
    }

    public boolean isCanChooseReason() {
        return canChooseReason;
    }

    public boolean isHaveRemarks() {
        return haveRemarks;
    }

    public void setCanChooseReason(boolean canChooseReason) {
        this.canChooseReason = canChooseReason;
    }

    public void setHaveRemarks(boolean haveRemarks) {
        this.haveRemarks = haveRemarks;
    }

    public void setReasons(ArrayList<ReasonModel> reasons) {
        this.reasons = reasons;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelectedImages(ArrayList<String> selectedImages) {
        this.selectedImages = selectedImages;
    }

    public void setSelectedReasonId(String selectedReasonId) {
        this.selectedReasonId = selectedReasonId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is type, reasons, the two booleans, selectedReasonId, selectedImages,
        // remark. The constructor below reads in exactly this order, so a new field must go at the
        // same spot in both.
        dest.writeInt(this.type);
        dest.writeTypedList(this.reasons);
        // Each boolean goes out as one byte, 1 for true and 0 for false; reading treats any
        // non-zero byte as true.
        dest.writeByte(this.canChooseReason ? (byte) 1 : (byte) 0);
        dest.writeByte(this.haveRemarks ? (byte) 1 : (byte) 0);
        dest.writeString(this.selectedReasonId);
        dest.writeStringList(this.selectedImages);
        dest.writeString(this.remark);
    }

    /**
     * Used only through CREATOR to rebuild an instance; reads must mirror the writes above one for
     * one.
     */
    protected RefundReasonModel(Parcel in) {
        this.type = in.readInt();
        this.reasons = in.createTypedArrayList(ReasonModel.CREATOR);
        this.canChooseReason = in.readByte() != 0;
        this.haveRemarks = in.readByte() != 0;
        this.selectedReasonId = in.readString();
        this.selectedImages = in.createStringArrayList();
        this.remark = in.readString();
    }

    /**
     * The Parcelable framework looks up this static field to rebuild instances and typed arrays of
     * this class.
     */
    public static final Parcelable.Creator<RefundReasonModel> CREATOR = new Parcelable.Creator<RefundReasonModel>() {
        @Override
        public RefundReasonModel createFromParcel(Parcel source) {
            return new RefundReasonModel(source);
        }

        @Override
        public RefundReasonModel[] newArray(int size) {
            return new RefundReasonModel[size];
        }
    };

    /**
     * One selectable reason, written into the parent's parcel as a typed list entry through its
     * own CREATOR.
     */
    public static class ReasonModel implements SelectModel, Parcelable {

        private String description;
        private int imageCount;
        private boolean imageRequired;
        private String imageTitle;
        private String reasonId;

        public ReasonModel() {
        }

        public String getDescription() {
            return description;
        }

        public int getImageCount() {
            return imageCount;
        }

        public String getImageTitle() {
            return imageTitle;
        }

        public String getReasonId() {
            return reasonId;
        }

        public boolean isImageRequired() {
            return imageRequired;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImageCount(int imageCount) {
            this.imageCount = imageCount;
        }

        public void setImageRequired(boolean imageRequired) {
            this.imageRequired = imageRequired;
        }

        public void setImageTitle(String imageTitle) {
            this.imageTitle = imageTitle;
        }

        public void setReasonId(String reasonId) {
            this.reasonId = reasonId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is reasonId, description, imageTitle, imageCount, imageRequired, and the
            // Parcel constructor reads the same order back.
            dest.writeString(this.reasonId);
            dest.writeString(this.description);
            dest.writeString(this.imageTitle);
            dest.writeInt(this.imageCount);
            dest.writeByte(this.imageRequired ? (byte) 1 : (byte) 0);
        }

        protected ReasonModel(Parcel in) {
            this.reasonId = in.readString();
            this.description = in.readString();
            this.imageTitle = in.readString();
            this.imageCount = in.readInt();
            this.imageRequired = in.readByte() != 0;
        }

        public static final Parcelable.Creator<ReasonModel> CREATOR = new Parcelable.Creator<ReasonModel>() {
            @Override
            public ReasonModel createFromParcel(Parcel source) {
                return new ReasonModel(source);
            }

            @Override
            public ReasonModel[] newArray(int size) {
                return new ReasonModel[size];
            }
        };

        /**
         * SelectModel content is the description, so a null description gives null content.
         */
        @Nullable
        @Override
        public String getContent() {
            return getDescription();
        }

        /**
         * Always null: no reason carries an icon.
         */
        @Nullable
        @Override
        public Object getIcon() {
            return null;
        }

        /**
         * Always an empty string, so only getContent carries text for each reason.
         */
        @Nullable
        @Override
        public String getTitle() {
            return "";
        }
    }
}
