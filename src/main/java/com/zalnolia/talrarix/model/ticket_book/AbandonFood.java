/*
 * Describes one selectable meal item as strings plus a list of image URLs, read through getters
 * and changed through setters. It can cross Android component boundaries as a Parcelable.
 * writeToParcel emits the thirteen strings and then the URL list, and the Parcel constructor,
 * reached through CREATOR, reads them back in exactly that sequence. It also implements
 * Serializable. The only declared constructor takes a Parcel, so inside this class an instance is
 * built from parcel data rather than from arguments.
 */
package com.zalnolia.talrarix.model.ticket_book;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/*
 food detail
 */
public class AbandonFood implements Parcelable, Serializable {
    private String reachLimitFlag; //是否达到限购次数标识（Y/N）
    private String mealType;
    private String bigMealType;  //餐食种类 食、饮品 （e.g. 食、饮品 ）
    private String mealTypeSn;
    private String mealMenuCode; //主菜码
    private String serviceType; //服务种类
    private String heatFoodCode; //加热代码
    /**
     * Kept as text; nothing in this class parses or validates it as a number.
     */
    private String heatFoodPrice; //加热价格
    private String heatFoodName; //加热名称（国际）
    private String heatFoodNameZhCN; //加热名称中文
    private String heatFoodNameEn;

    private String heatFoodNameDes; //描述
    private String foodRemindContent; //限购
    /**
     * Parcelled last, after all the strings; it may be null, and a null list round-trips as null.
     */
    private List<String> imageUrlList;

    /**
     * Reads fields in the exact order writeToParcel writes them. Parcel data carries no field
     * names, so reordering only one side shifts every later value into the wrong field.
     */
    protected AbandonFood(Parcel in) {
        reachLimitFlag = in.readString();
        mealType = in.readString();
        bigMealType = in.readString();
        mealTypeSn = in.readString();
        mealMenuCode = in.readString();
        serviceType = in.readString();
        heatFoodCode = in.readString();
        heatFoodPrice = in.readString();
        heatFoodName = in.readString();
        heatFoodNameZhCN = in.readString();
        heatFoodNameDes = in.readString();
        foodRemindContent = in.readString();
        // heatFoodNameEn comes after foodRemindContent here, matching writeToParcel rather than
        // the field declaration order; keep both sides in step if it moves.
        heatFoodNameEn = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so imageUrlList
        // can still be null after unparcelling.
        imageUrlList = in.createStringArrayList();
    }

    public String getBigMealType() {
        return bigMealType;
    }

    public String getFoodRemindContent() {
        return foodRemindContent;
    }

    public String getHeatFoodCode() {
        return heatFoodCode;
    }

    public String getHeatFoodName() {
        return heatFoodName;
    }

    public String getHeatFoodNameDes() {
        return heatFoodNameDes;
    }

    public String getHeatFoodNameEn() {
        return heatFoodNameEn;
    }

    public String getHeatFoodNameZhCN() {
        return heatFoodNameZhCN;
    }

    public String getHeatFoodPrice() {
        return heatFoodPrice;
    }

    /**
     * Returns the stored list itself, not a copy, and may return null.
     */
    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public String getMealMenuCode() {
        return mealMenuCode;
    }

    public String getMealType() {
        return mealType;
    }

    public String getMealTypeSn() {
        return mealTypeSn;
    }

    public String getReachLimitFlag() {
        return reachLimitFlag;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setBigMealType(String bigMealType) {
        this.bigMealType = bigMealType;
    }

    public void setFoodRemindContent(String foodRemindContent) {
        this.foodRemindContent = foodRemindContent;
    }

    public void setHeatFoodCode(String heatFoodCode) {
        this.heatFoodCode = heatFoodCode;
    }

    public void setHeatFoodName(String heatFoodName) {
        this.heatFoodName = heatFoodName;
    }

    public void setHeatFoodNameDes(String heatFoodNameDes) {
        this.heatFoodNameDes = heatFoodNameDes;
    }

    public void setHeatFoodNameEn(String heatFoodNameEn) {
        this.heatFoodNameEn = heatFoodNameEn;
    }

    public void setHeatFoodNameZhCN(String heatFoodNameZhCN) {
        this.heatFoodNameZhCN = heatFoodNameZhCN;
    }

    public void setHeatFoodPrice(String heatFoodPrice) {
        this.heatFoodPrice = heatFoodPrice;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public void setMealMenuCode(String mealMenuCode) {
        this.mealMenuCode = mealMenuCode;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public void setMealTypeSn(String mealTypeSn) {
        this.mealTypeSn = mealTypeSn;
    }

    public void setReachLimitFlag(String reachLimitFlag) {
        this.reachLimitFlag = reachLimitFlag;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reachLimitFlag);
        dest.writeString(mealType);
        dest.writeString(bigMealType);
        dest.writeString(mealTypeSn);
        dest.writeString(mealMenuCode);
        dest.writeString(serviceType);
        dest.writeString(heatFoodCode);
        dest.writeString(heatFoodPrice);
        dest.writeString(heatFoodName);
        dest.writeString(heatFoodNameZhCN);
        dest.writeString(heatFoodNameDes);
        dest.writeString(foodRemindContent);
        dest.writeString(heatFoodNameEn);
        dest.writeStringList(imageUrlList);
    }

    /**
     * Zero means no file descriptors are among the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances, including when PassengerFoodModel reads its
     * chosen-meal field with readParcelable.
     */
    public static final Creator<AbandonFood> CREATOR = new Creator<AbandonFood>() {
        @Override
        public AbandonFood createFromParcel(Parcel in) {
            return new AbandonFood(in);
        }

        @Override
        public AbandonFood[] newArray(int size) {
            return new AbandonFood[size];
        }
    };
}
