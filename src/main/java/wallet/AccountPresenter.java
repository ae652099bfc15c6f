/*
 * Sends one of two wallet account requests and, on success, shows a prompt. Both methods run their
 * ServiceApi call through the response and flowable transformers and register the subscription
 * with addSubscription. Both subscribe an ApiObserver with PromptType.DIALOG. The prompt text is
 * the accountId from the caller's own parameters, never anything from the response.
 */
package wallet;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.PromptType;
import app.wallet.view.WalletPromptView;

import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.util.Map;

import org.json.JSONObject;

public class AccountPresenter extends BasePresenter2<WalletPromptView> {

    /**
     * Calls doRegisterCredit; the response body is not read.
     */
    public void loadAccountInfo(final Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().doRegisterCredit(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, PromptType.DIALOG) {

                    @Override
                    public void onNext(JSONObject object) {
                        view.showPrompt(StringUtils2.toSafeString(params.get("accountId")));
                    }
                }));

    }

    /**
     * Same flow as loadAccountInfo, but it calls doSetStatus.
     */
    public void loadAccountDetail(final Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().doSetStatus(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, PromptType.DIALOG) {

                    @Override
                    public void onNext(JSONObject object) {
                        view.showPrompt(StringUtils2.toSafeString(params.get("accountId")));
                    }
                }));

    }
}
