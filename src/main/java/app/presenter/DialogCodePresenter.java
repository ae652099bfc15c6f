/*
 * Presenter that sends an inspectionUpgrade request and forwards the response's code field to the
 * view through showDrateVelNo.
 */
package app.presenter;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.PromptType;
import app.upgrade4.DrateVelNoView;

import java.util.Map;

import org.json.JSONObject;

public class DialogCodePresenter extends BasePresenter2<DrateVelNoView> {

    public void requestDialogCode(Map<String, Object> params) {

        // The response passes through transformWithAllowedCodes with 04010001 and then the default
        // Flowable transformer. The observer is built with the view and PromptType.DIALOG, and
        // addSubscription registers it with the presenter.
        addSubscription(ServiceApi.getInstance().inspectionUpgrade(params)
                .compose(RxTransformers.transformWithAllowedCodes("04010001"))
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, PromptType.DIALOG) {
                    @Override
                    public void onNext(JSONObject response) {
                        // optString yields an empty string when code is absent, so the view always
                        // receives a non-null value.
                        String code = response.optString("code");
                        DialogCodePresenter.this.view.showDrateVelNo(code);
                    }
                }));
    }
}
