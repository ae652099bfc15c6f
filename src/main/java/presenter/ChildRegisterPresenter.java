/*
 * Sends the caller's parameters to handleUsedPhone through the response and default transformers;
 * for each reply it copies phoneRegister into that same map and passes the map to showInfo.
 */
package presenter;

import java.util.Map;

import org.json.JSONObject;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import talvevio.view.TalveVioInfoView;

/**
 * 儿童会员注册第一步: checks the phone and its SMS code (doUsedPhone), then hands the filled map on.
 */
public class ChildRegisterPresenter extends BasePresenter2<TalveVioInfoView> {

    public void checkVerifyCode(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().handleUsedPhone(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // The map is changed in place, so the caller's map also gains
                        // phoneRegister; a missing key yields optString's default.
                        params.put("phoneRegister", jsonObject.optString("phoneRegister"));
                        view.showInfo(params);
                    }
                })
        );
    }
}
