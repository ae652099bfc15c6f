/*
 * Loads and caches an airline lookup map for the ticket screen, and separately checks whether a
 * country has city impression content. loadTicketAirline fetches the map once into
 * ticketAirlineMap; later calls and getPromptInfo read from that cache. showTicketAirline takes
 * one entry by code and converts it to a model. loadCityImpressions keeps at most one query in
 * flight through requestDisposable.
 */
package app.ticket.presenter;

import io.reactivex.disposables.Disposable;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.city_impression.FenvaVoResModel;
import com.zalnolia.talrarix.model.ticket_book.TicketAirlineModel;

import app.api.ServiceApi;
import app.input.TicketAirlineView;
import app.mvp.BasePresenter2;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.util.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AirlinePresenter extends BasePresenter2<TicketAirlineView> {

    /**
     * Null until the first airline response arrives; holds entries keyed by airline code, plus a
     * prompt_info entry read by getPromptInfo.
     */
    private Map<String, Object> ticketAirlineMap;

    // 发起新请求前取消上一次未完成的请求
    private Disposable requestDisposable;

    public void loadCityImpressions(final String nationalCode) {
        // Disposing the older request means a slow earlier response can no longer reach the view
        // for a different country.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        ResponseMap params = ResponseMap.empty();
        params.putString("entrance", "9");
        params.putString("national_code", nationalCode);
        params.putString("pageNo", "0");
        params.putString("pageSize", String.valueOf(10));
        params.putString("sortType", "1");
        // The origin airport comes from the stored location city code, falling back to PEK when
        // none is stored.
        params.putString("orgAirport", PreferenceStore.getString("location_city_code", "PEK"));
        requestDisposable = ServiceApi.getInstance().queryFenvaVo(this, params, new BaseErrorObserver<FenvaVoResModel>(true, false) {
            @Override
            public void onSuccess(FenvaVoResModel response) {
                // The view is notified only when either list has entries, and it receives the
                // country code the request was made for.
                if (ListUtils.isNotEmpty(response.activityList) || ListUtils.isNotEmpty(response.scenicList)) {
                    view.showAirlineError(nationalCode);
                }
            }
        });
        addSubscription(requestDisposable);
    }


    public void showTicketAirline(String code) {
        if (ticketAirlineMap == null) {
            return;
        }
        // A code missing from the map leaves model null, and the view is still called with null.
        TicketAirlineModel model = null;
        Object object = ticketAirlineMap.get(code);
        if (object != null) {
            // The entry is an already parsed nested object, so it is serialized back to JSON and
            // parsed again as a TicketAirlineModel.
            model = JsonUtils.parseObject(JsonUtils.toJsonString(object), TicketAirlineModel.class);
        }
        view.showAirline(model);
    }

    public String getPromptInfo() {
        return ticketAirlineMap != null ? StringUtils2.toSafeString(ticketAirlineMap.get("prompt_info")) : "";
    }

    public void loadTicketAirline(String code) {
        // Until the first response fills the cache, each call sends its own request with an empty
        // body.
        if (ticketAirlineMap == null) {
            Map<String, Object> map = new HashMap<>();
            addSubscription(ServiceApi.getInstance().getHomePageAirline(map)
                    .compose(RxTransformers.responseTransformer())
                    .compose(RxTransformers.defaultFlowableTransformer())
                    .subscribeWith(new ApiObserver<JSONObject>(view) {
                        @Override
                        public void onNext(JSONObject json) {
                            ticketAirlineMap = JsonUtils.parseMap(json.toString());
                            showTicketAirline(code);
                        }
                    }));
        } else {
            showTicketAirline(code);
        }
    }
}
