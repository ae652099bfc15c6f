/*
 * Looks up service-class credit rates for one flight and shows the parsed sub-class list together
 * with the tipsClassical text. The constructor registers a code in the shared headers map, which
 * is handed to the ResponseValidator along with an error listener. That listener reacts only to
 * the same code. The observer renders only when the response code counts as success.
 */
package app.flight.mileage;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.fenmetro.FenmeTroView;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;

import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.FenmeTroResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ServiceClassPresenter extends BaseRequestPresenter<FenmeTroView> {

    public ServiceClassPresenter() {
        // Key and value are the same code. Because it is registered here, before any query, every
        // request from this presenter passes it to the validator.
        headers.put("04011114", "04011114");
    }

    public void queryServiceClass(String origin
            , String destination
            , String flightDate
            , String flightNo
            , String primaryTierName
            , String classCode) {
        // Six fields, one per argument; each key, including the FlightNO spelling, is sent exactly
        // as written.
        Map<String, Object> params = new HashMap<>();
        params.put("Origination", origin);
        params.put("Destination", destination);
        params.put("ServiceClass", classCode);
        params.put("PrimaryTierName", primaryTierName);
        params.put("FlightDate", flightDate);
        params.put("FlightNO", flightNo);

        addSubscription(ServiceApi.getInstance().queryCreditRate(params)
                .compose(this).filter(new ResponseValidator<>(view
                        , new ResponseValidator.ErrorListener() {
                    @Override
                    public void onErrorCode(String code, JSONObject json) {
                        if (isViewAttached()) {
                            // Only this code is handled: the server's msg text is shown in a
                            // simple dialog, then showLoading(true) is called on the view. Any
                            // other code falls through with no action here.
                            switch (code) {
                                case "04011114":
                                    String msg = json.optString("msg");
                                    DialogUtils.showSimpleDialog(view.getActivity3(), msg);
                                    view.showLoading(true);
                                    break;
                            }
                        }
                    }
                }, headers))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject data) {
                        // The code is checked again after validation; the view is updated only
                        // when it is a success code and the view is still attached.
                        if (isViewAttached() && ResponseUtils.isSuccessCode(data.optString("code"))) {
                            view.showFenmeTro(JsonUtils.parseArrayList(data.optString("subClassList"), FenmeTroResult.class)
                                    , data.optString("tipsClassical"));
                        }
                    }
                }));
    }
}
