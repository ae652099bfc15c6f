/*
 * Collects a name and ID number for facial verification, then routes to the face alert dialog, a
 * certificate screen, or a credential check through the presenter. show first runs
 * ValidEmptyActivity.validateIdentity and builds the dialog only inside the continuation it
 * passes. With a ValideModel, the name is prefilled and locked, and the ID is either masked or
 * left editable. Without one, both fields are typed by the user, and submit sends them to
 * CredentialValidatePresenter. The model is pushed to the ValidFragment found by tag whenever it
 * changes, and any dismissal reports onResult(false) unless the hand-off to FaceAlertFragment has
 * cleared notifyOnDismiss.
 */
package com.zalnolia.talrarix.common.dialogfragment.valid;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.edittext.AirChineseEnglishEditText;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.model.ValidCertificateModel;
import com.zalnolia.talrarix.model.common.ValideModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginForgetPasswordActivity;
import com.zalnolia.talrarix.valid.certificate.activity.ValidCertificateActivity;
import com.zalnolia.talrarix.valid.identity.activity.ValidEmptyActivity;
import com.zalnolia.talrarix.valid.identity.fragment.ValidFragment;

import listener.AirEditTextListener;
import callback.FoodTipCallback;

import app.network.rx.RxTaskHelper;

import identity.auth.CredentialValidatePresenter;

