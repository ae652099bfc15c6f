/*
 * Sends a credential parameter map to the card info query. On each successful response it builds a
 * ValideModel from the map's name and credentialNum entries plus the response's age. It attaches
 * the map to that model and passes the model to the view's onModelReady.
 */
package identity.auth;

import app.api.ServiceApi;
import contract.ModelReadyListener;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.common.ValideModel;

import java.util.Map;

import org.json.JSONObject;

public class CredentialValidatePresenter extends BasePresenter2<ModelReadyListener> {

    public void validateCredential(final Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().queryCardInfoNew(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        String enNum = StringUtils2.toSafeString(params.get("credentialNum"));
                        String enName = StringUtils2.toSafeString(params.get("name"));
                        // Writes into the caller's own map, so the same map, now holding a
                        // username key, is what setMapInfo attaches and what the caller sees
                        // afterwards.
                        params.put("username", enName);
                        ValideModel model = new ValideModel(enName, enNum, "", jsonObject.optString("age"));
                        model.setMapInfo(params);
                        getView().onModelReady(model);
                    }
                }));
    }
}
