/*
 * Calls doPswdVerifyUrl with the caller's parameters and maps the whole response onto a
 * WalletResponseModel for showResponse. Unlike AccountResponsePresenter, it adds no accountId.
 */
package wallet;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.wallet.WalletResponseModel;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.wallet.view.WalletResponseView;

import java.util.Map;

import org.json.JSONObject;

public class WalletResponsePresenter extends BasePresenter2<WalletResponseView> {

    public void loadWalletResponse(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().doPswdVerifyUrl(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject object) {
                        // The response is turned into a string through the instrumentation
                        // helper's toString before JsonUtils parses it.
                        WalletResponseModel responseModel = JsonUtils.parseObject(!(object instanceof JSONObject) ? object.toString()
                                : NBSJSONObjectInstrumentation.toString(object), WalletResponseModel.class);
                        // There is no null check, so the view receives whatever JsonUtils returns.
                        view.showResponse(responseModel);
                    }
                }));

    }
}
