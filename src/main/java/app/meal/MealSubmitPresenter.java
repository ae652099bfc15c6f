/*
 * Abstract presenter for MealServiceView; subclasses submit a meal request model for a travel and
 * member under a request id.
 */
package app.meal;

import com.zalnolia.talrarix.model.MealServiceRequestModel;
import com.zalnolia.talrarix.model.TravelModel;

import app.mvp.BasePresenter2;

public abstract class MealSubmitPresenter extends BasePresenter2<MealServiceView> {

    public abstract void submitMealRequest(int requestId, TravelModel travel, String memberNumber, MealServiceRequestModel requestModel);
}
