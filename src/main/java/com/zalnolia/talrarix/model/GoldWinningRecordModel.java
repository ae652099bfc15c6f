/*
 * Holds one winning record as fifteen string fields, each read and written through a plain getter
 * and setter that do no checking, trimming, defaulting or conversion, so whatever a caller stores
 * comes back unchanged.
 */
package com.zalnolia.talrarix.model;

/**
 * With no constructor declared, the implicit no-argument one leaves every field null until its
 * setter runs, and each getter then returns null rather than an empty string.
 */
public class GoldWinningRecordModel {

    private String address;
    /**
     * Face value is kept as text, so a caller doing arithmetic must parse it and handle null or
     * non-numeric input itself.
     */
    private String faceValue;
    private String id;
    private String imageUrl;
    /**
     * Issue and winning times are stored as raw strings, so no date format is enforced here.
     */
    private String issueDate;
    private String luckyId;
    private String luckyInfo;
    private String luckyName;
    private String luckyTime;
    private String luckyType;
    private String personName;
    private String remark;
    /**
     * Status is a free string, and no set of allowed values is checked.
     */
    private String status;
    private String tel;
    /**
     * This is a separate field from address, so setting one never changes the other.
     */
    private String writeAddress;

    public String getAddress() {
        return address;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getLuckyId() {
        return luckyId;
    }

    public String getLuckyInfo() {
        return luckyInfo;
    }

    public String getLuckyName() {
        return luckyName;
    }

    public String getLuckyTime() {
        return luckyTime;
    }

    public String getLuckyType() {
        return luckyType;
    }

    public String getPersonName() {
        return personName;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getTel() {
        return tel;
    }

    public String getWriteAddress() {
        return writeAddress;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setLuckyId(String luckyId) {
        this.luckyId = luckyId;
    }

    public void setLuckyInfo(String luckyInfo) {
        this.luckyInfo = luckyInfo;
    }

    public void setLuckyName(String luckyName) {
        this.luckyName = luckyName;
    }

    public void setLuckyTime(String luckyTime) {
        this.luckyTime = luckyTime;
    }

    public void setLuckyType(String luckyType) {
        this.luckyType = luckyType;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setWriteAddress(String writeAddress) {
        this.writeAddress = writeAddress;
    }

}
