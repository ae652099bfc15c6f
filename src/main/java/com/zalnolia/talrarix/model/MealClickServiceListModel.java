/*
 * Models the meal choices of a flight service, where the outer class and its nested
 * MealClickServiceModel both answer the MealSelectType queries but give different results. The
 * outer class reports not selected, gives mealTypeSn as its type code, and has a register number
 * only when one is set. A menu item reports selected, with an empty register number and a null
 * type code. TypeFoodDTO groups the menu items with a separate abandonFood entry, and
 * MealClickServiceHelpModel bundles a list of menu items with a flag for parceling.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.List;

import app.item.TitledItem;

public class MealClickServiceListModel implements MealSelectType {
    public TypeFoodDTO typeFood;
    public String controlSumNum;
    public String bigMealType;
    public String heatFoodName;
    public String mealType;
    public String registerNumber;
    public String mealTypeSn;

    /**
     * Always false for this type, unlike MealClickServiceModel and MealServiceModel, which always
     * report true.
     */
    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public String getFoodName() {
        return heatFoodName;
    }

    @Override
    public String getRegisterNumber() {
        return registerNumber;
    }

    /**
     * Returns mealTypeSn, which is null if unset, whereas the nested menu item always returns null
     * here.
     */
    @Override
    public String getTypeCode() {
        return mealTypeSn;
    }

    @Override
    public String getTypeName() {
        return bigMealType;
    }

    /**
     * Negates TextHelper.isBlankOrNull on registerNumber, the same field that getRegisterNumber
     * returns.
     */
    @Override
    public boolean hasRegisterNumber() {
        return !TextHelper.isBlankOrNull(registerNumber);
    }

    /**
     * Keeps the selectable menu items in a list and one abandonFood entry apart from it; this
     * class does not implement Parcelable, so neither field is parceled through it.
     */
    public static class TypeFoodDTO {
        public MealClickServiceModel abandonFood;
        public List<MealClickServiceModel> mealFoods;
    }


    /**
     * One menu item; its parcel form holds fourteen fields, thirteen strings and then the image
     * list, which must be written and read in the same order.
     */
    public static class MealClickServiceModel implements Parcelable, TitledItem, MealSelectType {

        public String reachLimitFlag;
        public String mealType;
        public String bigMealType;
        public String mealTypeSn;
        public String mealMenuCode;
        public String serviceType;
        public String heatFoodCode;
        public String heatFoodPrice;
        public String heatFoodName;
        public String heatFoodNameZhCN;
        public String heatFoodNameDes;
        public String foodRemindContent;
        public String heatFoodNameEn;
        public List<String> imageUrlList;

        /**
         * Reads fields in declaration order, matching writeToParcel; imageUrlList comes last and
         * stays null if it was null when written.
         */
        protected MealClickServiceModel(Parcel in) {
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
            heatFoodNameEn = in.readString();
            imageUrlList = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            return 0;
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

        public static final Creator<MealClickServiceModel> CREATOR = new Creator<MealClickServiceModel>() {
            @Override
            public MealClickServiceModel createFromParcel(Parcel in) {
                return new MealClickServiceModel(in);
            }

            @Override
            public MealClickServiceModel[] newArray(int size) {
                return new MealClickServiceModel[size];
            }
        };

        /**
         * The TitledItem title is bigMealType, the same value that getTypeName returns.
         */
        @Nullable
        @Override
        public String getTitle() {
            return bigMealType;
        }

        /**
         * Returns the negation of TextHelper.contentEquals3(reachLimitFlag, "reachLimit"), so a
         * flag matching that literal marks the item unavailable.
         */
        public boolean isAvailable() {
            return !TextHelper.contentEquals3(reachLimitFlag, "reachLimit");
        }


        @Override
        public boolean isSelected() {
            return true;
        }

        @Override
        public String getFoodName() {
            return heatFoodName;
        }

        /**
         * A menu item has no register number: this returns an empty string, not null, and
         * hasRegisterNumber returns false to match.
         */
        @Override
        public String getRegisterNumber() {
            return "";
        }

        @Nullable
        @Override
        public String getTypeCode() {
            return null;
        }

        @Override
        public String getTypeName() {
            return bigMealType;
        }

        @Override
        public boolean hasRegisterNumber() {
            return false;
        }

    }


    /**
     * Bundles menu items for parceling; checkVipCard starts as "1" and keeps that value unless a
     * caller assigns the public field, because the public constructor does not set it.
     */
    public static class MealClickServiceHelpModel implements Parcelable {
        public String checkVipCard = "1";
        public List<MealClickServiceModel> mealFoods;
        public boolean tslMealReceiveChange;

        public MealClickServiceHelpModel(List<MealClickServiceModel> mealFoods, boolean tslMealReceiveChange) {
            this.mealFoods = mealFoods;
            this.tslMealReceiveChange = tslMealReceiveChange;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes checkVipCard, mealFoods and then the flag byte, the order the Parcel constructor
         * reads; list elements go without class names, so each must be a MealClickServiceModel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(checkVipCard);
            dest.writeTypedList(mealFoods);
            dest.writeByte((byte) (this.tslMealReceiveChange ? 1 : 0));
        }

        /**
         * Reads checkVipCard back from the parcel, which replaces the "1" default with whatever
         * value was written.
         */
        protected MealClickServiceHelpModel(Parcel in) {
            checkVipCard = in.readString();
            mealFoods = in.createTypedArrayList(MealClickServiceModel.CREATOR);
            tslMealReceiveChange = in.readByte() != 0;
        }

        public static final Creator<MealClickServiceHelpModel> CREATOR = new Creator<MealClickServiceHelpModel>() {
            @Override
            public MealClickServiceHelpModel createFromParcel(Parcel in) {
                return new MealClickServiceHelpModel(in);
            }

            @Override
            public MealClickServiceHelpModel[] newArray(int size) {
                return new MealClickServiceHelpModel[size];
            }
        };
    }

}
