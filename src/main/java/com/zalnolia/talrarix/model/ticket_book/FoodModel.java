/*
 * Wraps either a chosen meal (AbandonFood) or a MealServiceModel for a multi-type list; each
 * constructor fills one field and leaves the other null.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalnolia.talrarix.model.MealServiceModel;

public class FoodModel implements MultiItemEntity {
    public static final int FOOD_C = 1;
    public static final int FOOD_S = 2;

    private MealServiceModel mealServiceModel;
    private AbandonFood abandonFood;

    public FoodModel(AbandonFood abandonFood) {
        this.abandonFood = abandonFood;
    }

    public AbandonFood getAbandonFood() {
        return abandonFood;
    }

    /**
     * Decided by abandonFood alone: a FoodModel built with a null AbandonFood reports FOOD_S even
     * though its MealServiceModel is null too.
     */
    @Override
    public int getItemType() {
        if (abandonFood!=null) {
            return FOOD_C;
        }
        return FOOD_S;
    }

    public MealServiceModel getMealServiceModel() {
        return mealServiceModel;
    }

    public FoodModel(MealServiceModel mealServiceModel) {
        this.mealServiceModel = mealServiceModel;
    }
}
