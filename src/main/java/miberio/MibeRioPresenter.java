/*
 * Requests delay information with caller-supplied parameters and passes the "delayinfo" field,
 * parsed into a list of maps, to the travel view. Responses are filtered by a ResponseValidator
 * built from the view, this presenter and a table of error codes to ignore. Error codes routed
 * back to onErrorCode show the response's "msg" text on the view.
 */
package miberio;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.travel.list.TravelDataView;

import com.zalnolia.talrarix.common.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MibeRioPresenter extends BaseRequestPresenter<TravelDataView> {

    /**
     * Each key is the same code as its value; the constructor fills in one code, and the map is
     * handed to the ResponseValidator in loadDelayInfo.
     */
    private Map<String, String> ignoredCodes = new HashMap<>();

    public MibeRioPresenter() {
        ignoredCodes.put("01610020", "01610020");
    }

    public void loadDelayInfo(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().checkMibeRio(params)
                .compose(this)
                .filter(new ResponseValidator<JSONObject>(view, this, ignoredCodes))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject result) {
                        // The view can be detached by the time the response arrives, and results
                        // are dropped in that case.
                        if (isViewAttached()) {
                            view.showTravelItems(JsonUtils.parseMapList(result.optString("delayinfo")));
                        }
                    }
                }));
    }

    @Override
    public void onErrorCode(String errorCode, JSONObject errorJson) {
        if (isViewAttached()) {
            view.showRegisterNumber(errorJson.optString("msg"));
        }

    }
}
