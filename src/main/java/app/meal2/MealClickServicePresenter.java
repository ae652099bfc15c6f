/*
 * Fetches the clickable meal services for one meal type on a trip. loadMealRequest fills a request
 * map with the trip's route, cabin, flight, date and ticket, plus the meal type. It queries the
 * menu through ServiceApi with progress and error display enabled, then hands the list to the
 * view's showClickServices.
 */
package app.meal2;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.MealClickServiceListModel;
import com.zalnolia.talrarix.model.TravelModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MealClickServicePresenter extends app.meal.MealRequestPresenter {

    @Override
    public void loadMealRequest(TravelModel currentTravel, String mealType) {
        Map<String, Object> map = new HashMap<>();
        map.put("depAirport", currentTravel.getDepartureairportname());
        map.put("arrAirport", currentTravel.getArrivalairportname());
        map.put("cabinCode", currentTravel.getCabin());
        map.put("flightNumber", currentTravel.getFlightNo());
        map.put("flightDate", currentTravel.getDeparturedate());
        // The meal type is passed through unchanged as mealTypeSn.
        map.put("mealTypeSn", mealType);
        map.put("ticketNo", currentTravel.getTicketNumber());
        addSubscription(ServiceApi.getInstance()
                .querySelectMealMenu(this, map, new BaseErrorObserver<List<MealClickServiceListModel>>(true, true) {

                    @Override
                    public void onSuccess(List<MealClickServiceListModel> models) {
                        view.showClickServices(models);
                    }
                }));
    }
}
