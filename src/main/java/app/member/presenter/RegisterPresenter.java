/*
 * Submits the registration details in the caller's map to one of two endpoints, chosen by
 * isUnionPay: the UnionPay verification or the bank card check. Both responses pass through the
 * same two transformers into one ApiObserver. That observer branches on the same flag to decide
 * what to tell the RegisterView.
 */
package app.member.presenter;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.register.view.RegisterView;

import com.zalnolia.talrarix.model.login.RegisterReqModel;

import org.json.JSONObject;

import java.util.Map;

public class RegisterPresenter extends BasePresenter2<RegisterView> {

    public void submitRegister(Map<String, Object> map, final boolean isUnionPay) {
        addSubscription((isUnionPay ? ServiceApi.getInstance().doNewUnionpayVerify(map)
                : ServiceApi.getInstance().checkBankCard(map)).compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        if (isUnionPay) {
                            view.onComplete();
                        } else {
                            // Only the bank card path builds a RegisterReqModel. optString yields
                            // empty strings when memberNumber or memberId is absent, so the model
                            // is still built.
                            String memberNumber = jsonObject.optString("memberNumber");
                            String memberId = jsonObject.optString("memberId");
                            view.onRegisterSuccess(new RegisterReqModel(memberNumber, memberId));
                        }
                    }
                }));
    }
}
