/*
 * Loads the selectable meal menu when a trip is supplied. showTravel, implemented from
 * MealEntryView, builds a request from the trip's airports, cabin, flight number, date and ticket
 * number. It queries the menu through ServiceApi and passes the returned list to the view's
 * showClickList, and the call is registered with addSubscription.
 */
package app.meal2;

import app.api.ServiceApi;
import app.meal.MealClickListView;
import app.meal.MealEntryView;
import app.net.BaseErrorObserver;
import app.network.rx.BaseRequestPresenter;

import com.zalnolia.talrarix.model.MealClickServiceListModel;
import com.zalnolia.talrarix.model.TravelModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightMealListPresenter extends BaseRequestPresenter<MealClickListView> implements MealEntryView {

    @Override
    public void showTravel(TravelModel travel) {
        // No mealTypeSn key is sent here, unlike the menu queries in the other presenters that
        // take a meal type.
        Map<String, Object> map = new HashMap<>();
        map.put("depAirport", travel.getDepartureairportname());
        map.put("arrAirport", travel.getArrivalairportname());
        map.put("cabinCode", travel.getCabin());
        map.put("flightNumber", travel.getFlightNo());
        map.put("flightDate", travel.getDeparturedate());
        map.put("ticketNo", travel.getTicketNumber());
        addSubscription(ServiceApi.getInstance()
                .querySelectMealMenu(this, map, new BaseErrorObserver<List<MealClickServiceListModel>>(true, true) {

                    @Override
                    public void onSuccess(List<MealClickServiceListModel> models) {
                        view.showClickList(models);
                    }
                }));
    }
}
