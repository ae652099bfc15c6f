/*
 * Loads one page of travel messages for a ticket and its route, and hands the parsed list to the
 * view.
 */
package app.travel;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.trip.view.TravelMessageView;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.model.travel.TravelMessageModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TravelMessagePresenter extends BaseRequestPresenter<TravelMessageView> {

    public void loadTravelMessages(TravelDetailsQryModel detailsQryModel, int page, int pager) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserSession.getUserId());
        // The depart and arrival names from the query model are sent as the airport fields.
        map.put("departureAirport", detailsQryModel.departName);
        map.put("arrivalAirport", detailsQryModel.arrivalName);
        map.put("ticketNumber", detailsQryModel.ticketNumber);
        // Both paging numbers are sent as strings: page 2 and pager 20 become pageId "2" and
        // pageNumber "20".
        map.put("pageId", page + "");
        map.put("pageNumber", pager + "");
        addSubscription(
                ServiceApi.getInstance().queryMessageList(map)
                        .compose(this)
                        .filter(new ResponseValidator<>(view))
                        .subscribeWith(new BaseObserver<JSONObject>(view) {
                            @Override
                            public void handleResult(final JSONObject response) {
                                if (isViewAttached()) {
                                    // msgList is a JSON array string parsed into
                                    // TravelMessageModel items; the list goes to showList with no
                                    // null or empty check.
                                    String msgRes = response.optString("msgList");
                                    view.showList(JsonUtils.parseArrayList(msgRes, TravelMessageModel.class));
                                }
                            }
                        }));
    }
}
