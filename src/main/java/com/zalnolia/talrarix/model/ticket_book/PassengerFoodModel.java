/*
 * Records a passenger's meal choice as a special meal, a chosen meal, or neither, plus the
 * passenger index. Both meal fields are final and set only by a constructor, so a new choice needs
 * a new instance. It is Parcelable: it writes the two meals and then the index, and reads them
 * back in that order.
 */
package com.zalnolia.talrarix.model.ticket_book;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.model.MealServiceModel;

import java.io.Serializable;

public class PassengerFoodModel implements Parcelable, Serializable {
    private final MealServiceModel sFood; //特殊餐食
    private final AbandonFood cFood; //选配餐食

    /**
     * Defaults to 0, so an instance whose index is never set reads as index 0.
     */
    private int passengerIndex = 0;

    public PassengerFoodModel(MealServiceModel sFood, AbandonFood cFood) {
        this.sFood = sFood;
        this.cFood = cFood;
    }

    /**
     * Checks sFood first, while getMealTitle checks cFood first; with both set, the name comes
     * from the special meal and the title from the chosen one, and with neither set both return an
     * empty string.
     */
    public String getMealName() {
        if (sFood != null) {
            return sFood.getMEAL_NAME();
        } else if (cFood != null) {
            return cFood.getHeatFoodName();
        }
        return "";
    }

    public String getMealTitle() {
        if (cFood != null) {
            return cFood.getBigMealType();
        } else if (sFood != null) {
            return sFood.getMEAL_CATAGORY_NAME();
        }
        return "";
    }

    public int getPassengerIndex() {
        return passengerIndex;
    }

    public AbandonFood getcFood() {
        return cFood;
    }

    public MealServiceModel getsFood() {
        return sFood;
    }

    public boolean isSelected() {
        return isSelectedSpecial() || isSelectedChoose();
    }

    public boolean isSelectedChoose() {
        return cFood != null;
    }

    public boolean isSelectedSpecial() {
        return sFood != null;
    }

    public void setPassengerIndex(int passengerIndex) {
        this.passengerIndex = passengerIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.sFood, flags);
        // writeParcelable records the class name before the contents, and a null marker for a null
        // meal, which readParcelable turns back into null.
        dest.writeParcelable(this.cFood, flags);
        dest.writeInt(this.passengerIndex);
    }

    protected PassengerFoodModel(Parcel in) {
        // Each readParcelable uses that class's loader to find its CREATOR; the read order must
        // match writeToParcel.
        this.sFood = in.readParcelable(MealServiceModel.class.getClassLoader());
        this.cFood = in.readParcelable(AbandonFood.class.getClassLoader());
        this.passengerIndex = in.readInt();
    }

    public static final Parcelable.Creator<PassengerFoodModel> CREATOR = new Parcelable.Creator<PassengerFoodModel>() {
        @Override
        public PassengerFoodModel createFromParcel(Parcel source) {
            return new PassengerFoodModel(source);
        }

        @Override
        public PassengerFoodModel[] newArray(int size) {
            return new PassengerFoodModel[size];
        }
    };
}
