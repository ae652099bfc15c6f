/*
 * Sends the card check parameters through ServiceApi, passes the response through the
 * simple-response and default flowable transformers, and handles it in an ApiObserver bound to the
 * view. Only onNext is overridden here, and each answer it gets ends in exactly one of two view
 * calls.
 */
package w10;

import org.json.JSONObject;

import java.util.Map;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.PromptType;
import v10.ValidBankUpgradeView;

public class ValidBankUpgradePresenter extends BasePresenter2<ValidBankUpgradeView> {

    /**
     * Checks the bank card against the member's identity: navigateToTicketNo on a success code,
     * otherwise the server's msg in a dialog.
     */
    public void submitBankValidation(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().checkBankCard(params)
                .compose(RxTransformers.simpleResponseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        if (ResponseUtils.isSuccessCode(jsonObject.optString("code"))) {
                            view.navigateToTicketNo();
                        } else {
                            // optString returns an empty string when msg is absent, so
                            // showTipDialog is still called, with that empty text.
                            view.showTipDialog(PromptType.DIALOG, jsonObject.optString("msg"));
                        }
                    }
                }));
    }
}
