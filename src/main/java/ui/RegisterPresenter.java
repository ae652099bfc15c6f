/*
 * Adds the password, fixed device fields and the stored location city code to the caller's
 * parameters, then sends them through ServiceApi.register. The reply is sorted by its code into
 * one of four view calls.
 */
package ui;

import android.os.Build;
import androidx.appcompat.app.AppCompatActivity;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.PromptType;
import talvevio.view.TalveVioSubmitView;
import java.util.Map;
import org.json.JSONObject;

/**
 * 儿童会员注册: sends the child's data with the password (ACRegister register). Success passes
 * the new card number (ziYinNo) to showError, which opens the success page; a phone that is
 * already registered (02010003) goes back through showSubmitResult.
 */
public class RegisterPresenter extends BasePresenter2<TalveVioSubmitView> {

    public void register(String password, Map<String, Object> params) {
        // The caller's map is changed in place, and this same map is handed back to
        // showSubmitResult.
        params.put("password", password);
        params.put("registerType", "0");
        params.put("mobileType", "Android");
        params.put("os", "Android");
        // The device's Android release string, such as "13".
        params.put("osVer", Build.VERSION.RELEASE);
        // Location city code from preferences; it is empty when none was saved.
        params.put("userRegistLocation", PreferenceUtils2.getString("location_city_code", ""));
        addSubscription(ServiceApi.getInstance().register(params)
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // The view is cast to read a string resource, so it must be an
                        // AppCompatActivity.
                        AppCompatActivity act = (AppCompatActivity) view;
                        // A missing body or a missing code field is treated as a failure with the
                        // generic message.
                        if (jsonObject == null || !jsonObject.has("code")) {
                            view.showTipDialog(PromptType.DIALOG, act.getString(R.string.registFailed));
                        } else if (TextHelper.contentEquals3("02010003", jsonObject.optString("code"))) {
                            view.showSubmitResult(params);
                        } else if (ResponseUtils.isSuccessCode(jsonObject.optString("code"))) {
                            view.showError(jsonObject.optString("ziYinNo"));
                        } else {
                            // Any other code shows the server's msg text.
                            view.showTipDialog(PromptType.DIALOG, jsonObject.optString("msg"));
                        }
                    }
                })
        );
    }
}
