/*
 * Models a meal type with its nested food group and moves both across Android processes as
 * Parcelables, while also marking them Serializable. The only constructor takes a Parcel, so
 * CREATOR builds every parcel-made instance. The nested TypeFood follows the same pattern and is
 * written inside the outer parcel. In both classes the read order must match the write order field
 * for field.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.model.ticket_book.AbandonFood;

import java.io.Serializable;
import java.util.List;

public class TicketMealModel implements Parcelable, Serializable {

    private TypeFood typeFood;
    private String mealTypeSn;
    private String mealType;
    private String bigMealType;
    /**
     * Final with no setter, so it keeps the value read from the parcel.
     */
    private final String controlSumNum;

    protected TicketMealModel(Parcel in) {
        // Reading typeFood first mirrors writeToParcel. readParcelable needs TypeFood's class
        // loader to resolve the class name that writeParcelable stored.
        typeFood = in.readParcelable(TypeFood.class.getClassLoader());
        mealTypeSn = in.readString();
        mealType = in.readString();
        bigMealType = in.readString();
        controlSumNum = in.readString();
    }

    public String getBigMealType() {
        return bigMealType;
    }

    public String getControlSumNum() {
        return controlSumNum;
    }

    public String getMealType() {
        return mealType;
    }

    public String getMealTypeSn() {
        return mealTypeSn;
    }

    public TypeFood getTypeFood() {
        return typeFood;
    }

    public void setBigMealType(String bigMealType) {
        this.bigMealType = bigMealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public void setMealTypeSn(String mealTypeSn) {
        this.mealTypeSn = mealTypeSn;
    }

    public void setTypeFood(TypeFood typeFood) {
        this.typeFood = typeFood;
    }

    public static final Creator<TicketMealModel> CREATOR = new Creator<TicketMealModel>() {
        @Override
        public TicketMealModel createFromParcel(Parcel in) {
            return new TicketMealModel(in);
        }

        @Override
        public TicketMealModel[] newArray(int size) {
            return new TicketMealModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Passes the same flags on, so the nested TypeFood is written with the flags this object
        // received.
        parcel.writeParcelable(typeFood, i);
        parcel.writeString(mealTypeSn);
        parcel.writeString(mealType);
        parcel.writeString(bigMealType);
        parcel.writeString(controlSumNum);
    }

    public static class TypeFood implements Parcelable, Serializable {
        public List<AbandonFood> mealFoods;
        /**
         * Final and set only from the parcel, unlike the public, mutable mealFoods list.
         */
        private final AbandonFood abandonFood;

        public AbandonFood getAbandonFood() {
            return abandonFood;
        }

        protected TypeFood(Parcel in) {
            // Rebuilds the list one element at a time with AbandonFood's CREATOR, matching
            // writeTypedList below. The list must come before abandonFood in both methods.
            mealFoods = in.createTypedArrayList(AbandonFood.CREATOR);
            abandonFood = in.readParcelable(AbandonFood.class.getClassLoader());
        }

        public static final Creator<TypeFood> CREATOR = new Creator<TypeFood>() {
            @Override
            public TypeFood createFromParcel(Parcel in) {
                return new TypeFood(in);
            }

            @Override
            public TypeFood[] newArray(int size) {
                return new TypeFood[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeTypedList(mealFoods);
            parcel.writeParcelable(abandonFood, i);
        }
    }
}
