/*
 * Drives identity verification for a host activity from a headless fragment. It picks a method
 * (phone, bank card, certificate photo, HUAWEIEID or face) and opens the matching screen or
 * dialog. The outcome goes to a FoodTipCallback, or, when none was given, becomes the host
 * activity's result before the activity finishes. The static entry points post to the main thread,
 * reuse the fragment already added under its class-name tag or add a new one, then start the face
 * step. Sub-screens report back through onActivityResult, keyed by request codes 10 to 13 and
 * 9872. The presenter holds the ValideModel and flow tag shared across steps and calls back into
 * the MemberAuthView methods here.
 */
package com.zalnolia.talrarix.valid.identity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import requestutil.RequestHelper;

import com.talrarix.base.model.user.UserInfo;
import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.dialogfragment.huawei.DialogHwEidFragment;
import com.zalnolia.talrarix.common.dialogfragment.valid.FaceValidFragment;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.model.ValidCertificateModel;
import com.zalnolia.talrarix.model.common.FaceValideModel;
import com.zalnolia.talrarix.model.common.ValideIndentityModel;
import com.zalnolia.talrarix.model.common.ValideModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.login.RegisterReqModel;
import com.zalnolia.talrarix.valid.bankcard.activity.ValidBankCardActivity;
import com.zalnolia.talrarix.valid.certificate.activity.ValidCertificateActivity;
import com.zalnolia.talrarix.valid.phone.activity.ValidPhoneActivity;

import callback.FoodTipCallback;
import callback.ActionCallback;
import callback.HwEidCallback;

import app.network.rx.RxTaskHelper;

import identity.auth.MemberAuthPresenter;
import auth.AbstractMemberAuthPresenter;
import auth.MemberAuthView;
import identity.listener.CredentialChangeListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

public class ValidFragment extends BaseFragment<AbstractMemberAuthPresenter> implements MemberAuthView {

    /**
     * Caller's request description: validSource, type, credential number, request type, options
     * and map info; most paths read it directly.
     */
    private ValideIndentityModel validModel;
    /**
     * When non-null, every outcome is reported here instead of through the host activity's result.
     */
    private FoodTipCallback resultCallback;
    /**
     * Filled by submitFaceImage from the shared image cache; stays empty until then and is packed
     * into FaceValideModel by finishValid.
     */
    private String faceImageBase64 = "";
    /**
     * True only when the latest startValidStep asked for FACE; onCredentialNumChanged uses it to
     * relaunch face verification.
     */
    private boolean faceMode = false;

    public ValidFragment() {
    }

    /**
     * Stored as the presenter's flow tag, which submitFaceImage later sends as credentialNum.
     */
    public void updateCredential(String credential) {
        presenter.setFlowTag(credential);
    }

    /**
     * When a fragment already exists under the tag it is returned as is, so the model and callback
     * passed in are not applied to it. The add transaction is scheduled rather than run at once,
     * and allowing state loss keeps it from throwing after the activity has saved its state.
     */
    public static ValidFragment getOrAddFragment(FragmentManager fragmentManager, ValideIndentityModel model, FoodTipCallback callback) {
        ValidFragment validIdentityFragment = (ValidFragment) fragmentManager.findFragmentByTag("com.zalnolia.talrarix.valid.identity.fragment.ValidFragment");
        if (validIdentityFragment != null) {
            return validIdentityFragment;
        } else {
            ValidFragment identityFragment = new ValidFragment(model, callback);
            fragmentManager.beginTransaction().add(identityFragment, "com.zalnolia.talrarix.valid.identity.fragment.ValidFragment").commitAllowingStateLoss();
            return identityFragment;
        }
    }

    /**
     * Runs openFaceValidFragment on the main thread through RxTaskHelper, bound to the activity.
     */
    public static void startValid(AppCompatActivity activity, ValideIndentityModel model, FoodTipCallback resultCallback) {
        Runnable runnable = () -> openFaceValidFragment(activity, model, resultCallback);
        RxTaskHelper.subscribeOnMain(activity, runnable::run);
    }

    public static void launchWithUserInfo(AppCompatActivity activity, UserInfo userInfo, ActionCallback callback) {
        Runnable runnable = () -> startValidWithUser(activity, callback, userInfo);
        RxTaskHelper.subscribeOnMain(activity, runnable::run);
    }

