/*
 * Shows the identity verification methods as rows: phone, bank card, ID photo upload, Huawei eID
 * and face. handleIntent decides which rows appear, either from an "options" character string or
 * from an integer "type" extra, and attaches a ValidFragment with the resulting model. Tapping a
 * row asks that fragment to start the matching step. onCredentialChanged receives the current ID
 * number and model and then enables or disables rows, sets hints, and shows or hides the empty
 * view and the Huawei row. The static starters send types 10001 and 10003 to separate activities
 * and open this screen for every other type, either by request code or through an AirRouter
 * callback.
 */
package com.zalnolia.talrarix.valid.identity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.air.AirRouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AgreementUtils;
import com.zalnolia.talrarix.common.utils.HuaweiWalletUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.model.ValidCertificateModel;
import com.zalnolia.talrarix.model.common.ValideIndentityModel;
import com.zalnolia.talrarix.model.common.ValideModel;
import com.zalnolia.talrarix.valid.certificate.activity.ValidCertificateActivity;
import com.zalnolia.talrarix.valid.identity.fragment.ValidFragment;
import com.zalnolia.talrarix.valid.phone.activity.ValidPhoneActivity;

import app.service.Callback;

import identity.listener.CredentialChangeListener;

@NBSInstrumented
public class ValidIdentityActivity extends ActionBarActivity implements CredentialChangeListener {
    /**
     * This view is made visible only for type 10002 from source 6 when no ID number is present.
     */
    @BindView(R.id.ll_empty)
    EmptyView llEmpty;
    /**
     * Its click listener is set only in the empty-view case of onCredentialChanged, where it
     * clears the fragment's data.
     */
    @BindView(R.id.btn_add_id)
    AirButton btnAddId;
    @BindView(R.id.tl_phone_verification)
    TitleContentLayout tlPhoneVerification;
    @BindView(R.id.tl_bank_card_verification)
    TitleContentLayout tlBankCardVerification;
    @BindView(R.id.tv_bank_card_verification_hint)
    TextView tvBankCardVerificationHint;
    @BindView(R.id.tl_upload_id_photo_verification)
    TitleContentLayout tlUploadIdPhotoVerification;
    @BindView(R.id.tv_face_verification_hint)
    TextView tv_face_verification_hint;
    @BindView(R.id.tl_face_verification)
    TitleContentLayout tl_face_verification;
    /**
     * This row is visible only when an ID number is present, the Huawei wallet is installed and
     * validSource is 1 or 6.
     */
    @BindView(R.id.tl_huawei_valid)
    TitleContentLayout tl_huawei_valid;
    /**
     * Stays 0 when launched with options, so the 10002 branch in onCredentialChanged applies only to
     * type-based launches.
     */
    private int identityType;
    /**
     * Built in handleIntent from either the options string or the type and source, and then passed
     * to the fragment.
     */
    private ValideIndentityModel validModel;
    /**
     * This field stays null until handleIntent runs, and both onClick and onAddIdClick dereference
     * it.
     */
    private ValidFragment validFragment;
    /**
     * Defaults to 0 when the extra is absent; onCredentialChanged and isRequestValidType read it.
     */
    private int validSource;

    /**
     * The clicked view is not used; the only effect is to clear the fragment's data.
     */
    private void onAddIdClick(View v) {
        validFragment.clearData();
    }

    /**
     * The upload row is hidden and tagged first, so face verification is offered in its place;
     * onCredentialChanged may bring the upload row back later.
     */
    private void showFaceVerification() {
        hideUploadPhotoVerification();
        tl_face_verification.setVisibility(View.VISIBLE);
    }

    /**
     * Tag true records that this method hid the upload row, so onCredentialChanged can restore it if
     * face verification turns out to be unavailable.
     */
    private void hideUploadPhotoVerification() {
        // Only a row that is currently visible gets tagged, so a row that was already GONE is
        // never restored later.
        if (tlUploadIdPhotoVerification.getVisibility() == View.VISIBLE) {
            tlUploadIdPhotoVerification.setTag(true);
            tlUploadIdPhotoVerification.setVisibility(View.GONE);
        }
    }

