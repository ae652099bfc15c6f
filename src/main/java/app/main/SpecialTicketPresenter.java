package app.main;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import com.talrarix.base.model.common.HomeFlightModel;
import com.zalnolia.talrarix.common.utils.JsonUtils;

import contract.FlightListView;

import java.util.Map;

import org.json.JSONObject;

/**
 * Queries the special-price tickets from a start airport (optionally via a transfer airport and to
 * a destination) and shows the flights of the reply's "result" list.
 */
public class SpecialTicketPresenter extends BasePresenter2<FlightListView> {
    public void queryFlights(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().querySpecialTicket(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject json) {
                        view.showFlightList(JsonUtils.parseArrayList(json.optString("result"), HomeFlightModel.class));
                    }
                }));
    }
}
