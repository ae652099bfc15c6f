/*
 * Mutable holder for eight strings with plain getters and setters and no logic between them.
 * endDate and operDate stay as unparsed text, and fields never set read as null. Unlike
 * GoldMedalModel it does not implement Parcelable, so an instance cannot be written into a Parcel
 * as is.
 */
package com.zalnolia.talrarix.model;

/**
 * Describe: 挂件信息
 */

public class GoldPendantModel {

    private String endDate;

    private String id;

    /**
     * ifUsed is a String, not a boolean, so callers compare its text themselves; nothing here
     * limits which values it may hold.
     */
    private String ifUsed;

    private String imageUrl;

    private String operDate;

    private String pendantName;

    private String pendantNo;

    private String pendantShortName;

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getIfUsed() {
        return ifUsed;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOperDate() {
        return operDate;
    }

    public String getPendantName() {
        return pendantName;
    }

    public String getPendantNo() {
        return pendantNo;
    }

    public String getPendantShortName() {
        return pendantShortName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIfUsed(String ifUsed) {
        this.ifUsed = ifUsed;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOperDate(String operDate) {
        this.operDate = operDate;
    }

    public void setPendantName(String pendantName) {
        this.pendantName = pendantName;
    }

    public void setPendantNo(String pendantNo) {
        this.pendantNo = pendantNo;
    }

    public void setPendantShortName(String pendantShortName) {
        this.pendantShortName = pendantShortName;
    }
}
