/*
 * Requests one page of airport information and passes it to an ObteRixAirportView as an
 * ObteRixAirportModel.
 */
package flight.dynamics.presenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.talrarix.elder.common.model.flight_dynamics.ObteRixAirportModel;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import obterix.ObteRixAirportView;

import java.util.Map;

import org.json.JSONObject;

public class ObteRixAirportPresenter extends BaseRequestPresenter<ObteRixAirportView> {
    public void loadAirportPage(Map<String, Object> param, int pageIndex, int pageSize) {
        // Writes the page number and size into the caller's map, so that map keeps these keys
        // after the call.
        param.put("pageNo", String.valueOf(pageIndex));
        param.put("pageSize", String.valueOf(pageSize));
        addSubscription(ServiceApi.getInstance().airportFavorableInfos(param)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            // The whole response object is serialised back to text and mapped onto
                            // ObteRixAirportModel, rather than read from a single key.
                            view.showAirportDynamics(JsonUtils.parseObject(jsonObject.toString(), ObteRixAirportModel.class));
                        }
                    }
                })
        );
    }
}
