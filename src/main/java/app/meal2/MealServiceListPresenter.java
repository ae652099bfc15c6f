/*
 * Submits a meal request and splits the reply for display. submitMealRequest calls ServiceApi's
 * queryNewMealInfo. On success the observer flattens the grouped services into one list and shows
 * the groups together with that list, or shows an empty state. It then shows the abandon-food
 * choice as a list of at most one option.
 */
package app.meal2;

import app.api.ServiceApi;
import app.meal.MealSubmitPresenter;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.MealClickServiceListModel;
import com.zalnolia.talrarix.model.MealServiceListModel;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.MealServiceRequestModel;
import com.zalnolia.talrarix.model.MealServiceResModel;
import com.zalnolia.talrarix.model.TravelModel;

import java.util.ArrayList;
import java.util.List;

public class MealServiceListPresenter extends MealSubmitPresenter {

    @Override
    public void submitMealRequest(int requestCode, TravelModel currentTravel, String mealType, MealServiceRequestModel roster) {
        ServiceApi.getInstance().queryNewMealInfo(this, requestCode, currentTravel, mealType, roster, new BaseErrorObserver<MealServiceResModel>(true, true) {
            @Override
            public void onSuccess(MealServiceResModel serviceResponse) {
                // Flattening keeps the group order, so groups of 2 and 3 items give a 5-item list.
                final List<MealServiceModel> flatten = new ArrayList<>();
                if (ListUtils.isNotEmpty(serviceResponse.serviceList)) {
                    for (MealServiceListModel listModel : serviceResponse.serviceList) {
                        flatten.addAll(listModel.getList());
                    }
                    view.showServiceGroups(serviceResponse.serviceList, flatten);
                } else {
                    // The empty state replaces the groups, but the options step below still runs.
                    view.showEmptyState();
                }

                final ArrayList<MealClickServiceListModel.MealClickServiceModel> options = new ArrayList<>();
                // The list holds zero or one entry, depending on whether abandonFood is present,
                // and showServices is called in both cases.
                if (serviceResponse.abandonFood != null) {
                    options.add(serviceResponse.abandonFood);
                }

                view.showServices(options);
            }
        });
    }

}
