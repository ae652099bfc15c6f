/*
 * Registers a user by password: registerByPassword fills the caller's parameter map with fixed
 * device and request fields, sends it through ServiceApi, and routes the JSON reply. A missing
 * reply, a reply without a code, or any other failure code shows an error; the code "02010003"
 * hands the parameters back to the view's check-result screen; a success code saves the reply as
 * the current user, with the Base64 password and any parent member data added. Every outcome
 * except success also sends a failure analytics event.
 */
package register;

import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.Base64Utils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.TextHelper;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.contract.RefundCheckView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.user.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordRegisterPresenter extends BasePresenter2<RefundCheckView> {

    /**
     * Writes into and returns the very map it is given, so the caller's map holds these fields
     * afterwards. registerType is "1" when vericode is blank and "0" otherwise, and the vericode
     * entry is replaced by its toSafeString form.
     */
    private Map<String, Object> buildRegisterParams(String password, Map<String, Object> params) {
        String vercode = StringUtils2.toSafeString(params.get("vericode"));
        if (TextHelper.isBlankOrNull(vercode)) {
            params.put("registerType", "1");
        } else {
            params.put("registerType", "0");
        }
        params.put("password", password);
        params.put("mobileType", "Android");
        params.put("os", "Android");
        params.put("isAgree", 0);
        params.put("userRegistLocation", PreferenceUtils2.getString("location_city_code", ""));
        params.put("vericode", vercode);
        params.put("version", "10");
        params.put("operType", "0");
        params.put("osVer", Build.VERSION.RELEASE);
        return params;
    }

    public void registerByPassword(String password, Map<String, Object> params) {
        // The request fields are added to params before sending, and the onNext handler later
        // reads that same map for parent data and for showCheckResult.
        addSubscription(ServiceApi.getInstance().register(buildRegisterParams(password, params))
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, "HYKEY25") {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        boolean success = false;
                        // The view must be an AppCompatActivity; the cast is what supplies the
                        // string resources for the two error messages below.
                        AppCompatActivity act = (AppCompatActivity) view;
                        if (jsonObject == null) {
                            view.showError(act.getString(R.string.otherError));
                        } else if (!jsonObject.has("code")) {
                            view.showError(act.getString(R.string.registFailed));
                        } else if (TextHelper.contentEquals3("02010003", jsonObject.optString("code"))) {
                            view.showCheckResult(params);
                        } else if (ResponseUtils.isSuccessCode(jsonObject.optString("code"))) {
                            success = true;
                            try {
                                // The saved session JSON is the server reply plus the Base64
                                // password and, only when parentMemberNo is non-blank, a
                                // parentReqMap string holding the parent number and password.
                                jsonObject.put("password", Base64Utils.encodeBase64(password));
                                if (!TextHelper.isBlankOrNull(StringUtils2.toSafeString(params.get("parentMemberNo")))) {
                                    Map<String, Object> parentReq = new HashMap<>();
                                    parentReq.put("parentMemberNo", params.get("parentMemberNo"));
                                    parentReq.put("parentPassword", params.get("parentPassword"));
                                    jsonObject.put("parentReqMap", JsonUtils.toJsonString(parentReq));
                                }
                                UserSession.saveUserFromJson(jsonObject.toString());
                                view.hideLoadingView();
                            } catch (JSONException e) {
                            }
                        } else {
                            view.showError(jsonObject.optString("msg"));
                        }
                        // success is set before the try, so a JSONException while saving still
                        // skips this event, while the check-result branch counts as a failure
                        // here.
                        if (!success) {
                            AnalyticsEvents.trackRegisterFfpResultView("失败");
                        }
                    }
                })
        );
    }
}
