/*
 * Runs the login flow and routes each server reply to a view screen by its code. login decides
 * whether to call requestLogin at once or only after a DX verification dialog succeeds.
 * requestLogin subscribes to ServiceApi.login and, for each emitted JSONObject, picks the
 * credential that was sent and passes it to handleLoginResult. The presenter keeps the highest
 * error count the server has reported, which gates the dialog on later attempts. It also keeps the
 * userId and ziYinNo from some replies, plus a verify name/value pair that every handled reply
 * resets.
 */
package app.account.presenter;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.contract.view.JsonResultView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import com.talrarix.base.ui.dialog.DialogDX;
import com.zalnolia.talrarix.common.utils.Base64Utils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class LoginPresenter extends BasePresenter2<JsonResultView> {

    /**
     * Filled only by replies with code 04011232 or 04011234; otherwise it keeps its previous
     * value, which starts out empty.
     */
    private String userId = "";
    private String ziYinNo = "";
    /**
     * Highest errCount seen across replies. It is only ever raised, so once it reaches 3 every
     * later login through this presenter goes through the DX dialog.
     */
    private int errorCount = 0;
    /**
     * Set by setVerifyInfo and cleared to empty strings at the start of each handled login reply;
     * null until either happens.
     */
    private String verifyName;
    private String verifyValue;

    /**
     * handle request login and json contains 'code'
     */
    private void handleLoginResult(JSONObject json, String loginCredential, Map<String, String> parentMap) {
        // Clearing first means a verify pair from an earlier attempt never survives a new reply,
        // whatever its code.
        setVerifyInfo("", "");

        String code = json.optString("code");
        // optInt yields 0 when errCount is absent, so such a reply leaves the stored count
        // unchanged. Example: with a stored 1, a reply with errCount 3 stores 3; a following reply
        // with errCount 2 leaves it at 3.
        int count = json.optInt("errCount");
        if (count > errorCount) {
            errorCount = count;
        }

        // A missing code reads as an empty string and falls through to the default alert.
        switch (code) {
            case "00000000":
                try {
                    // The credential is stored Base64-encoded in the reply before the view sees
                    // it. If put throws JSONException, the view call in the same try block is
                    // skipped.
                    json.put("password", Base64Utils.encodeBase64(loginCredential));
                    if (parentMap != null && !parentMap.isEmpty()) {
                        // The parent map is attached as a JSON string only when it is non-null and
                        // has entries.
                        json.put("parentReqMap", JsonUtils.toJsonString(parentMap));
                    }
                    view.showPriceInfo(json);
                } catch (JSONException ignored) {
                }
                break;
            case "04011232":
            case "04011234":
                userId = json.optString("userId");
                ziYinNo = json.optString("ziYinNo");
                view.showFlightInfo(json);
                break;
            case "04020160":
                try {
                    json.put("password", Base64Utils.encodeBase64(loginCredential));
                    view.showSeatInfo(json);
                } catch (JSONException ignored) {
                }
                break;
            case "105":
                try {
                    json.put("password", Base64Utils.encodeBase64(loginCredential));
                    view.showPassengerInfo(json);
                } catch (JSONException ignored) {
                }
                break;
            case "106":
                view.showToast(json.optString("ziYinNo"));
                break;
            default:
                // The view must be an AppCompatActivity, or the cast throws ClassCastException.
                // The alert shows the message followed by a space and the code.
                DialogUtils.showAlertMessage((AppCompatActivity) view, json.optString("msg") + " " + json.optString("code"));
                break;
        }
        // Runs after every branch, the default alert included.
        ToastUtils2.trackLoginSuccessProgress();
    }


    /**
     * request to login, and update ui accordingly
     */
    private void requestLogin(Map<String, Object> params, Map<String, String> parentMap) {
        addSubscription(ServiceApi.getInstance().login(params)
                .compose(RxTransformers.simpleResponseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, "HYKEY55") {

                    @Override
                    public void onNext(JSONObject json) {
                        // The credential passed on is the password parameter, or the smsVerifiCode
                        // parameter when the password is blank or missing, so SMS logins still get
                        // a value encoded into the reply.
                        String lp = ObjectUtils.toSafeString(params.get("password"));
                        if (StringUtils2.isBlankOrNull(lp)) {
                            lp = ObjectUtils.toSafeString(params.get("smsVerifiCode"));
                        }
                        handleLoginResult(json, lp, parentMap);
                    }
                })
        );
    }

    public String getVerifyName() {
        return verifyName;
    }


    public String getVerifyValue() {
        return verifyValue;
    }

    /**
     * login directly, or after the dx verification once errors reach 3 or a parent member is given
     */
    public void login(Map<String, Object> params, Map<String, String> parentMap) {
        // Example: errorCount 2 with no parentMemberNo logs in directly. errorCount 3, or any
        // non-blank parentMemberNo, opens the DX dialog instead.
        if (errorCount < 3
                && StringUtils2.isBlankOrNull(ObjectUtils.toSafeString(params.get("parentMemberNo")))) {
            requestLogin(params, parentMap);
        } else {
            DialogLauncher.showDxDialog((AppCompatActivity) view, new DialogDX.DialogDXListener() {

                @Override
                public void onSuccess(String result) {
                    // The dialog result is written into the caller's params map as dxToken, so
                    // that map keeps the token after this call.
                    params.put("dxToken", result);
                    requestLogin(params, parentMap);
                }

                // Cancelling sends no request and leaves all presenter state unchanged.
                @Override
                public void onCancel() {
                }
            });
        }
    }

    public String getUserId() {
        return userId;
    }

    public String getZiYinNo() {
        return ziYinNo;
    }

    /**
     * Stores the pair returned by getVerifyName and getVerifyValue; handleLoginResult overwrites
     * it with empty strings on each reply.
     */
    public void setVerifyInfo(String name, String value) {
        this.verifyName = name;
        this.verifyValue = value;
    }
}
