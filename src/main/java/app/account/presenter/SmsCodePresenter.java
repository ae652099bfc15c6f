/*
 * Sends the caller's parameters to ServiceApi.bindMobile. When a reply is emitted, it passes the
 * phone value from those same parameters to the view's showError without reading the reply JSON.
 */
package app.account.presenter;

import app.api.ServiceApi;
import app.contract.view.ErrorView2;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import com.zalnolia.talrarix.common.utils.ObjectUtils;

import org.json.JSONObject;

import java.util.Map;

public class SmsCodePresenter extends BasePresenter2<ErrorView2> {

    public void requestSmsCode(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().bindMobile(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject json) {
                        // The phone comes from the request map rather than the reply and is
                        // converted with ObjectUtils.toSafeString.
                        view.showError(ObjectUtils.toSafeString(params.get("phone")));
                    }
                })
        );
    }
}
