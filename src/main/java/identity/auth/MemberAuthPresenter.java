/*
 * Runs member identity verification. It fetches which verification type applies, runs face
 * recognition, uploads identity data and loads the member's name and credential number into a
 * ValideModel. Each service result is stored in a field that a getter exposes later in the flow,
 * so that getter returns null, empty or stale data until its call has succeeded. After a
 * successful upload, markAuthenticated repeats the login to refresh the stored authentication
 * flag.
 */
package identity.auth;

import app.api.ServiceApi;
import auth.AbstractMemberAuthPresenter;
import app.common.JsonUtils;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.prompt.PromptType;
import app.user.UserSession;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.CredentialInfoModel;
import com.zalnolia.talrarix.model.MemberBasicInfoModel;
import com.zalnolia.talrarix.model.common.ValideModel;
import com.zalnolia.talrarix.model.login.RegisterReqModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MemberAuthPresenter extends AbstractMemberAuthPresenter {
    private String authType = "";
    private String phoneUpdate;
    private ValideModel validateModel;
    /**
     * True while queryMemberInfo is in flight, and any loadMemberInfo call made then takes the
     * cache branch instead of sending a second request; onSuccess and onFailure both clear it.
     */
    private boolean loadingInProgress = false;
    /**
     * Once set, whether from cache or network, onSuccess stops rebuilding validateModel, later
     * observers get false for both flags, and getValidModel stops starting loads.
     */
    private boolean certificateChecked = false;

    private RegisterReqModel registerReq;
    private String flowTag;

    private void reportError(String message) {
        view.showErrorDialog(message);
    }
    private void reportErrorMessage(String message) {
        view.showErrorDialog(message);
    }

    @Override
    public void loadAuthType() {
        Map<String, Object> map = new HashMap<>();
        map.put("mId", UserSession.getMId());
        map.put("userId", UserSession.getUserId());
        // Sends the session's mId and userId. On success it stores the response type before asking
        // the view to start face or identity verification, so isAuthenticated already reflects the
        // new type when that starts.
        addSubscription(ServiceApi.getInstance().switchCertificate(map)
                .compose(RxTransformers.defaultFlowableTransformer())
                .compose(RxTransformers.responseTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        authType = jsonObject.optString("type");
                        getView().startFaceOrIdentity();
                    }
                }));
    }

    @Override
    public void submitAuth(Map<String, Object> map) {
        addSubscription(ServiceApi.getInstance().uploadIdentityUser(map)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // markAuthenticated only starts the login request, so finishValid can run
                        // before the refreshed flag comes back.
                        markAuthenticated();
                        view.finishValid();
                    }
                })
                .setToastCallback(this::reportError));
    }

    @Override
    public void startFaceVerify(Map<String, Object> map, final boolean multiFlag) {
        // Cleared before the request, so a pending or failed recognition never leaves the previous
        // attempt's values in getRegisterReq or getPhoneUpdate.
        registerReq = null;
        phoneUpdate = "";

        addSubscription(ServiceApi.getInstance().faceRecognition(map)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        phoneUpdate = jsonObject.optString("phoneupdate");
                        registerReq = new RegisterReqModel(jsonObject.optString("VIP_CARD"), jsonObject.optString("MemberCrmId"));
                        view.onCertificationDone("CAFaceIdentity", multiFlag);
                    }
                })
                .setToastCallback(this::reportErrorMessage));
    }

    @Override
    public String getFlowTag() {
        return flowTag;
    }

    @Override
    public void loadMemberInfo() {
        // Without a session (or while a request is running) fall back to the cached user info
        if (!UserSession.isLogin() || loadingInProgress) {
            // Cached user info stored as JSON; a blank value means there is nothing to fall back
            // to, and the method returns with all state unchanged.
            String userInfo = PreferenceUtils2.getString("rePasswordUserInfo", "");
            if (TextHelper.isBlankOrNull(userInfo))
                return;
            // Counts the cached data as loaded, so a later network response will not overwrite the
            // model built below.
            certificateChecked = true;
            UserInfo user = JsonUtils.fromJson3(userInfo, UserInfo.class);
            validateModel = new ValideModel(user.getCNLastName(), user.getCNFirstName(), user.getCredentialNum(), user.getUserId(), user.getAge());
            view.onCredentialNumChanged(user.getCredentialNum());
            return;
        }
        // Set before the request starts, so a call that re-enters during loading, such as
        // getValidModel, takes the cache branch.
        loadingInProgress = true;
        ServiceApi.getInstance().queryMemberInfo(getView(), new BaseErrorObserver<MemberBasicInfoModel>(!certificateChecked, !certificateChecked) {
            @Override
            public void onFailure(GatewayException gatewayError) {
                super.onFailure(gatewayError);
                loadingInProgress = false;
            }

            @Override
            public void onSuccess(MemberBasicInfoModel model) {
                loadingInProgress = false;
                // Reads the first-load state before setting the flag, so only the first successful
                // response builds the model.
                boolean flag = !certificateChecked;
                certificateChecked = true;
                if(flag) {
                    // Merges credentialInfos first and credentialList second, and takes the first
                    // entry of type C. For example, infos [P] with list [C] gives the list's id.
                    // If no entry is type C, the credential number stays an empty string.
                    List<CredentialInfoModel> all = new ArrayList<>();
                    all.addAll(model.getCredentialInfos());
                    all.addAll(model.getCredentialList());
                    String strCertificate = "";
                    for (CredentialInfoModel info : all) {
                        if (StringUtils.contentEquals2(info.getCredentialType(), "C")) {
                            strCertificate = info.getCredentialID();
                            break;
                        }
                    }
                    validateModel = new ValideModel(model.getLastName(), model.getFirstName(), strCertificate, UserSession.getUserId(), model.getAge());
                    view.onCredentialNumChanged(strCertificate);
                }
            }
        });
    }

    @Override
    public String getPhoneUpdate() {
        return phoneUpdate;
    }

    @Override
    public RegisterReqModel getRegisterReq() {
        return registerReq;
    }

    @Override
    public ValideModel getValidModel() {
        // Starts a load the first time only. The network path is asynchronous, so that first call
        // may still return null or an older model.
        if (!certificateChecked)
            loadMemberInfo();
        return validateModel;
    }

    @Override
    public boolean isAuthenticated() {
        // Only type "1" counts, and before loadAuthType succeeds authType is empty, so the result
        // is false.
        return TextHelper.contentEquals3(authType, "1");
    }

    @Override
    public void setFlowTag(String flowTag) {
        this.flowTag = flowTag;
    }

    @Override
    public void setValidModel(ValideModel validModel) {
        this.validateModel = validModel;
    }

    /**
     * Sets the in-memory flag to Y at once, then replays the saved login parameters and replaces
     * the flag with the server's AuthenticationFlag. It saves the user info only on that response.
     */
    public void markAuthenticated() {
        UserInfo user = UserSession.getUserInfo();
        if(user != null)
            user.setAuthenticationFlag("Y");
        Map<String, Object> map = app.common.UserSession.getLoginParams();
        addSubscription(ServiceApi.getInstance().login(map)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        UserInfo user = UserSession.getUserInfo();
                        if (user != null) {
                            // optString gives an empty string when the key is absent, and that
                            // empty string then replaces the Y set above.
                            user.setAuthenticationFlag(jsonObject.optString("AuthenticationFlag"));
                            UserSession.saveUserInfo(user);
                        }
                    }
                }));
    }
}
