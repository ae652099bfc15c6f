/*
 * Submits a member-identification form: submitForm sends the caller's map to
 * ServiceApi.insertMemberIdentify and applies the two shared Rx transformers. On each emitted
 * JSONObject it asks the RefreshView to refresh.
 */
package app.account.presenter;

import app.api.ServiceApi;
import app.contract.view.RefreshView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import org.json.JSONObject;

import java.util.Map;

public class FormSubmitPresenter extends BasePresenter2<RefreshView> {

    /**
     * submit form to receive {JsonObject}
     */
    public void submitForm(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().insertMemberIdentify(params)
                .compose(RxTransformers.simpleResponseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject json) {
                        // The reply body is not read; only its arrival triggers the refresh.
                        view.refreshView();
                    }
                })
        );
    }
}
