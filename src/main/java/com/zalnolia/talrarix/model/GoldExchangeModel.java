/*
 * Holds one exchangeable product entry as nineteen string fields and implements Parcelable so it
 * can be passed between Android components. writeToParcel writes every field in a fixed sequence,
 * and the protected Parcel constructor reads them back in that same sequence. CREATOR is the hook
 * Android uses to rebuild instances. Getters and setters pass values through unchanged, except
 * getProductFaceValue, which maps null to an empty string. Instances share no state.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可兑换商品列表 取得可兑换商品列表.
 */

public class GoldExchangeModel implements Parcelable {


    /**
     * Fields are declared in the same order as they are parceled in writeToParcel and the Parcel
     * constructor, so a new field can be checked against one sequence in all three places.
     */
    private String productId;
    private String limitPerson;
    private String discountPrice;
    private String type;
    private String limitConsume;
    private String productName;
    private String productDesc;
    private String limitTime;
    private String leftNum;
    private String imageUrl;
    private String productFaceValue;
    private String productTypeName;
    private String step;
    private String id;
    private String productPrice;
    private String ifExchange;
    private String promotionFlag;
    private String thumbnailTextFlag;
    private String thumbnailText;

    /**
     * Reads each field with readString in exactly the order writeToParcel wrote them. A Parcel
     * carries no field names, so swapping two lines here would silently put the limitPerson value
     * into discountPrice instead of failing. A null written on the other side comes back as null.
     */
    protected GoldExchangeModel(Parcel in) {
        productId = in.readString();
        limitPerson = in.readString();
        discountPrice = in.readString();
        type = in.readString();
        limitConsume = in.readString();
        productName = in.readString();
        productDesc = in.readString();
        limitTime = in.readString();
        leftNum = in.readString();
        imageUrl = in.readString();
        productFaceValue = in.readString();
        productTypeName = in.readString();
        step = in.readString();
        id = in.readString();
        productPrice = in.readString();
        ifExchange = in.readString();
        promotionFlag = in.readString();
        thumbnailTextFlag = in.readString();
        thumbnailText = in.readString();
    }

    /**
     * Android looks up this static field by name when rebuilding objects from a Parcel. It must
     * stay public static final and named CREATOR, or reading a GoldExchangeModel from a Parcel
     * fails at run time.
     */
    public static final Creator<GoldExchangeModel> CREATOR = new Creator<GoldExchangeModel>() {
        @Override
        public GoldExchangeModel createFromParcel(Parcel in) {
            return new GoldExchangeModel(in);
        }

        // Returns an array of the requested size whose slots are all null; the caller fills them.
        @Override
        public GoldExchangeModel[] newArray(int size) {
            return new GoldExchangeModel[size];
        }
    };

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getId() {
        return id;
    }

    public String getIfExchange() {
        return ifExchange;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLeftNum() {
        return leftNum;
    }

    public String getLimitConsume() {
        return limitConsume;
    }

    public String getLimitPerson() {
        return limitPerson;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public String getProductDesc() {
        return productDesc;
    }

    /**
     * Returns an empty string instead of null, so the value can be shown or concatenated without a
     * null check. For example, after setProductFaceValue(null) this returns "" while the field
     * itself stays null.
     */
    public String getProductFaceValue() {
        return productFaceValue == null ? "" : productFaceValue;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public String getPromotionFlag() {
        return promotionFlag;
    }

    public String getStep() {
        return step;
    }

    public String getThumbnailText() {
        return thumbnailText;
    }

    public String getThumbnailTextFlag() {
        return thumbnailTextFlag;
    }

    public String getType() {
        return type;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIfExchange(String ifExchange) {
        this.ifExchange = ifExchange;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLeftNum(String leftNum) {
        this.leftNum = leftNum;
    }

    public void setLimitConsume(String limitConsume) {
        this.limitConsume = limitConsume;
    }

    public void setLimitPerson(String limitPerson) {
        this.limitPerson = limitPerson;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    /**
     * Stores null as given, because the null-to-empty mapping happens only on read. writeToParcel
     * sends the raw field, so a null survives a parcel round trip and getProductFaceValue still
     * reads it back as "".
     */
    public void setProductFaceValue(String productFaceValue) {
        this.productFaceValue = productFaceValue;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public void setPromotionFlag(String promotionFlag) {
        this.promotionFlag = promotionFlag;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setThumbnailText(String thumbnailText) {
        this.thumbnailText = thumbnailText;
    }

    public void setThumbnailTextFlag(String thumbnailTextFlag) {
        this.thumbnailTextFlag = thumbnailTextFlag;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Writes the nineteen fields with writeString in the same sequence the Parcel constructor
     * reads them, so any new field must go at the matching position in both. flags is not
     * consulted because only strings are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(limitPerson);
        dest.writeString(discountPrice);
        dest.writeString(type);
        dest.writeString(limitConsume);
        dest.writeString(productName);
        dest.writeString(productDesc);
        dest.writeString(limitTime);
        dest.writeString(leftNum);
        dest.writeString(imageUrl);
        dest.writeString(productFaceValue);
        dest.writeString(productTypeName);
        dest.writeString(step);
        dest.writeString(id);
        dest.writeString(productPrice);
        dest.writeString(ifExchange);
        dest.writeString(promotionFlag);
        dest.writeString(thumbnailTextFlag);
        dest.writeString(thumbnailText);
    }

    /**
     * Zero means the parcel holds no file descriptors, which matches the string-only content
     * written here.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
