/*
 * Adds or re-queries passengers through ServiceApi and notifies a PassengerListView when a call
 * succeeds. Each method chains the API call through responseTransformer and
 * defaultFlowableTransformer into an ApiObserver bound to the view and registers it with
 * addSubscription. Neither success handler reads the JSON response.
 */
package app.ticket.presenter;

import com.zalnolia.talrarix.model.PassengerModel;

import app.input.PassengerListView;

import app.mvp.BasePresenter2;

import app.api.ServiceApi;

import app.network.rx.RxTransformers;

import app.observer.ApiObserver;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PassengerSubmitPresenter extends BasePresenter2<PassengerListView> {

    /**
     * Adds passengers from reqMap; on success only the view's showPassengerLoading is called, with
     * no data taken from the response.
     */
    public void submitPassengers(Map<String, Object> reqMap) {
        addSubscription(ServiceApi.getInstance()
                .addNewPassengers(reqMap)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        PassengerSubmitPresenter.this.view.showPassengerLoading();
                    }
                }));
    }

    /**
     * Queries passengers with reqMap, and on success shows the caller's own passengers list rather
     * than anything parsed from the response.
     */
    public void submitPassengersWithList(Map<String, Object> reqMap, List<PassengerModel> passengers) {
        addSubscription(ServiceApi.getInstance()
                .queryNewUnloginPassengers(reqMap)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        PassengerSubmitPresenter.this.view.showPassengers(passengers);
                    }
                }));
    }

}
