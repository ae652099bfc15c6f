package app.garretra;

import app.api.ServiceApi;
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
    /**
     * The status request carries only the register number.
     */
    private Map<String, Object> buildRegisterParams(String registerNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("register_number", registerNumber);
        return map;
    }

    // Any status other than "3" is turned into an error so that the request is retried
    private static n50.a_2 parseRegisterStatus(JSONObject json) throws Exception {
        return "3".equals(json.optString("register_status")) ?
                n30.f_2.G(json) : n30.f_2.x(new m2.a_2(json.optString("msg")));
    }

    /**
     * Every failure gets the same fixed 10-second value; the throwable itself is not inspected.
     */
    private static n50.a_2 retryDelay(Throwable throwable) throws Exception {
        return n30.f_2.Z(10L, TimeUnit.SECONDS);
    }

    private static n50.a_2 retryOnError(n30.f_2<Throwable> flowable) throws Exception {
        // Every throwable is answered with the same delay; no error type is filtered out here.
        return flowable.A(throwable -> retryDelay(throwable));
    }

    private void openRegisterResult(String message) {
        view.showFailure(message);
    }

    /**
     * Steps run in order: response check, status check, then the retry wiring. Errors that reach
     * the observer go to showFailure through openRegisterResult.
     */
    public void loadTotalNum(String registerNumber) {
        addSubscription(ServiceApi.getInstance().queryOrderStatusByOrderNo(buildRegisterParams(registerNumber))
                .h(RxTransformers.responseTransformer())
                .h(RxTransformers.defaultSingleTransformer())
                .A(json -> parseRegisterStatus(json))
                .Q(throwableFlowable -> retryOnError(throwableFlowable))
                .c(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // totalNum is passed as text; an absent field becomes an empty string.
                        view.showNotice(jsonObject.optString("totalNum"));
                    }
                }.withErrorCallback(message -> openRegisterResult(message))));
    }
}