    /**
     * The ActionCallback is wrapped so it fires only on success. Type 10006 is one of the codes
     * for which checkNextStep reloads member info. A null userInfo clears the model so face runs
     * without prefill; otherwise the model is built from the user's name parts, id number, user id
     * and age.
     */
    private static void startValidWithUser(AppCompatActivity activity, ActionCallback success, UserInfo userInfo) {
        FoodTipCallback fb = isResult -> notifyResult(success, isResult);
        ValideIndentityModel model = new ValideIndentityModel(10006);
        ValidFragment identityFragment = getOrAddFragment(activity.getSupportFragmentManager(), model, fb);
        if (userInfo == null) {
            identityFragment.setValideModel(null);
        } else {
            ValideModel valideModel = new ValideModel(userInfo.getCNLastName(), userInfo.getCNFirstName(), userInfo.getIdNumber(), userInfo.getUserId(), userInfo.getAge());
            identityFragment.setValideModel(valideModel);
        }
        identityFragment.startValidStep(ValidMethod.FACE);
    }

    private static void openFaceValidFragment(AppCompatActivity activity, ValideIndentityModel model, FoodTipCallback callback) {
        ValidFragment identityFragment = getOrAddFragment(activity.getSupportFragmentManager(), model, callback);
        identityFragment.startValidStep(ValidMethod.FACE);
    }

    public enum ValidMethod {
        PHONE,
        BANKCARD,
        IDENTITY,
        HUAWEIEID,
        FACE
    }

    /**
     * The face step runs when the presenter reports the member as authenticated; otherwise
     * certificate-photo upload runs.
     */
    @Override
    public void startFaceOrIdentity() {
        if (presenter.isAuthenticated()) {
            startValidStep(ValidMethod.FACE);
        } else {
            startValidStep(ValidMethod.IDENTITY);
        }
    }

    public void startValidStep(ValidMethod valid) {
        // faceMode is recorded synchronously, before the dispatch is posted.
        faceMode = valid == ValidMethod.FACE;
        Runnable runnable = () -> dispatchValid(valid);
        RxTaskHelper.subscribeOnMain(this, runnable::run);
    }

    /**
     * Each branch logs analytics and then opens its method. Request codes 10, 11 and 12 match the
     * cases handled in onActivityResult.
     */
    private void dispatchValid(ValidMethod valid) {
        switch (valid) {
            case PHONE:
                AnalyticsUtils.trackEventAsync("HY224");
                AnalyticsUtils.trackEventSimple("FFPAccountManagePage_Click", "身份认证", "Authentication_View", "手机验证");
                ValidPhoneActivity.startForResultFromFragment(this, 10, validModel);
                break;
            case BANKCARD:
                AnalyticsUtils.trackEventAsync("HY225");
                AnalyticsUtils.trackEventSimple("FFPAccountManagePage_Click", "身份认证", "Authentication_View", "银行卡验证");
                // Bank card goes through RequestHelper first; startBankCardValid runs as its
                // completion callback.
                RequestHelper.sendRequest(this, this::startBankCardValid);
                break;
            case IDENTITY:
                AnalyticsUtils.trackEventAsync("HY226");
                AnalyticsUtils.trackEventSimple("FFPAccountManagePage_Click", "身份认证", "Authentication_View", "上传证件照验证");
                // The certificate model comes from the host activity's launch intent and is null
                // when that extra is absent.
                ValidCertificateModel certificateModel = (ValidCertificateModel) activity.getIntent().getSerializableExtra("certificateModel");
                ValidCertificateActivity.startCertificateFromFragment(this, 12, validModel, certificateModel);
                break;
            case HUAWEIEID:
                AnalyticsUtils.trackEventSimple("FFPAccountManagePage_Click", "身份认证", "Authentication_View", "华为钱包eID认证");
                // HUAWEIEID needs a Chinese full name on the session user; without one only an
                // alert is shown and no dialog opens.
                if (TextHelper.isBlankOrNull(UserSession.getChineseFullName(UserSession.getUserInfo()))) {
                    DialogUtils.showAlertMessage(activity, getString(R.string.msg_hw_need_nick));
                    return;
                }
                DialogHwEidFragment.open(activity, new HwEidCallback() {

                    @Override
                    public void onVerifySuccess(String bioSignature) {
                        // A successful check counts as certification through source "huaweieid",
                        // with no toast.
                        onCertificationDone("huaweieid", false);
                    }

                    @Override
                    public void onVerifyFail(String certificateValidToken) {
                    }
                });
                break;
            case FACE:
                final boolean needProcessFace = isFaceValidSource();
                // For validSource 1 when not logged in, the model is cleared so face validation
                // runs without prefilled identity. For other sources, a null model ends the step
                // silently.
                if (!UserSession.isLogin() && needProcessFace) {
                    setValideModel(null);
                }
                // The model is read after the possible clearing above; for validSource 1 without
                // login it is null, and the dialog still opens.
                ValideModel valideModel = presenter.getValidModel();
                if (valideModel == null && !needProcessFace) {
                    return;
                }
                if (valideModel != null) {
                    // ifIncludePoint is reset before the dialog; submitFaceImage and finishValid
                    // read it back later.
                    valideModel.setIfIncludePoint(false);
                }
                FaceValidFragment.show(activity, valideModel, validModel.getValidReqType(), this::onFaceResult);
                break;
        }
    }

