/*
 * Loads the user's favourite flights and cancels single favourites, passing results to an
 * ObteRixSummaryView. The constructor's subscription reloads the list whenever a refresh event
 * arrives, and a screen can also call loadFavoriteFlights directly. Each request is built as a
 * parameter map, run through the presenter's own transformer and ResponseValidator, and tracked
 * with addSubscription. Responses reach the view only while one is attached.
 */
package flight.dynamics.presenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.rxbus.ObteRixRefulshModel;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.user.UserSession;
import obterix.ObteRixSummaryView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FavoriteFlightPresenter extends BaseRequestPresenter<ObteRixSummaryView> {
    /**
     * Registers for ObteRixRefulshModel through requestData; each one delivered reloads the
     * favourite list.
     */
    public FavoriteFlightPresenter() {
        requestData(ObteRixRefulshModel.class, obteRixRefulshModel -> onRefreshEvent(obteRixRefulshModel));
    }

    /**
     * The event's content is ignored, so every event triggers the same reload.
     */
    private void onRefreshEvent(ObteRixRefulshModel obteRixRefulshModel) throws Exception {
        loadFavoriteFlights();
    }

    public void loadFavoriteFlights() {
        // When not logged in, the request still goes out with an empty user_id.
        String userId = UserSession.isLogin()?UserSession.getUserInfo().getUserId():"";
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        // Asks for the first page (index 0) of at most 10 rows, and totalRows is sent empty.
        params.put("currentPage", "0");
        params.put("pageSize", "10");
        params.put("totalRows", "");
        addSubscription(ServiceApi.getInstance().queryFavFlightListVer6(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view, false) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        // The response arrives after the call has returned, so the view may be
                        // gone by then; in that case nothing is shown.
                        if (isViewAttached()) {
                            List<Map<String, Object>> list = JsonUtils.parseMapList(jsonObject.optString("ScheduledFavFlightList"));
                            view.showList(list);
                        }
                    }
                })
        );
    }

    public void cancelFavorite(Map<String, Object> flight) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "cancel");
        // Row keys flightDate, flightDep and flightArr become the request's date, org and dst, and
        // each value read from the row goes through toSafeString.
        params.put("date", StringUtils2.toSafeString(flight.get("flightDate")));
        params.put("org", StringUtils2.toSafeString(flight.get("flightDep")));
        params.put("dst", StringUtils2.toSafeString(flight.get("flightArr")));
        params.put("flightNO", StringUtils2.toSafeString(flight.get("flightNO")));
        params.put("userId", UserSession.getUserId());
        addSubscription(ServiceApi.getInstance().addOrCancelFavFlight(params).compose(this).filter(new ResponseValidator<>(view)).subscribeWith(new BaseObserver<JSONObject>(view) {
            @Override
            public void handleResult(JSONObject jsonObject) {
                if (isViewAttached()) {
                    // A successful cancel switches the view to its empty state, and the list is
                    // not reloaded here.
                    view.showEmptyState();
                }
            }
        }));
    }
}
