/*
 * Fetches round-trip data from two endpoints, a calendar query and a reward low-price list, and
 * shows either result through the same showTicketData call. Both read the RT object from the
 * response into a map.
 */
package app.ticket.presenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;

import app.api.ServiceApi;
import app.input.TicketDataView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;

import java.util.Map;

import org.json.JSONObject;

public class RtPresenter extends BasePresenter2<TicketDataView> {
    public void queryRtInfo(Map<String, Object> bodyMap) {
        // No responseTransformer is applied to either request; the RT field is read straight from
        // the body, and both use FlightType.NONE.
        addSubscription(ServiceApi.getInstance().getTwoRtCalendar(bodyMap)
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                    @Override
                    public void onNext(JSONObject json) {
                        Map<String, Object> map = JsonUtils.parseMap(json.optString("RT"));
                        view.showTicketData(map);
                    }
                }));
    }

    public void queryRtDetail(Map<String, Object> bodyMap) {
        addSubscription(ServiceApi.getInstance().searchRewardLowPriceList(bodyMap)
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                    @Override
                    public void onNext(JSONObject json) {
                        // The parsing matches queryRtInfo, so the view cannot tell which request
                        // produced the map.
                        Map<String, Object> map = JsonUtils.parseMap(json.optString("RT"));
                        view.showTicketData(map);
                    }
                }));
    }
}
