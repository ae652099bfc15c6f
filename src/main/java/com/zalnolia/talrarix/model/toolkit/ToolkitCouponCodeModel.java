/*
 * Describes a coupon type with its validity, activity dates, activity and batch codes and issue
 * counts. It can nest further instances of itself in list, alongside ActivityCodeModel entries
 * that tie an activity code to its batch codes. Most getters return fields as stored. The two date
 * getters turn null into an empty string, and the two count getters pass the raw text through
 * PriceFormatter.normalizeNumberString. Parcel writing and reading visit fields in the same order,
 * and the nested lists travel through each type's CREATOR.
 */
package com.zalnolia.talrarix.model.toolkit;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.PriceFormatter;

import java.util.List;

public class ToolkitCouponCodeModel implements Parcelable {
    private String TYPE_CODE;
    private String TYPE_NAME_CN;
    private String VALID_PERIOD;
    private String ACTIVITY_START_DATE;
    private String ACTIVITY_END_DATE;
    private String ACTIVITY_CODE;
    private String BATCH_CODE;
    private String NUMBER_TO_ISSUE;
    private String NUMBER_ISSUED;
    /**
     * Each entry ties one activity code to the batch codes under it; null until set.
     */
    private List<ActivityCodeModel> ACTIVITY_CODES;
    /**
     * Child records of this same type, so one object can hold a tree; writeToParcel recurses into
     * each child.
     */
    private List<ToolkitCouponCodeModel> list;

    public String getACTIVITY_CODE() {
        return ACTIVITY_CODE;
    }

    public List<ActivityCodeModel> getACTIVITY_CODES() {
        return ACTIVITY_CODES;
    }

    /**
     * Null becomes an empty string so callers can display or concatenate the date without a null
     * check; a stored empty string is returned unchanged.
     */
    public String getACTIVITY_END_DATE() {
        if (ACTIVITY_END_DATE == null) {
            return "";
        } else {
            return ACTIVITY_END_DATE;
        }
    }

    /**
     * Same null-to-empty rule as the end date getter.
     */
    public String getACTIVITY_START_DATE() {
        if (ACTIVITY_START_DATE == null) {
            return "";
        } else {
            return ACTIVITY_START_DATE;
        }
    }

    public String getBATCH_CODE() {
        return BATCH_CODE;
    }

    public List<ToolkitCouponCodeModel> getList() {
        return list;
    }

    /**
     * Returns the stored text after PriceFormatter.normalizeNumberString, so the value read can
     * differ from what setNUMBER_ISSUED stored.
     */
    public String getNUMBER_ISSUED() {
        return PriceFormatter.normalizeNumberString(NUMBER_ISSUED);
    }

    /**
     * Passes through the same helper as getNUMBER_ISSUED; the raw field is what gets parcelled.
     */
    public String getNUMBER_TO_ISSUE() {
        return PriceFormatter.normalizeNumberString(NUMBER_TO_ISSUE);
    }

    public String getTYPE_CODE() {
        return TYPE_CODE;
    }

    public String getTYPE_NAME_CN() {
        return TYPE_NAME_CN;
    }

    public String getVALID_PERIOD() {
        return VALID_PERIOD;
    }

    public void setACTIVITY_CODE(String ACTIVITY_CODE) {
        this.ACTIVITY_CODE = ACTIVITY_CODE;
    }

    public void setACTIVITY_CODES(List<ActivityCodeModel> ACTIVITY_CODES) {
        this.ACTIVITY_CODES = ACTIVITY_CODES;
    }

    public void setACTIVITY_END_DATE(String ACTIVITY_END_DATE) {
        this.ACTIVITY_END_DATE = ACTIVITY_END_DATE;
    }

    public void setACTIVITY_START_DATE(String ACTIVITY_START_DATE) {
        this.ACTIVITY_START_DATE = ACTIVITY_START_DATE;
    }

    public void setBATCH_CODE(String BATCH_CODE) {
        this.BATCH_CODE = BATCH_CODE;
    }

    public void setList(List<ToolkitCouponCodeModel> list) {
        this.list = list;
    }

    public void setNUMBER_ISSUED(String NUMBER_ISSUED) {
        this.NUMBER_ISSUED = NUMBER_ISSUED;
    }

