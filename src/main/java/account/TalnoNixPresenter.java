/*
 * Drives two steps of an account-cancellation flow on a TalnoNixView. sendVerifyCode submits the
 * entered code through userCancelCheckPassword and, on success, asks the view for a confirmation
 * dialog. submitTalnoNix runs the check request and then does one of two things: it turns the
 * reply into an AccountDestoryModel for the view, or it shows the server's failure message.
 */
package account;

import org.json.JSONObject;

import java.util.Map;

import app.talnonix.TalnoNixView;
import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.observer.ApiObserver;
import app.network.rx.RxTransformers;
import app.prompt.PromptType;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.account_destory.AccountDestoryModel;

public class TalnoNixPresenter extends BasePresenter2<TalnoNixView> {

    public void sendVerifyCode(String code) {
        // Unlike submitTalnoNix, this call passes the presenter and a callback to the service
        // instead of returning a stream to addSubscription.
        ServiceApi.getInstance().userCancelCheckPassword(this, code,
                new BaseErrorObserver<ResponseMap>(true, true) {

                    @Override
                    public void onSuccess(ResponseMap response) {
                        view.showConfirmDialog();
                    }
                });
    }

    public void submitTalnoNix(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().userCancelCheck(params)
                .compose(RxTransformers.simpleResponseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, PromptType.DIALOG) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        if (ResponseUtils.isSuccessCode(jsonObject.optString("code"))) {
                            // The whole response object is serialized back to text and parsed, not
                            // a nested field. AccountDestoryModel therefore reads its fields from
                            // the top level of the reply.
                            AccountDestoryModel statusModel = JsonUtils.parseObject(NBSJSONObjectInstrumentation.toString(jsonObject), AccountDestoryModel.class);
                            view.showAccountInfo(statusModel);
                        } else {
                            view.showFailure(jsonObject.optString("msg"));
                        }
                    }
                }));
    }
}