import contract.ModelReadyListener;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class FaceValidFragment extends MvpDialogFragment<CredentialValidatePresenter> implements AirEditTextListener, ModelReadyListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_face_tip)
    TextView tv_face_tip;
    @BindView(R.id.il_user_name)
    AirChineseEnglishEditText il_user_name;
    @BindView(R.id.il_id_number)
    IDNumberLayout il_id_number;
    @BindView(R.id.btn_next)
    AirButton btn_next;
    @BindView(R.id.cb_include_point)
    CheckBox cb_include_point;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.tv_tip_face)
    TextView tv_tip_face;
    /**
     * Shared with FaceAlertFragment, which receives the same instance in verifyAndNext.
     */
    private FoodTipCallback callback;

    public void setCallback(FoodTipCallback callback) {
        this.callback = callback;
    }

    // cleared once the face alert dialog takes over, so the callback is not told of a cancel
    private boolean notifyOnDismiss = true;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_face_valid;
    }

    /**
     * The keys "faceModel" and "validReqType" must match the reads in bindContent, submit and
     * onNextClick.
     */
    public Bundle buildArguments(ValideModel valideModel, String type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("faceModel", valideModel);
        bundle.putString("validReqType", type);
        return bundle;
    }

    /**
     * The dialog does not appear on its own; launch runs only when validateIdentity invokes the
     * passed continuation.
     */
    public static void show(AppCompatActivity activity, ValideModel valideModel, String validReqType, FoodTipCallback callback) {
        ValidEmptyActivity.validateIdentity(activity, valideModel, validReqType, null, callback, () -> {
            launch(callback, valideModel, validReqType, activity);
        });
    }

    /**
     * Arguments are set before showIn, so bindContent can read them.
     */
    private static void launch(FoodTipCallback callback, ValideModel valideModel, String type, AppCompatActivity activity) {
        FaceValidFragment fragment = new FaceValidFragment();
        fragment.setCallback(callback);
        fragment.setArguments(fragment.buildArguments(valideModel, type));
        fragment.showIn(activity, FaceValidFragment.class.getSimpleName());
    }

    @Override
    protected void bindContent() {
        ToolbarUtils.setupDialogWithRightIcon(hostActivity, this, toolbar, iv_toolbar_back, iv_toolbar_right, tv_toolbar_title, getString(R.string.title_facial_recognition));
        iv_toolbar_back.setOnClickListener(view -> onBackClick(view));
        il_user_name.setAirEditTextListener(this);
        il_id_number.setAirEditTextListener(this);
        ValideModel valideModel = (ValideModel) getArguments().getSerializable("faceModel");
        // A null model means no known identity: every field is typed by the user and the
        // include-point box is hidden.
        boolean isValideModel = valideModel != null;

        // setReplaceText is given a middle dot before any name is set.
        il_user_name.setReplaceText("·");
        if (isValideModel) {
            il_user_name.setContentText(valideModel.getName());
            // A blank idNumber leaves the field open for input with strict type C checking; a
            // present idNumber is shown masked by maskTail and locked.
            boolean editAble = TextHelper.isBlankOrNull(valideModel.idNumber);
            if (!editAble) {
                il_id_number.setInputText(TextHelper.maskTail(valideModel.idNumber));
            } else {
                il_id_number.setStrictCheck(true);
                il_id_number.setIDType("C");
            }
            il_user_name.setEnabled(false);
            il_id_number.setEnabled(editAble);
            // Toggling rewrites the shown name with or without the point, stores the choice on the
            // model and pushes the model to ValidFragment right away.
            cb_include_point.setOnCheckedChangeListener((buttonView, isChecked) -> {
                il_user_name.setContentText(valideModel.getName(isChecked));
                valideModel.setIfIncludePoint(isChecked);
                syncModel(valideModel);
            });
        } else {
            il_id_number.setStrictCheck(true);
            il_id_number.setIDType("C");
            il_id_number.setRightIcon(null);
            tv_tip_face.setText(R.string.unminor_tip_title);
        }
        tv_face_tip.setText(Html.fromHtml(getString(R.string.face_valid_tip)));
        cb_include_point.setVisibility(isValideModel ? View.VISIBLE : View.GONE);
        // The presenter is created last, so nothing earlier in bindContent may call it.
        presenter = new CredentialValidatePresenter();
        AnalyticsEvents.trackFacialLoginView();
    }

    private void onBackClick(View view) {
        AnalyticsEvents.trackFacialLoginOtherClick("返回");
        dismiss();
    }

    @Override
    public void onContentChanged(String text) {
        // A present name plus non-empty ID text enable the button; format checks wait until
        // onNextClick.
        btn_next.setEnabled(il_user_name.hasContent() && !TextHelper.isEmptyOrNullText(il_id_number.getInputText()));
    }

    @OnClick({R.id.btn_next, R.id.iv_toolbar_right})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_next:
                onNextClick();
                break;
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(hostActivity);
                if (hostActivity instanceof LoginForgetPasswordActivity) {
                    AnalyticsEvents.trackFacialLoginOtherClick("客服");
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (notifyOnDismiss && callback != null) {
            callback.onResult(false);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onModelReady(ValideModel valideModel) {
        syncModel(valideModel);
        submit(valideModel);
    }

    /**
     * Passes the model to the hosting ValidFragment.
     */
    private void syncModel(ValideModel valideModel) {
        ((ValidFragment) hostActivity.getSupportFragmentManager().findFragmentByTag("com.zalnolia.talrarix.valid.identity.fragment.ValidFragment")).setValideModel(valideModel);
    }

    private void onNextClick() {
        // validateAllShowingErrors runs first, so ID errors are shown even when the name is also
        // missing. The tracking below runs whether or not validation passed.
        if (ViewTags.validateAllShowingErrors(il_id_number) && il_user_name.hasContent()) {
            submit((ValideModel) getArguments().getSerializable("faceModel"));
        }
        if (hostActivity instanceof LoginForgetPasswordActivity) {
            AnalyticsEvents.trackFacialLoginRecognitionProgress();
        }
    }

    private void submit(ValideModel valideModel) {
        // Without a model, the name and credential number go to the presenter as a map and nothing
        // else happens here; the dialog stays open.
        if (valideModel == null) {
            Map<String, Object> map = new HashMap<>();
            map.put("credentialNum", il_id_number.getInputText().toString());
            map.put("name", il_user_name.getText());
            presenter.validateCredential(map);
            return;
        }
        // With a non-blank validReqType, the typed ID is pushed to ValidFragment and the model is
        // marked life before continuing. Otherwise the model's life flag is used as it came in.
        if (valideModel.isFourteenPc()) {
            if (!TextHelper.isBlankOrNull(getArguments().getString("validReqType"))) {
                syncIdNumber(il_id_number.getInputText().toString());
                valideModel.setLife(true);
            }
            verifyAndNext(valideModel);
        } else {
            // When isFourteenPc is false, the user must confirm the minor message before
            // verifyAndNext runs; cancel leaves this dialog open with nothing changed.
            DialogUtils.showConfirmMessage(hostActivity, getString(R.string.minor_tip), new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    verifyAndNext(valideModel);
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * Passes the entered ID number to the hosting ValidFragment.
     */
    private void syncIdNumber(String idNumber) {
        ((ValidFragment) hostActivity.getSupportFragmentManager().findFragmentByTag("com.zalnolia.talrarix.valid.identity.fragment.ValidFragment")).updateCredential(idNumber);
    }

    /**
     * Example: isFourteenPc true and a non-blank validReqType set life to true in submit, so a
     * non-special ID shows FaceAlertFragment, clears notifyOnDismiss and skips the delayed
     * dismiss, leaving this dialog under the alert. With life false, the same path closes this
     * dialog 200 ms later.
     */
    private void verifyAndNext(ValideModel valideModel) {
        String idNumber = il_id_number.getInputText().toString();
        // A special prefix shows an alert whose callback opens the certificate screen;
        // notifyOnDismiss stays true and this dialog is not closed here.
        if (ViewUtils.isSpecialPrefix(idNumber)) {
            DialogInfoModel dialogInfo = new DialogInfoModel(getString(R.string.special_tip), false, false);
            DialogUtils.showAlertWithCallback(hostActivity, dialogInfo, () -> openCertificate(idNumber));
        } else {
            FaceAlertFragment.show(hostActivity, valideModel, callback);
            // Cleared after FaceAlertFragment.show, so any later dismiss of this dialog does not
            // report false; the alert now carries the callback.
            notifyOnDismiss = false;
            if (!valideModel.isLife()) {
                RxTaskHelper.subscribeAfterMillis(this, 200, this::onDelayDismiss);
            }
        }
    }

    private void openCertificate(String certificateNumber) {
        // Certificate type "C" matches the ID type set on il_id_number; 2 is passed to
        // startCertificate as given.
        ValidCertificateModel validCertificateModel = new ValidCertificateModel("C");
        validCertificateModel.setCredentialID(certificateNumber);
        ValidCertificateActivity.startCertificate(hostActivity, 2, validCertificateModel);
    }

    /**
     * The Long from the timer is ignored.
     */
    private void onDelayDismiss(Long aLong) throws Exception {
        dismiss();
    }
}
