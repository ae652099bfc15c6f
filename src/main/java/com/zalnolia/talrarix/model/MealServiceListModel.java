/*
 * Groups MealServiceModel items under one category name and id so they can be parceled together.
 * writeToParcel and the Parcel constructor both handle bigName, bigId and then the list, so the
 * three must stay in that order.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class MealServiceListModel implements Parcelable, Serializable {

    private String bigName;
    private String bigId;
    private ArrayList<MealServiceModel> list;


    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show up here.
     */
    public MealServiceListModel(String bigName, String bigId, ArrayList<MealServiceModel> list) {
        this.bigName = bigName;
        this.bigId = bigId;
        this.list = list;
    }

    public String getBigName() {
        return bigName;
    }

    public void setBigName(String bigName) {
        this.bigName = bigName;
    }

    public String getBigId() {
        return bigId;
    }

    public void setBigId(String bigId) {
        this.bigId = bigId;
    }

    public ArrayList<MealServiceModel> getList() {
        return list;
    }

    public void setList(ArrayList<MealServiceModel> list) {
        this.list = list;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bigName);
        dest.writeString(this.bigId);
        // Each element is written without its class name and rebuilt by MealServiceModel.CREATOR;
        // a null list is read back as null.
        dest.writeTypedList(this.list);
    }

    protected MealServiceListModel(Parcel in) {
        this.bigName = in.readString();
        this.bigId = in.readString();
        this.list = in.createTypedArrayList(MealServiceModel.CREATOR);
    }

    /**
     * Rebuilds instances from parcels through the protected constructor; newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<MealServiceListModel> CREATOR = new Creator<MealServiceListModel>() {
        @Override
        public MealServiceListModel createFromParcel(Parcel source) {
            return new MealServiceListModel(source);
        }

        @Override
        public MealServiceListModel[] newArray(int size) {
            return new MealServiceListModel[size];
        }
    };
}
