/*
 * Polls the status of a registration until the server reports status 3, then shows its totalNum
 * through a GarreTraTipView. Any other status becomes an error, and retryWhen turns every error
 * into a ten-second wait followed by a fresh request, so polling continues for as long as the
 * subscription lives. Messages the observer would show as toasts go to the view's showFailure
 * instead.
 */
package app.garretra;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;

import app.api.ServiceApi;
import app.error.ApiException;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;

import garretra.view.GarreTraTipView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class RegisterNumberPresenter extends BasePresenter2<GarreTraTipView> {
    private Map<String, Object> buildRegisterParams(String registerNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("register_number", registerNumber);
        return map;
    }

    // Any status other than "3" is turned into an error so that the request is retried
    private static Publisher<JSONObject> parseRegisterStatus(JSONObject json) throws Exception {
        return "3".equals(json.optString("register_status")) ?
                Flowable.just(json) : Flowable.error(new ApiException(json.optString("msg")));
    }

    /**
     * The error is ignored; every retry waits the same fixed ten seconds.
     */
    private static Publisher retryDelay(Throwable throwable) throws Exception {
        return Flowable.timer(10L, TimeUnit.SECONDS);
    }

    private static Publisher retryOnError(Flowable<Throwable> flowable) throws Exception {
        // Each error maps to a timer whose single emission triggers a resubscription. Because this
        // stream never completes or errors, retries have no limit, and network errors are retried
        // the same way as status mismatches.
        return flowable.flatMap(throwable -> retryDelay(throwable));
    }

    private void openRegisterResult(String message) {
        view.showFailure(message);
    }

    public void loadTotalNum(String registerNumber) {
        addSubscription(ServiceApi.getInstance().queryOrderStatusByOrderNo(buildRegisterParams(registerNumber))
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .flatMap(json -> parseRegisterStatus(json))
                .retryWhen(throwableFlowable -> retryOnError(throwableFlowable))
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // Reached only for a status-3 reply.
                        view.showNotice(jsonObject.optString("totalNum"));
                    }
                }.setToastCallback(message -> openRegisterResult(message))));
    }
}
