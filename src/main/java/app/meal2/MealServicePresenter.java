/*
 * Loads and submits meal services for a trip, overriding the base meal service presenter.
 * loadServices queries the menu for one meal type and sends the list to showClickServices, or
 * sends the error to showPaymentResult. submitRequest calls queryNewMealInfo, flattens the grouped
 * services and reports them along with the abandon-food option, or passes the error to
 * showSubmitResult. Both observers override onFailure without calling super, so the view decides
 * how errors appear.
 */
package app.meal2;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.GatewayException;

import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.MealClickServiceListModel;
import com.zalnolia.talrarix.model.MealServiceListModel;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.MealServiceRequestModel;
import com.zalnolia.talrarix.model.MealServiceResModel;
import com.zalnolia.talrarix.model.TravelModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MealServicePresenter extends app.meal.MealServicePresenter {

    @Override
    public void loadServices(TravelModel currentTravel, String mealType) {
        // The request keys match the click-service query, including mealTypeSn.
        Map<String, Object> map = new HashMap<>();
        map.put("depAirport", currentTravel.getDepartureairportname());
        map.put("arrAirport", currentTravel.getArrivalairportname());
        map.put("cabinCode", currentTravel.getCabin());
        map.put("flightNumber", currentTravel.getFlightNo());
        map.put("flightDate", currentTravel.getDeparturedate());
        map.put("mealTypeSn", mealType);
        map.put("ticketNo", currentTravel.getTicketNumber());
        addSubscription(ServiceApi.getInstance()
                .querySelectMealMenu(this, map, new BaseErrorObserver<List<MealClickServiceListModel>>(true, true) {
                    @Override
                    public void onFailure(GatewayException throwable) {
                        view.showPaymentResult(throwable);
                    }

                    @Override
                    public void onSuccess(List<MealClickServiceListModel> models) {
                        view.showClickServices(models);
                    }
                }));
    }

    @Override
    public void submitRequest(int requestCode, TravelModel currentTravel, String mealType, MealServiceRequestModel roster) {
        ServiceApi.getInstance().queryNewMealInfo(this, requestCode, currentTravel, mealType, roster, new BaseErrorObserver<MealServiceResModel>(true, true) {
            @Override
            public void onFailure(GatewayException throwable) {
                view.showSubmitResult(throwable);
            }

            @Override
            public void onSuccess(MealServiceResModel serviceResponse) {

                // Groups are flattened in order, so groups of 1 and 4 services give a flat list of
                // 5.
                final List<MealServiceModel> flatten = new ArrayList<>();
                if (ListUtils.isNotEmpty(serviceResponse.serviceList)) {
                    for (MealServiceListModel listModel : serviceResponse.serviceList) {
                        flatten.addAll(listModel.getList());
                    }
                    view.showServiceLists(serviceResponse.serviceList, flatten);
                } else {
                    // An empty reply still calls showServiceLists, here with two empty lists, so
                    // the view takes the same path as for a full reply.
                    view.showServiceLists(Collections.emptyList(), Collections.emptyList());
                }

                // There is at most one option: the abandon-food entry when the reply has one.
                // showServiceOptions runs even when the list is empty.
                final ArrayList<MealClickServiceListModel.MealClickServiceModel> options = new ArrayList<>();
                if (serviceResponse.abandonFood != null) {
                    options.add(serviceResponse.abandonFood);
                }

                view.showServiceOptions(options);
            }
        });
    }

}
