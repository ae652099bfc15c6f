/*
 * Two wallet requests for a WalletOperationView. doSetStatus reports success without data.
 * getPswdResetUrl returns a redirect URL, which reaches showOperationMessage, or an empty string
 * when the key is missing.
 */
package wallet;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.wallet.view.WalletOperationView;

import java.util.Map;

import org.json.JSONObject;

public class NoticePresenter extends BasePresenter2<WalletOperationView> {

    /**
     * The response body is not read; only an emission reaching onNext triggers
     * showOperationSuccess.
     */
    public void loadSuccessNotice(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().doSetStatus(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject object) {
                        view.showOperationSuccess();
                    }
                }));

    }

    /**
     * The reset URL comes from the redirectUrl field.
     */
    public void loadRedirectNotice(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().getPswdResetUrl(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject object) {
                        view.showOperationMessage(object.optString("redirectUrl"));
                    }
                }));


    }
}