    /**
     * A failure never reaches the ActionCallback; it is called only on success.
     */
    private static void notifyResult(ActionCallback success, boolean isSuccess) {
        if (isSuccess && success != null) {
            success.onAction();
        }
    }

    private void onFaceResult(boolean isOk) {
        if (resultCallback != null) {
            resultCallback.onResult(false);
        }
    }

    private void startBankCardValid(Boolean aBoolean) {
        // Uses request code 11 and passes the validSource and the current credential number.
        ValidBankCardActivity.showTipAndStart(this, 11, validModel.validSource, validModel.getCredentialNum());
    }

    /**
     * Used as the dismiss action of the error dialog, so closing it reports failure to the caller.
     */
    private void cancelCallback() {
        if (resultCallback != null) {
            resultCallback.onResult(false);
        }
    }

    public void clearData() {
        presenter.loadAuthType();
    }

    private boolean isFaceValidSource() {
        // Only validSource 1 counts; it lets face verification run without a prefilled model.
        return validModel.validSource == 1;
    }

    /**
     * Saves the new credential and forwards it, with the presenter's model, to a host that
     * implements CredentialChangeListener. Example: faceMode true, credential "" and a non-blank
     * request type cause the face step to start again.
     */
    @Override
    public void onCredentialNumChanged(String credential) {
        validModel.setCredentialNum(credential);
        if (activity instanceof CredentialChangeListener) {
            ((CredentialChangeListener) activity).onCredentialChanged(credential, presenter.getValidModel());
        }
        if (faceMode && TextHelper.isBlankOrNull(credential) && !TextHelper.isBlankOrNull(validModel.getValidReqType())) {
            startValidStep(ValidMethod.FACE);
        }
    }

    public void setValideModel(ValideModel request) {
        presenter.setValidModel(request);
    }

    public RegisterReqModel getRegisterReq() {
        return presenter.getRegisterReq();
    }

    /**
     * Example: source "huaweieid" with map info {k: 1} submits {certificationMethod: huaweieid, k:
     * 1}. Map info is merged after the method, so a certificationMethod key in it replaces the
     * source. The toast is shown whichever branch runs.
     */
    @Override
    public void onCertificationDone(String source, boolean showToast) {
        Map<String, Object> mapInfo = validModel != null ? validModel.getMapInfo() : null;
        boolean hasMapInfo = mapInfo != null && !mapInfo.isEmpty();
        // With no extra map info, the flow finishes directly if the user is not logged in or is
        // already authenticated. Otherwise the method is submitted to the server.
        if (!hasMapInfo && (!UserSession.isLogin() || UserSession.isAuthenticated())) {
            finishValid();
        } else {
            Map<String, Object> request = new HashMap<>();
            request.put("certificationMethod", source);
            if (hasMapInfo) {
                request.putAll(mapInfo);
            }
            presenter.submitAuth(request);
        }
        if (showToast) {
            ToastUtils.showTextToast(getString(R.string.toast_register_success));
        }
    }

