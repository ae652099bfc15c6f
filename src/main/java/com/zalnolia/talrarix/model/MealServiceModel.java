/*
 * Describes one meal option with eight string fields, which are parceled in declaration order, and
 * lets it be used both as a titled item and as a MealSelectType. The category name serves as the
 * TitledItem title and also as the type name. As a MealSelectType it always reports selected, with
 * no register number and no type code, the same answers MealClickServiceModel gives. The Parcel
 * constructor is the only one declared, and setters change fields after construction.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import app.item.TitledItem;

public class MealServiceModel implements Parcelable, TitledItem, Serializable, MealSelectType {

    private String BOOK_FLAG;
    private String MEAL_CATAGORY_ID;
    private String MEAL_CATAGORY_NAME;
    private String MEAL_TYPE;
    private String MEAL_DES;
    private String MEAL_ID;
    private String MEAL_NAME;
    private String MEAL_IMG;

    public String getBOOK_FLAG() {
        return BOOK_FLAG;
    }

    public void setBOOK_FLAG(String BOOK_FLAG) {
        this.BOOK_FLAG = BOOK_FLAG;
    }

    public String getMEAL_CATAGORY_ID() {
        return MEAL_CATAGORY_ID;
    }

    public void setMEAL_CATAGORY_ID(String MEAL_CATAGORY_ID) {
        this.MEAL_CATAGORY_ID = MEAL_CATAGORY_ID;
    }

    public String getMEAL_CATAGORY_NAME() {
        return MEAL_CATAGORY_NAME;
    }

    public void setMEAL_CATAGORY_NAME(String MEAL_CATAGORY_NAME) {
        this.MEAL_CATAGORY_NAME = MEAL_CATAGORY_NAME;
    }

    public String getMEAL_TYPE() {
        return MEAL_TYPE;
    }

    public void setMEAL_TYPE(String MEAL_TYPE) {
        this.MEAL_TYPE = MEAL_TYPE;
    }

    public String getMEAL_DES() {
        return MEAL_DES;
    }

    public void setMEAL_DES(String MEAL_DES) {
        this.MEAL_DES = MEAL_DES;
    }

    public String getMEAL_ID() {
        return MEAL_ID;
    }

    public void setMEAL_ID(String MEAL_ID) {
        this.MEAL_ID = MEAL_ID;
    }

    public String getMEAL_NAME() {
        return MEAL_NAME;
    }

    public void setMEAL_NAME(String MEAL_NAME) {
        this.MEAL_NAME = MEAL_NAME;
    }

    public String getMEAL_IMG() {
        return MEAL_IMG;
    }

    public void setMEAL_IMG(String MEAL_IMG) {
        this.MEAL_IMG = MEAL_IMG;
    }

    /**
     * Reads fields in the order writeToParcel writes them, so a field added to one method must be
     * added at the same position in the other.
     */
    protected MealServiceModel(Parcel in) {
        BOOK_FLAG = in.readString();
        MEAL_CATAGORY_ID = in.readString();
        MEAL_CATAGORY_NAME = in.readString();
        MEAL_TYPE = in.readString();
        MEAL_DES = in.readString();
        MEAL_ID = in.readString();
        MEAL_NAME = in.readString();
        // MEAL_IMG is a single string here, unlike the image lists in the other meal models.
        MEAL_IMG = in.readString();
    }

    public static final Creator<MealServiceModel> CREATOR = new Creator<MealServiceModel>() {
        @Override
        public MealServiceModel createFromParcel(Parcel in) {
            return new MealServiceModel(in);
        }

        @Override
        public MealServiceModel[] newArray(int size) {
            return new MealServiceModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the read order of the Parcel constructor; a null field is written as null and read
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BOOK_FLAG);
        dest.writeString(MEAL_CATAGORY_ID);
        dest.writeString(MEAL_CATAGORY_NAME);
        dest.writeString(MEAL_TYPE);
        dest.writeString(MEAL_DES);
        dest.writeString(MEAL_ID);
        dest.writeString(MEAL_NAME);
        dest.writeString(MEAL_IMG);
    }

    /**
     * The title is the category name, not MEAL_NAME.
     */
    @Override
    public String getTitle() {
        return MEAL_CATAGORY_NAME;
    }


    @Override
    public boolean isSelected() {
        return true;
    }

    @Override
    public String getFoodName() {
        return MEAL_NAME;
    }

    /**
     * Returns an empty string rather than null, paired with hasRegisterNumber returning false.
     */
    @Override
    public String getRegisterNumber() {
        return "";
    }

    @Override
    public String getTypeCode() {
        return null;
    }

    @Override
    public String getTypeName() {
        return MEAL_CATAGORY_NAME;
    }

    @Override
    public boolean hasRegisterNumber() {
        return false;
    }
}
