/*
 * Fetches the step price for a baggage service using the first segment in SpecialServiceCache and
 * shows the parsed price through a GarreTraPriceView. The request passes through the presenter's
 * own transformer and a ResponseValidator filter before it reaches the observer.
 */
package app.garretra;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.user.SpecialServiceCache;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;

import garretra.view.GarreTraPriceView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GarreTraPricePresenter extends BaseRequestPresenter<GarreTraPriceView> {
    private Map<String, Object> buildPassengerParams() {
        Map<String, Object> map = new HashMap<>();
        // Any exception here, such as an empty cache, is swallowed; keys put before the failure
        // stay in the map, and the request is still sent with whatever the map holds.
        try {
            SpecialServiceInfoModel infoModel = SpecialServiceCache.getInstance().getServiceInfos().get(0);
            map.put("ticketNo", infoModel.ticket_num);
            map.put("carrFlightNo", infoModel.getFlightNum());
            map.put("departDate", infoModel.departure_date);
            map.put("departCityCode", infoModel.departure_code);
            map.put("arriCityCode", infoModel.arrive_code);
            map.put("trvlName", infoModel.getPassengerName());
            map.put("serviceClass", infoModel.cabin);
            map.put("departTime", infoModel.departure_time);
        } catch (Exception e) {
        }
        return map;
    }

    public void loadGarreTraPrice(String tag) {
        addSubscription(ServiceApi.getInstance()
                .getBaggageStepPrice(buildPassengerParams())
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view, "", tag) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        // The whole response object is parsed into the price model.
                        GarreTraPriceModel priceModel = JsonUtils.parseObject(jsonObject.toString(), GarreTraPriceModel.class);
                        view.showPrice(priceModel);
                    }
                }));
    }
}