    /**
     * Without a callback, the host gets a result holding the face image and ifIncludePoint
     * (defaulting to "0" when there is no model), plus the presenter's phone-update value, and
     * then finishes.
     */
    @Override
    public void finishValid() {
        if (resultCallback != null) {
            resultCallback.onResult(true);
        } else {
            Intent data = new Intent();
            ValideModel valideModel = presenter.getValidModel();
            FaceValideModel faceValideModel = new FaceValideModel(faceImageBase64, valideModel != null ? valideModel.getIfIncludePoint() : "0");
            data.putExtra("faceInfo", faceValideModel);
            data.putExtra("phoneupdate", presenter.getPhoneUpdate());
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_valid_identity;
    }

    public boolean isFullscreen() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Sets the model and callback used by every step and creates the presenter.
     */
    public ValidFragment(ValideIndentityModel model, FoodTipCallback resultCallback) {
        this.validModel = model;
        presenter = new MemberAuthPresenter();
        this.resultCallback = resultCallback;
    }

    @Override
    public void onValidPassed() {
        checkNextStep();
    }

    /**
     * With an activity present the error is shown in an alert whose dismissal reports failure;
     * otherwise failure is reported at once.
     */
    @Override
    public void showErrorDialog(String msg) {
        if (activity != null) {
            DialogInfoModel dialogInfoModel = new DialogInfoModel(msg, false, false);
            DialogUtils.showAlertWithCallback(activity, dialogInfoModel, this::cancelCallback);
        } else {
            if (resultCallback != null) {
                resultCallback.onResult(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 13 is handled before the result-code check, so the image submission runs even on a
        // non-OK result; submitFaceImage itself returns when no image was cached.
        if (requestCode == 13) {
            submitFaceImage();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // With a callback, any OK result reports true whatever the request code.
        if (resultCallback != null) {
            resultCallback.onResult(true);
        } else {
            switch (requestCode) {
                case 10:
                    // Phone result: forwards validCode and, when non-blank, phoneupdate to the
                    // host, then finishes it.
                    if (data == null) {
                        return;
                    }
                    try {
                        String phone = data.getStringExtra("validCode");
                        String phoneupdate = data.getStringExtra("phoneupdate");
                        Intent intent = new Intent();
                        intent.putExtra("validCode", phone);
                        if (!TextHelper.isBlankOrNull(phoneupdate)) {
                            intent.putExtra("phoneupdate", phoneupdate);
                        }
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } catch (Exception ignored) {
                    }
                    break;
                // Bank card result: marks bankValid, forwards phoneupdate and the request map when
                // present, then finishes.
                case 11:
                    if (data == null) {
                        return;
                    }
                    String phoneupdate = data.getStringExtra("phoneupdate");
                    Map requestMap = (Map) data.getSerializableExtra("requestMap");
                    Intent intent = new Intent();
                    intent.putExtra("bankValid", true);
                    if (!TextHelper.isBlankOrNull(phoneupdate)) {
                        intent.putExtra("phoneupdate", phoneupdate);
                    }
                    if (requestMap != null) {
                        intent.putExtra("requestMap", (Serializable) requestMap);
                    }
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    break;
                case 12:
                    // Certificate result: stores certificateValid = TRUE as the host's result
                    // through the helper.
                    IntentUtils2.setResultSerializable(activity, "certificateValid", Boolean.TRUE);
                    break;
                case 9872:
                    // Same follow-up as onValidPassed.
                    checkNextStep();
                    break;
            }
        }
    }

    private void checkNextStep() {
        // Example: type 10006, the type used by launchWithUserInfo, always reloads member info; a
        // type outside the listed codes reloads only when options are non-blank.
        int type = validModel.type;
        if (type == 10000
                || type == 10006
                || type == 10002
                || type == 10004
                || type == 10007
                || type == 10005
                || !TextHelper.isBlankOrNull(validModel.getOptions())) {
            presenter.loadMemberInfo();
        }
    }

    // 提交人脸截图，完成认证
    private void submitFaceImage() {
        // The image is taken from a process-wide singleton cache that another screen fills.
        faceImageBase64 = IntentUtils.getInstance().getBitmap();
        // 清空缓存（不缓存图片）
        IntentUtils.getInstance().setBitmap("");
        if (TextHelper.isBlankOrNull(faceImageBase64)) {
            // 没拿到人脸图片，取消
            return;
        }
        // isRequestValid decides between a server face check and finishing locally with the cached
        // image.
        if (validModel.isRequestValid()) {
            Map<String, Object> requestParams = new HashMap<>();
            String userId = UserSession.getUserId();
            ValideModel model = presenter.getValidModel();
            // When the session has no user id, for example when not logged in, the model's user id
            // is used instead.
            if (TextHelper.isBlankOrNull(userId) && model != null) {
                userId = model.userId;
            }
            // type and credentialNum are sent only when a request type is set; credentialNum is
            // the flow tag from updateCredential.
            if (!TextHelper.isBlankOrNull(validModel.getValidReqType())) {
                requestParams.put("type", validModel.getValidReqType());
                requestParams.put("credentialNum", presenter.getFlowTag());
            }
            requestParams.put("userId", userId);
            requestParams.put("imgBase64", faceImageBase64);
            requestParams.put("ifIncludePoint", model != null ? model.getIfIncludePoint() : "0");
            // Model map info is merged last, so its keys can replace type, userId or the image
            // fields.
            if (model != null && model.getMapInfo() != null) {
                requestParams.putAll(model.getMapInfo());
            }
            presenter.startFaceVerify(requestParams, validModel.isShowToast());
        } else {
            finishValid();
        }
    }
}
