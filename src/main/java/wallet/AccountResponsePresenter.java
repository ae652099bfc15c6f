/*
 * Calls doRecharge with the caller's parameters. On success it parses the whole response into a
 * WalletResponseModel, stamps it with the request's accountId and passes it to showResult.
 */
package wallet;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.wallet.view.WalletResultView;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.wallet.WalletResponseModel;

import java.util.Map;

import org.json.JSONObject;

public class AccountResponsePresenter extends BasePresenter2<WalletResultView> {

    public void loadAccountResponse(final Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().doRecharge(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject object) {
                        // The response is turned into a string through the instrumentation helper,
                        // and JsonUtils then maps it onto the model.
                        WalletResponseModel roomModel = JsonUtils.parseObject(!(object instanceof JSONObject) ? object.toString()
                                : NBSJSONObjectInstrumentation.toString(object), WalletResponseModel.class);
                        // accountId is assigned after parsing, so the request's value replaces any
                        // value in the response.
                        roomModel.accountId = StringUtils2.toSafeString(params.get("accountId"));
                        view.showResult(roomModel);
                    }
                }));

    }
}
