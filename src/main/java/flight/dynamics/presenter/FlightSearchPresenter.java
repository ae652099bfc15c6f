/*
 * Searches flights for a date, either by flight number or by departure and arrival, and toggles a
 * flight's favourite state, reporting to an ObteRixPageView. loadFlights picks the search path
 * from the bean's type and fills the shared parameters before handing them to one of the two
 * loaders. Both loaders parse the flights array and show it only when it is non-empty.
 */
package flight.dynamics.presenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ObteRixModel;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.user.UserSession;
import obterix.ObteRixPageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FlightSearchPresenter extends BaseRequestPresenter<ObteRixPageView> {
    public void setFavoriteState(Map<String, Object> flight, String date, int position) {
        Map<String, Object> params = new HashMap<>();
        // A current isFav of "1" asks the server to cancel, and any other value, including a
        // missing key, asks it to add.
        params.put("type", "1".equals(StringUtils2.toSafeString(flight.get("isFav"))) ? "cancel" : "add");
        params.put("date", date);
        params.put("org", StringUtils2.toSafeString(flight.get("flightDep")));
        params.put("dst", StringUtils2.toSafeString(flight.get("flightArr")));
        params.put("flightNO", StringUtils2.toSafeString(flight.get("flightNO")));
        addSubscription(ServiceApi.getInstance().addOrCancelFavFlight(params).compose(this).filter(new ResponseValidator<>(view)).subscribeWith(new BaseObserver<JSONObject>(view) {
            @Override
            public void handleResult(JSONObject jsonObject) {
                if (isViewAttached()) {
                    // The row position and the isFav value from the response are passed to
                    // onPageFailed.
                    view.onPageFailed(position, jsonObject.optString("isFav"));
                }
            }
        }));
    }

    public void loadFlights(ObteRixModel.ObteRixBean bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("date", bean.getDate());
        // user_id is added only when logged in; otherwise the key is absent.
        if (UserSession.isLogin()) {
            params.put("user_id", UserSession.getUserInfo().getUserId());
        }
        // Type 0 searches by carrier code and flight number, and every other type searches by
        // origin and destination.
        if(bean.getType()==0){
            params.put("companyCode", bean.getCompanyId());
            params.put("flightNO", bean.getFlightNum());
            loadFlightsByNumber(params);
        }else{
            params.put("org", bean.getOrg());
            params.put("dst", bean.getDst());
            loadFlightsByRoute(params);
        }
    }

    public void loadFlightsByNumber(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().queryFlightByFlightNo(params)
                .compose(this).filter(new ResponseValidator<>(view)).subscribeWith(new BaseObserver<JSONObject>(view, false) {
            @Override
            public void handleResult(JSONObject jsonObject) {
                if (isViewAttached()) {
                    List<Map<String, Object>> list = JsonUtils.parseMapList(jsonObject.optString("flights"));
                    // A null or empty list returns without calling the view, so the page keeps its
                    // previous content.
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    view.showPage(list);
                }
            }
        }));
    }
    public void loadFlightsByRoute(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().queryFlightByDepArr(params)
                .compose(this).filter(new ResponseValidator<>(view)).subscribeWith(new BaseObserver<JSONObject>(view, false) {
            @Override
            public void handleResult(JSONObject jsonObject) {
                if (isViewAttached()) {
                    List<Map<String, Object>> list = JsonUtils.parseMapList(jsonObject.optString("flights"));
                    // Applies the same empty-result rule as the flight-number search.
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    view.showPage(list);
                }
            }
        }));
    }
}
