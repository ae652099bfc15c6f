/*
 * Fetches flight status tracking for parameters the caller supplies and hands the parsed info rows
 * to an ObteRixTabView.
 */
package flight.dynamics.presenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import obterix.ObteRixTabView;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FlightInfoPresenter extends BaseRequestPresenter<ObteRixTabView> {
    /**
     * The caller's map is sent unchanged. Once the response passes ResponseValidator and a view is
     * attached, its info array is parsed into row maps for showFlightStatus.
     */
    public void loadFlightInfo(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().queryFltStatusTracking(params).compose(this).filter(new ResponseValidator<>(view)).subscribeWith(new BaseObserver<JSONObject>(view) {
            @Override
            public void handleResult(JSONObject jsonObject) {
                if (isViewAttached()) {
                    List<Map<String, Object>> list = JsonUtils.parseMapList(jsonObject.optString("info"));
                    view.showFlightStatus(list);
                }
            }
        }));
    }
}