    /**
     * Each row id maps to one ValidMethod, and the instrumentation enter and exit calls bracket
     * the dispatch.
     */
    @OnClick({R.id.tl_phone_verification, R.id.tl_bank_card_verification,
            R.id.tl_upload_id_photo_verification, R.id.tl_huawei_valid, R.id.tl_face_verification})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tl_phone_verification://手机认证
                validFragment.startValidStep(ValidFragment.ValidMethod.PHONE);
                break;
            case R.id.tl_bank_card_verification://银行卡认证
                validFragment.startValidStep(ValidFragment.ValidMethod.BANKCARD);
                break;
            case R.id.tl_upload_id_photo_verification://上传证件
                validFragment.startValidStep(ValidFragment.ValidMethod.IDENTITY);
                break;
            case R.id.tl_huawei_valid://华为eid认证
                validFragment.startValidStep(ValidFragment.ValidMethod.HUAWEIEID);
                break;
            case R.id.tl_face_verification://人脸认证
                validFragment.startValidStep(ValidFragment.ValidMethod.FACE);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * A source of 0 is below 1, so no "validSource" extra is added and handleIntent reads its
     * default of 0.
     */
    public static void startWithOptionsDefault(AppCompatActivity activity, int requestCode, String options) {
        startWithOptions(activity, requestCode, options, 0);
    }

    public static void startWithOptions(AppCompatActivity activity, int requestCode, String options, int validSource) {
        startWithCertificate(activity, requestCode, options, validSource, null);
    }

