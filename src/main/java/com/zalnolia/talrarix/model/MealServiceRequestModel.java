/*
 * Holds seven string values for a meal service request and can be passed in a Parcel. Values are
 * set through the setters after the public no-argument constructor runs. writeToParcel and the
 * protected Parcel constructor copy them in declaration order, so the two must always list the
 * same fields in the same sequence.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MealServiceRequestModel implements Parcelable {

    private String oneMeal;
    private String twoMeal;
    private String selectMeal;
    private String moreMeal;
    private String passengerType;
    private String flightTime;
    /**
     * avMealList is a single string, not a list, and it is parceled last.
     */
    private String avMealList;

    public String getOneMeal() {
        return oneMeal;
    }

    public void setOneMeal(String oneMeal) {
        this.oneMeal = oneMeal;
    }

    public String getTwoMeal() {
        return twoMeal;
    }

    public void setTwoMeal(String twoMeal) {
        this.twoMeal = twoMeal;
    }

    public String getSelectMeal() {
        return selectMeal;
    }

    public void setSelectMeal(String selectMeal) {
        this.selectMeal = selectMeal;
    }

    public String getMoreMeal() {
        return moreMeal;
    }

    public void setMoreMeal(String moreMeal) {
        this.moreMeal = moreMeal;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public String getFlightTime() {
        return flightTime;
    }

    public void setFlightTime(String flightTime) {
        this.flightTime = flightTime;
    }

    public String getAvMealList() {
        return avMealList;
    }

    public void setAvMealList(String avMealList) {
        this.avMealList = avMealList;
    }

    /**
     * Leaves every field null until its setter is called, and the parceled form keeps those nulls.
     */
    public MealServiceRequestModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order from oneMeal to avMealList must match the read order of the Parcel
     * constructor, so a new field goes at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.oneMeal);
        dest.writeString(this.twoMeal);
        dest.writeString(this.selectMeal);
        dest.writeString(this.moreMeal);
        dest.writeString(this.passengerType);
        dest.writeString(this.flightTime);
        dest.writeString(this.avMealList);
    }

    /**
     * Reads the seven strings back in write order; a parcel with a different layout would shift
     * every value into the wrong field.
     */
    protected MealServiceRequestModel(Parcel in) {
        this.oneMeal = in.readString();
        this.twoMeal = in.readString();
        this.selectMeal = in.readString();
        this.moreMeal = in.readString();
        this.passengerType = in.readString();
        this.flightTime = in.readString();
        this.avMealList = in.readString();
    }

    /**
     * Framework entry point for rebuilding requests from a parcel; newArray returns an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<MealServiceRequestModel> CREATOR = new Parcelable.Creator<MealServiceRequestModel>() {
        @Override
        public MealServiceRequestModel createFromParcel(Parcel source) {
            return new MealServiceRequestModel(source);
        }

        @Override
        public MealServiceRequestModel[] newArray(int size) {
            return new MealServiceRequestModel[size];
        }
    };
}
