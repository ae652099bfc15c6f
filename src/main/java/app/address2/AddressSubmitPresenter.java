/*
 * Submits a parameter map built by the caller to the address-update endpoint and tells a
 * SpecialServiceView when it succeeds. Unlike AddressPresenter it adds no user or device fields,
 * so the caller must supply every field.
 */
package app.address2;

import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import app.service.view.SpecialServiceView;

import java.util.Map;

import org.json.JSONObject;

import app.api.ServiceApi;

public class AddressSubmitPresenter extends BasePresenter2<SpecialServiceView> {
    public void submitAddress(Map<String, Object> params) {
        // The map is passed on as given, and nothing here checks it.
        addSubscription(ServiceApi.getInstance().updateExtAddressInfo(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject json) {
                        // On success the screen hears it; the response body is not read.
                        view.showSpecialServiceSuccess();
                    }
                }));
    }
}
