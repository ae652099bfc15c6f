/*
 * Runs six calendar and low-price queries, each against a different ServiceApi endpoint, and sends
 * every result as a Map to the same view method, showTicketInfo. The view therefore cannot tell
 * which query produced a map unless it tracks that itself. Five queries serialize the whole reply
 * and parse it back into a map. queryRtCalendar parses only the nested "RT" value. Only
 * queryTrainCalendar applies responseTransformer; the others vary just in whether FlightType.NONE
 * is passed to the observer. No state is held between calls.
 */
package app.ticket.presenter;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;

import app.api.ServiceApi;
import app.input.TicketInfoView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;

import java.util.Map;

import org.json.JSONObject;

public class CalendarPresenter2 extends BasePresenter2<TicketInfoView> {

    @SuppressWarnings("unchecked")
    public void queryTrainCalendar(Map<String, Object> params) {
        // Calls the getTeamCalendar endpoint. It is the only query in this class that runs
        // responseTransformer before the default transformer.
        addSubscription(ServiceApi.getInstance().getTeamCalendar(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject object) {
                        // The instanceof test holds for any non-null JSONObject, so the
                        // instrumented toString produces the JSON text. parseMap then turns that
                        // text into a generic Map.
                        String json = object instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(object) : object.toString();
                        Map<String, Object> map = JsonUtils.parseMap(json);
                        view.showTicketInfo(map);
                    }
                }));
    }

    @SuppressWarnings("unchecked")
    public void queryFlightCalendar(Map<String, Object> params) {
        // Calls queryLowCalendar with FlightType.NONE, the same endpoint and observer setup that
        // PromotionPresenter.queryPromotion uses.
        addSubscription(ServiceApi.getInstance().queryLowCalendar(params)
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                    @Override
                    public void onNext(JSONObject object) {
                        String json = object instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(object) : object.toString();
                        Map<String, Object> map = JsonUtils.parseMap(json);
                        view.showTicketInfo(map);
                    }
                }));
    }

    @SuppressWarnings("unchecked")
    public void queryTicketCalendar(Map<String, Object> params) {
        // Uses the queryCalendar endpoint with the observer's default prompt settings.
        addSubscription(ServiceApi.getInstance().queryCalendar(params)
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject object) {
                        String json = object instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(object) : object.toString();
                        Map<String, Object> map = JsonUtils.parseMap(json);
                        view.showTicketInfo(map);
                    }
                }));
    }

    @SuppressWarnings("unchecked")
    public void queryMultiCalendar(Map<String, Object> params) {
        // Calls the endpoint named queryTrainCalendar. This class's own queryTrainCalendar method
        // uses getTeamCalendar instead.
        addSubscription(ServiceApi.getInstance().queryTrainCalendar(params)
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject object) {
                        String json = object instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(object) : object.toString();
                        Map<String, Object> map = JsonUtils.parseMap(json);
                        view.showTicketInfo(map);
                    }
                }));
    }

    @SuppressWarnings("unchecked")
    public void queryCalendarStatus(Map<String, Object> params) {
        // Calls searchOWlowPriceList and passes the whole reply to the view as a map.
        addSubscription(ServiceApi.getInstance().searchOWlowPriceList(params)
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                    @Override
                    public void onNext(JSONObject object) {
                        String json = object instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(object) : object.toString();
                        Map<String, Object> map = JsonUtils.parseMap(json);
                        view.showTicketInfo(map);
                    }
                }));
    }

    @SuppressWarnings("unchecked")
    public void queryRtCalendar(Map<String, Object> params) {
        // Calls searchRewardLowPriceList. Only the "RT" value is turned into the map, not the full
        // reply, which differs from the other five queries.
        addSubscription(ServiceApi.getInstance().searchRewardLowPriceList(params)
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                    @Override
                    public void onNext(JSONObject object) {
                        Map<String, Object> map = JsonUtils.parseMap(object.optString("RT"));
                        view.showTicketInfo(map);
                    }
                }));
    }
}
