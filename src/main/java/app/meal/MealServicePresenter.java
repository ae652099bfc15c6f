/*
 * Abstract presenter for MealListView. Subclasses implement loading services for a travel and
 * member, and submitting a request model tagged with a request id.
 */
package app.meal;

import com.zalnolia.talrarix.model.MealServiceRequestModel;
import com.zalnolia.talrarix.model.TravelModel;

import app.mvp.BasePresenter2;

public abstract class MealServicePresenter extends BasePresenter2<MealListView> {

    public abstract void loadServices(TravelModel travel, String memberNumber);

    public abstract void submitRequest(int requestId, TravelModel travel, String memberNumber, MealServiceRequestModel requestModel);
}