    public void setNUMBER_TO_ISSUE(String NUMBER_TO_ISSUE) {
        this.NUMBER_TO_ISSUE = NUMBER_TO_ISSUE;
    }

    public void setTYPE_CODE(String TYPE_CODE) {
        this.TYPE_CODE = TYPE_CODE;
    }

    public void setTYPE_NAME_CN(String TYPE_NAME_CN) {
        this.TYPE_NAME_CN = TYPE_NAME_CN;
    }

    public void setVALID_PERIOD(String VALID_PERIOD) {
        this.VALID_PERIOD = VALID_PERIOD;
    }

    /**
     * Pairs one activity code with a list of batch code strings and parcels them as a string
     * followed by a string list.
     */
    public static class ActivityCodeModel implements Parcelable {
        private String ACTIVITY_CODE;
        private List<String> BATCH_CODES;

        public String getACTIVITY_CODE() {
            return ACTIVITY_CODE;
        }

        public List<String> getBATCH_CODES() {
            return BATCH_CODES;
        }

        public void setACTIVITY_CODE(String ACTIVITY_CODE) {
            this.ACTIVITY_CODE = ACTIVITY_CODE;
        }

        public void setBATCH_CODES(List<String> BATCH_CODES) {
            this.BATCH_CODES = BATCH_CODES;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ACTIVITY_CODE);
            dest.writeStringList(this.BATCH_CODES);
        }

        public ActivityCodeModel() {
        }

        /**
         * createStringArrayList reads back what writeStringList wrote, giving null when a null
         * list was written.
         */
        protected ActivityCodeModel(Parcel in) {
            this.ACTIVITY_CODE = in.readString();
            this.BATCH_CODES = in.createStringArrayList();
        }

        public static final Creator<ActivityCodeModel> CREATOR = new Creator<ActivityCodeModel>() {
            @Override
            public ActivityCodeModel createFromParcel(Parcel source) {
                return new ActivityCodeModel(source);
            }

            @Override
            public ActivityCodeModel[] newArray(int size) {
                return new ActivityCodeModel[size];
            }
        };
    }

    /**
     * Leaves all fields null; the date getters still return empty strings in that state.
     */
    public ToolkitCouponCodeModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TYPE_CODE);
        dest.writeString(this.TYPE_NAME_CN);
        dest.writeString(this.VALID_PERIOD);
        dest.writeString(this.ACTIVITY_START_DATE);
        dest.writeString(this.ACTIVITY_END_DATE);
        dest.writeString(this.ACTIVITY_CODE);
        dest.writeString(this.BATCH_CODE);
        dest.writeString(this.NUMBER_TO_ISSUE);
        dest.writeString(this.NUMBER_ISSUED);
        dest.writeTypedList(this.ACTIVITY_CODES);
        dest.writeTypedList(this.list);
    }

    /**
     * Mirrors writeToParcel; the count strings are read unformatted, so normalization happens only
     * in the getters.
     */
    protected ToolkitCouponCodeModel(Parcel in) {
        this.TYPE_CODE = in.readString();
        this.TYPE_NAME_CN = in.readString();
        this.VALID_PERIOD = in.readString();
        this.ACTIVITY_START_DATE = in.readString();
        this.ACTIVITY_END_DATE = in.readString();
        this.ACTIVITY_CODE = in.readString();
        this.BATCH_CODE = in.readString();
        this.NUMBER_TO_ISSUE = in.readString();
        this.NUMBER_ISSUED = in.readString();
        this.ACTIVITY_CODES = in.createTypedArrayList(ActivityCodeModel.CREATOR);
        // Recurses through this class's CREATOR, rebuilding each child with this same constructor.
        this.list = in.createTypedArrayList(ToolkitCouponCodeModel.CREATOR);
    }

    /**
     * Android calls this to unparcel instances and arrays, including the nested list entries read
     * above.
     */
    public static final Creator<ToolkitCouponCodeModel> CREATOR = new Creator<ToolkitCouponCodeModel>() {
        @Override
        public ToolkitCouponCodeModel createFromParcel(Parcel source) {
            return new ToolkitCouponCodeModel(source);
        }

        @Override
        public ToolkitCouponCodeModel[] newArray(int size) {
            return new ToolkitCouponCodeModel[size];
        }
    };
}