    /**
     * A validSource below 1 is left out of the intent; the receiving side defaults to 0 either
     * way.
     */
    public static void startWithCertificate(AppCompatActivity activity, int requestCode, String options, int validSource, ValidCertificateModel certificateModel) {
        Intent intent = new Intent(activity, ValidIdentityActivity.class);
        intent.putExtra("options", options);
        if (validSource >= 1) {
            intent.putExtra("validSource", validSource);
        }
        if (certificateModel != null) {
            intent.putExtra("certificateModel", certificateModel);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Type 10001 goes to phone verification and 10003 to certificate verification; every other
     * value, including unlisted ones, opens this screen with the "type" extra. For example, 10002
     * opens this screen showing the bank card row and the face row.
     */
    public static void startByType(AppCompatActivity activity, int requestCode, int type, int validSource) {
        if (type == 10001) {
            ValidPhoneActivity.startForResult(activity, requestCode, validSource);
        } else if (type == 10003) {
            ValidCertificateActivity.startCertificateForResult(activity, requestCode, validSource);
        } else {
            Intent intent = new Intent(activity, ValidIdentityActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("validSource", validSource);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Routes the same way as startByType, but AirRouter delivers the result to callback instead of
     * to onActivityResult.
     */
    public static void startForResultByType(FragmentActivity activity, int type, int validSource, Callback<ActivityResult> callback) {
        if (type == 10001) {
            Intent intent = ValidPhoneActivity.createIntent(activity, validSource, true);
            AirRouter.startActivityForResult(activity, intent, callback);
        } else if (type == 10003) {
            Intent intent = ValidCertificateActivity.createIntent(activity, validSource, "", null);
            AirRouter.startActivityForResult(activity, intent, callback);
        } else {
            Intent intent = new Intent(activity, ValidIdentityActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("validSource", validSource);
            AirRouter.startActivityForResult(activity, intent, callback);

        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.fp_identity_valid_title);
        pageName = "HY43";
        String options = intent.getStringExtra("options");
        validSource = intent.getIntExtra("validSource", 0);
        // A non-blank options string takes precedence: the "type" extra is ignored and
        // identityType stays 0.
        if (!StringUtils2.isBlankOrNull(options)) {
            validModel = new ValideIndentityModel(options);
            validModel.validSource = validSource;
            // Characters are read by position: index 0 controls the face row, 1 the upload row, 2
            // the bank card row and 3 the phone row. For example, "1001" shows the face and phone
            // rows and hides the other two. Strings shorter than four characters leave the rows at
            // their layout defaults.
            if (options.length() >= 4) {
                char phoneTag = options.charAt(0);
                char uploadPhotoTag = options.charAt(1);
                char bankCardTag = options.charAt(2);
                char idTag = options.charAt(3);
                tlPhoneVerification.setVisibility(idTag == '1' ? View.VISIBLE : View.GONE);
                tlBankCardVerification.setVisibility(bankCardTag == '1' ? View.VISIBLE : View.GONE);
                tlUploadIdPhotoVerification.setVisibility(uploadPhotoTag == '1' ? View.VISIBLE : View.GONE);
                tl_face_verification.setVisibility(phoneTag == '1' ? View.VISIBLE : View.GONE);
            }
            // For example, "1100" first makes the upload row visible, and this call then hides it
            // and tags it true.
            hideUploadPhotoVerification();
        } else {
            // With neither options nor type, the screen falls back to type 10000.
            identityType = intent.getIntExtra("type", 10000);
            validModel = new ValideIndentityModel(identityType, validSource);
            // Types not listed here leave the three rows at their layout defaults, and every type
            // then gets the face row from showFaceVerification.
            switch (identityType) {
                case 10000:
                    tlPhoneVerification.setVisibility(View.VISIBLE);
                    tlBankCardVerification.setVisibility(View.VISIBLE);
                    tlUploadIdPhotoVerification.setVisibility(View.VISIBLE);
                    break;
                case 10002:
                    tlPhoneVerification.setVisibility(View.GONE);
                    tlBankCardVerification.setVisibility(View.VISIBLE);
                    tlUploadIdPhotoVerification.setVisibility(View.GONE);
                    break;
                case 10005:
                    tlPhoneVerification.setVisibility(View.GONE);
                    tlBankCardVerification.setVisibility(View.VISIBLE);
                    tlUploadIdPhotoVerification.setVisibility(View.VISIBLE);
                    break;
                case 10004:
                    tlPhoneVerification.setVisibility(View.VISIBLE);
                    tlBankCardVerification.setVisibility(View.VISIBLE);
                    tlUploadIdPhotoVerification.setVisibility(View.GONE);
                    break;
                case 10007:
                    tlPhoneVerification.setVisibility(View.VISIBLE);
                    tlBankCardVerification.setVisibility(View.GONE);
                    tlUploadIdPhotoVerification.setVisibility(View.GONE);
                    break;
            }
            showFaceVerification();
        }
        AnalyticsTracker.trackEventSimple("FFPAccountManagePage_View", "身份认证",
                "Authentication_View", "身份认证");
        // For sources 2, 3, 9 and 11 the model is changed before getOrAddFragment receives it, so
        // this step has to stay ahead of the fragment lookup.
        if (isRequestValidType(validSource)) {
            validModel.setRequestValid(false);
        }
        // No finish callback; results come back through CredentialChangeListener.
        validFragment = ValidFragment.getOrAddFragment(getSupportFragmentManager(), validModel, null);
    }

    @Override
    public void onCredentialChanged(String result, ValideModel model) {
        // The empty view is hidden first and shown again only in the 10002 and source 6 branch
        // when no ID is present.
        llEmpty.setVisibility(View.GONE);
        // In this branch the row enable states and hints are left unchanged; only the empty view
        // and its button are handled.
        if (identityType == 10002 && validSource == 6) {
            if (StringUtils.isEmptyOrNull(result)) {
                llEmpty.setVisibility(View.VISIBLE);
                String string = getString(R.string.valid_add_id_hint);
                AgreementUtils.getInstance().setDefaultLinkText(self(), llEmpty.getEmptyText(), string);
                // The listener is set again on every such call, replacing the previous one.
                btnAddId.setOnClickListener(this::onAddIdClick);
            } else {
                llEmpty.setVisibility(View.GONE);
            }
        } else {
            // The face row needs a non-empty ID, no special prefix and a name. For example, an ID
            // "X" with an empty name gives nameEmpty true, so the face row is disabled and shows
            // valid_enter_name_hint.
            boolean nameEmpty = model == null || StringUtils2.isBlankOrNull(model.getName());
            boolean idEmpty = StringUtils.isEmptyOrNull(result);
            boolean idIllegal = ViewUtils.isSpecialPrefix(result);
            boolean valid = !idEmpty && !idIllegal && !nameEmpty;
            // The bank card row depends only on whether an ID is present, not on the name or the
            // prefix.
            tlBankCardVerification.setEnabled(StringUtils.isNotEmpty(result));
            int titleContentColor = StringUtils.isNotEmpty(result)
                    ? R.color.color_1A1A1A : R.color.color_abaaaf;
            tlBankCardVerification.getRightView().setImageResource(StringUtils.isNotEmpty(result)
                    ? R.drawable.ic_arrow_right : R.drawable.ic_arrow_right_disable);
            tlBankCardVerification.setTitleAndContentColor(titleContentColor, titleContentColor);
            // The hint appears only when no ID is present and the bank card row is visible.
            tvBankCardVerificationHint.setVisibility(!StringUtils.isNotEmpty(result) && tlBankCardVerification.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

            titleContentColor = valid ? R.color.color_1A1A1A : R.color.color_abaaaf;
            tl_face_verification.setEnabled(valid);
            tl_face_verification.getRightView().setImageResource(valid ? R.drawable.ic_arrow_right : R.drawable.ic_arrow_right_disable);
            tl_face_verification.setTitleAndContentColor(titleContentColor, titleContentColor);
            // The hint is chosen in order: missing ID, then missing name, then illegal prefix.
            // When the input is valid the text is left unchanged and the next line hides it.
            if (idEmpty) {
                tv_face_verification_hint.setText(R.string.valid_id_hint);
            } else if (nameEmpty) {
                tv_face_verification_hint.setText(R.string.valid_enter_name_hint);
            } else if (idIllegal) {
                tv_face_verification_hint.setText(R.string.valid_illegal_id_hint);
            }
            tv_face_verification_hint.setVisibility(!valid && tl_face_verification.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        }
        //如果上传证件 隐藏了 人脸认证 等未显示的情况， 需要显示
        if (tl_face_verification.getVisibility() != View.VISIBLE
                || !tl_face_verification.isEnabled()) {
            // Only hideUploadPhotoVerification sets this tag, and nothing shown clears it. Once
            // the tag is set, the upload row is made visible each time the face row is hidden or
            // disabled, and this code never hides it again.
            Object tag = tlUploadIdPhotoVerification.getTag();
            if (tag != null && (boolean) tag) {
                tlUploadIdPhotoVerification.setVisibility(View.VISIBLE);
            }
        }

        // The Huawei row depends on this call's ID number, whether the wallet is installed and the
        // source, and not on identityType.
        boolean huaweiVis = StringUtils.isNotEmpty(result)
                && HuaweiWalletUtils.isHuaweiWalletInstalled() &&
                (validSource == 1 || validSource == 6);
        tl_huawei_valid.setVisibility(huaweiVis ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The click is recorded before the inherited back handling runs.
        AnalyticsTracker.trackEventSimple("FFPAccountManagePage_Click", "身份认证",
                "Head_Click", "返回");
        super.onBackPressed();
    }

    /**
     * Returns true only for sources 2, 3, 9 and 11; for example, 6 returns false.
     */
    public static boolean isRequestValidType(int validSource) {
        return validSource == 9 || validSource == 11 || validSource == 2 || validSource == 3;
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_valid_identity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create-end hook runs after it, bracketing
        // activity creation.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


}
