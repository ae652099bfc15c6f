/*
 * Sends three kinds of password-change request through ServiceApi and reports success to a
 * LoadingView2. resetPin builds its parameters from the hosting activity's intent via
 * buildResetParams and calls resetPass. changePassword calls unfreezeAccount and, on success,
 * updates the cached session UserInfo password. updatePin sends caller-built parameters to
 * editPassword, and all three requests go through responseTransformer and the default flowable
 * transformer.
 */
package app.account.presenter;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.contract.view.LoadingView2;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.Base64Utils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.model.login.RegisterReqModel;
import app.user.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ResetPinPresenter extends BasePresenter2<LoadingView2> {

    /**
     * request to reset password
     */
    public void resetPin(String newPin) {
        // buildResetParams runs before the request is created, so a missing intent extra fails
        // here rather than in the subscriber.
        addSubscription(ServiceApi.getInstance().resetPass(buildResetParams(newPin))
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, "HYKEY68") {

                    @Override
                    public void onNext(JSONObject json) {
                        view.showResetSuccess();
                    }
                })
        );
    }

    /**
     * request to change password
     */
    public void changePassword(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().unfreezeAccount(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject json) {
                        UserInfo userInfo = UserSession.getUserInfo();
                        if (userInfo != null) {
                            // params must hold a non-null newPin, or toString throws. The cached
                            // password is stored Base64-encoded and is left alone when no user is
                            // in session.
                            userInfo.setPassword(Base64Utils.encodeBase64(params.get("newPin").toString()));
                        }
                        view.showRiskLoginSuccess();
                    }
                })
        );
    }

    /**
     * build reset pin params map
     */
    public Map<String, Object> buildResetParams(String newPin) {
        Map<String, Object> params = new HashMap<>();

        Intent intent = ((AppCompatActivity) view).getIntent();
        // Precondition: the view is an AppCompatActivity whose intent carries a RegisterReqModel
        // under repasswordMapInfo. Without it, model is null and getZiYinNo throws
        // NullPointerException.
        RegisterReqModel model = (RegisterReqModel) intent.getSerializableExtra("repasswordMapInfo");

        // The result has four keys: lang from LocaleUtils.getRegion, newPin as given, and ziYinNo
        // and memberId from the intent model.
        params.put("lang", LocaleUtils.getRegion());
        params.put("newPin", newPin);
        params.put("ziYinNo", model.getZiYinNo());
        params.put("memberId", model.getMemberId());
        return params;
    }

    /**
     * 更新密码
     */
    public void updatePin(Map<String, Object> params) {
        // Success is reported through the same showResetSuccess callback that resetPin uses.
        addSubscription(ServiceApi.getInstance().editPassword(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, "HYKEY68") {

                    @Override
                    public void onNext(JSONObject json) {
                        view.showResetSuccess();
                    }
                })
        );
    }
}
