/*
 * Sends passenger requests through ServiceApi and reports the results to a PassengerView. Both
 * methods build the same pipeline: the API call, then responseTransformer and
 * defaultFlowableTransformer, then an ApiObserver bound to the view, and the result is registered
 * with addSubscription. The realAge argument is not added to any request; it is only captured for
 * use in the success callback.
 */
package app.ticket.presenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.PassengerModel;

import app.mvp.BasePresenter2;

import app.input.PassengerView;

import app.api.ServiceApi;

import app.network.rx.RxTransformers;

import app.observer.ApiObserver;

import java.util.Map;

import org.json.JSONObject;

public class PassengerAgePresenter extends BasePresenter2<PassengerView> {

    /**
     * Edits a passenger, and on success parses the passengerInfo field of the response into a
     * PassengerModel, sets realAge on it and shows it.
     */
    public void loadRealAge(Map<String, Object> reqMap, int realAge) {
        addSubscription(ServiceApi.getInstance()
                .editPassengers(reqMap)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        PassengerModel model = JsonUtils.parseObject(jsonObject.optString("passengerInfo"), PassengerModel.class);
                        model.setRealAge(realAge);
                        PassengerAgePresenter.this.view.showPassenger(model);
                    }
                }));
    }

    /**
     * Runs the unlogged passenger query but ignores the response body; on success the view gets
     * back the caller's own request map and realAge.
     */
    public void queryPassengers(Map<String, Object> reqMap, int realAge) {
        addSubscription(ServiceApi.getInstance()
                .queryNewUnloginPassengers(reqMap)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        PassengerAgePresenter.this.view.showPassengerMap(reqMap, realAge);
                    }
                }));
    }

}
