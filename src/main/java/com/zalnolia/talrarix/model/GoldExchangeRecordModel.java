/*
 * Plain holder of three unconverted strings (imageUrl, operDate and productName) with getters and
 * setters, no parsing or validation, and null for any field never set.
 */
package com.zalnolia.talrarix.model;

public class GoldExchangeRecordModel {


    private String imageUrl;

    private String operDate;

    private String productName;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOperDate() {
        return operDate;
    }

    public String getProductName() {
        return productName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOperDate(String operDate) {
        this.operDate = operDate;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
