/*
 * Sends a member check request and, once it succeeds, shows the registration model the caller
 * supplied.
 */
package app.ticket.presenter;

import com.zalnolia.talrarix.model.MemberRegisterModel;

import app.api.ServiceApi;
import app.input.MemberRegisterView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import java.util.Map;

import org.json.JSONObject;

public class MemberRegisterPresenter extends BasePresenter2<MemberRegisterView> {

    public void registerMember(Map<String, Object> bodyMap, MemberRegisterModel model) {
        addSubscription(ServiceApi.getInstance().checkResetMember(bodyMap)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject json) {
                        // The response JSON is ignored. The model passed into registerMember is
                        // what reaches the view, read through getView() from inside the anonymous
                        // observer.
                        MemberRegisterPresenter.this.getView().showMemberRegister(model);
                    }
                }));
    }
}
