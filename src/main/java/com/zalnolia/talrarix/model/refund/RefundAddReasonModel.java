/*
 * Settings for the refund-reason form in a refund application. The outer class holds a remarks
 * flag, the reason chosen and the photo-upload rules. The nested ReasonModel and PhotoModel each
 * hold their own values. All fields start null or 0 and are filled only through setters. None of
 * the getters substitutes a default.
 */
package com.zalnolia.talrarix.model.refund;

/**
 * 申请退款填写退款原因需要的Model
 */
public class RefundAddReasonModel {
    /**
     * Flag kept as a String rather than a boolean, so callers compare its text and must handle
     * null.
     */
    private String isHaveRemaks;
    private ReasonModel reason;
    private PhotoModel photo;

    public String getIsHaveRemaks() {
        return isHaveRemaks;
    }

    public PhotoModel getPhoto() {
        return photo;
    }

    public ReasonModel getReason() {
        return reason;
    }

    public void setIsHaveRemaks(String isHaveRemaks) {
        this.isHaveRemaks = isHaveRemaks;
    }

    public void setPhoto(PhotoModel photo) {
        this.photo = photo;
    }

    public void setReason(ReasonModel reason) {
        this.reason = reason;
    }

    /**
     * Photo-upload rules: how many photos, whether they are required (also a String), and the
     * heading shown.
     */
    public static class PhotoModel {
        /**
         * Defaults to 0 when never set.
         */
        private int count;
        private String required;
        private String title;

        public int getCount() {
            return count;
        }

        public String getRequired() {
            return required;
        }

        public String getTitle() {
            return title;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setRequired(String required) {
            this.required = required;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One refund reason, pairing the text shown with the id sent back.
     */
    public static class ReasonModel {


        private String describe;
        private String reasonId;

        public String getDescribe() {
            return describe;
        }

        public String getReasonId() {
            return reasonId;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setReasonId(String reasonId) {
            this.reasonId = reasonId;
        }
    }


}
