/*
 * Abstract presenter for MealClickView; subclasses load meal requests for a travel and member
 * number.
 */
package app.meal;

import com.zalnolia.talrarix.model.TravelModel;

import app.mvp.BasePresenter2;

public abstract class MealRequestPresenter extends BasePresenter2<MealClickView> {

    public abstract void loadMealRequest(TravelModel travel, String memberNumber);
}
