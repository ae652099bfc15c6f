/*
 * Sends a registration check and branches on the numeric code of the reply. register subscribes to
 * ServiceApi.resetByPhoneCheck and hands each emitted JSONObject to handleRegisterResult. Codes
 * 102 and 105 show the message and call the view's onRegisterSuccess once the alert's callback
 * runs. Code 103 passes ziYinNo and memberId to the view as a RegisterReqModel, and any other code
 * only shows the message.
 */
package app.account.presenter;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.contract.view.RegisterView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.model.login.RegisterReqModel;

import org.json.JSONObject;

import java.util.Map;

public class RegisterPresenter extends BasePresenter2<RegisterView> {

    /**
     * handle register complete
     */
    private void handleRegisterResult(JSONObject json) {
        // optInt returns 0 for a missing or non-numeric code, which lands in the default branch.
        switch (json.optInt("code")) {
            case 102:
            case 105:
                // The view must be an AppCompatActivity for this cast. navigateHome runs from the
                // dialog callback, not right away.
                DialogUtils.showAlertMessageWithCallback((AppCompatActivity) view,
                        json.optString("msg"), this::navigateHome);
                break;
            case 103:
                String ziYinNo = json.optString("ziYinNo");
                String memberId = json.optString("memberId");
                // Missing fields reach the model as empty strings because optString is used.
                view.submitRegister(new RegisterReqModel(ziYinNo, memberId));
                break;
            default:
                DialogUtils.showAlertMessage((AppCompatActivity) view, json.optString("msg"));
                break;
        }
    }

    private void navigateHome() {
        view.onRegisterSuccess();
    }

    /**
     * request to register with given parameters
     */
    public void register(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().resetByPhoneCheck(params)
                .compose(RxTransformers.simpleResponseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, "HYKEY69") {

                    @Override
                    public void onNext(JSONObject json) {
                        handleRegisterResult(json);
                    }
                })
        );
    }

}
