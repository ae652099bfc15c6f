/*
 * Fetches data from the same queryLowCalendar endpoint as CalendarPresenter2.queryFlightCalendar
 * and shows it as a map on a MapFlagView, along with the caller's isFlight flag.
 */
package app.ticket.presenter;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;

import app.api.ServiceApi;
import app.input.MapFlagView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;

import java.util.Map;

import org.json.JSONObject;

public class PromotionPresenter extends BasePresenter2<MapFlagView> {

    @SuppressWarnings("unchecked")
    public void queryPromotion(Map<String, Object> params, final boolean isFlight) {

        addSubscription(ServiceApi.getInstance().queryLowCalendar(params)
            .compose(RxTransformers.defaultFlowableTransformer())
            .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                @Override
                public void onNext(JSONObject object) {
                    // The whole reply is serialized and parsed into a generic Map. isFlight is
                    // passed through so the view knows which mode asked for it.
                    String json = object instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(object) : object.toString();
                    Map<String, Object> map = JsonUtils.parseMap(json);
                    view.showMapFlag(map, isFlight);
                }
            }));
    }
}
