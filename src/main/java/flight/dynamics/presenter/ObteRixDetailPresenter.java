/*
 * Loads one flight's detail rows and toggles its favourite state for an ObteRixSearchView.
 * loadFlightDetail chooses among three endpoints from the favourite flag and the flight's code,
 * and each gets the same base parameters plus branch-specific identifiers. All three responses
 * flow through one observer that reads scheduledFlightDetail. toggleFavorite flips the state given
 * by the row's isFav field and reports the isFav value that comes back.
 */
package flight.dynamics.presenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ObteRixModel;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import io.reactivex.disposables.Disposable;
import app.network.rx.BaseRequestPresenter;
import app.user.UserSession;
import obterix.ObteRixSearchView;
import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ObteRixDetailPresenter extends BaseRequestPresenter<ObteRixSearchView> {
    public void toggleFavorite(Map<String, Object> flight, String flightDate) {
        Map<String, Object> params = new HashMap<>();
        // Only isFav "1" counts as a favourite, and anything else, or no value, leads to an add
        // request.
        boolean isFavorite = "1".equals(StringUtils2.toSafeString(flight.get("isFav")));
        params.put("type", isFavorite ? "cancel" : "add");
        params.put("date", flightDate);
        params.put("userId", UserSession.getUserId());
        params.put("org", StringUtils2.toSafeString(flight.get("flightDep")));
        params.put("dst", StringUtils2.toSafeString(flight.get("flightArr")));
        params.put("flightNO", StringUtils2.toSafeString(flight.get("flightNO")));
        addSubscription(ServiceApi.getInstance().addOrCancelFavFlight(params).compose(this).filter(new ResponseValidator<>(view)).subscribeWith(new BaseObserver<JSONObject>(view) {
            @Override
            public void handleResult(JSONObject jsonObject) {
                if (isViewAttached()) {
                    // The response's isFav value is passed through showErrorMessage.
                    view.showErrorMessage(jsonObject.optString("isFav"));
                }
            }
        }));
    }

    public void loadFlightDetail(ObteRixModel.ObteRixBean flight, String isFav, boolean needTab) {
        Map<String, Object> params = new HashMap<>();
        // user_id is taken from getUserId whether or not a user is logged in.
        params.put("user_id", UserSession.getUserId());
        params.put("date", flight.getDate());
        params.put("isStopOver", TextHelper.emptyIfBlank(flight.getIsStopOver()));
        params.put("flightId", TextHelper.emptyIfBlank(flight.getFlightId()));
        Flowable observable;
        // Favourites are checked first and go to the favourite-detail endpoint, with the full code
        // (carrier plus number) as flightNO.
        if ("1".equals(isFav)) {
            params.put("flightNO", flight.getCompanyId() + flight.getFlightNum());
            params.put("org", flight.getOrg());
            params.put("dst", flight.getDst());
            observable = ServiceApi.getInstance().queryFavFlightDetailVer6(params);
        } else if ((flight.getCompanyId() + flight.getFlightNum()).startsWith("CA")) {
            params.put("flightNO", flight.getCompanyId() + flight.getFlightNum());
            params.put("org", flight.getOrg());
            params.put("dst", flight.getDst());
            observable = ServiceApi.getInstance().queryFlightDetail(params);
        } else {
            // Without a carrier id, the first two characters of the flight number are taken as the
            // carrier: MU5101 becomes companyCode MU and flightNO 5101. A number shorter than two
            // characters throws here.
            if (TextHelper.isBlankOrNull(flight.getCompanyId())) {
                params.put("companyCode", flight.getFlightNum().substring(0, 2));
                params.put("flightNO", flight.getFlightNum().substring(2, flight.getFlightNum().length()));
            } else {
                params.put("companyCode", flight.getCompanyId());
                params.put("flightNO", flight.getFlightNum());
            }
            observable = ServiceApi.getInstance().queryFlightFifoVer6(params);
        }
        // The raw Flowable type makes subscribeWith return an untyped value, hence the cast to
        // Disposable.
        addSubscription((Disposable) observable
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view, false) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            if (isViewAttached()) {
                                // needTab is forwarded unchanged together with the parsed rows.
                                view.showObteRixList(
                                        JsonUtils.parseMapList(jsonObject.optString("scheduledFlightDetail")),
                                        needTab);
                            }
                        }
                    }
                })
        );
    }
}
