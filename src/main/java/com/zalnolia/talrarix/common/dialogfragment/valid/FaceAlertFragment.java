/*
 * Shows a facial-recognition consent dialog for the person named in a ValideModel, and hands off
 * to the face capture screen after the user agrees and camera permission is requested. show stores
 * the FoodTipCallback and puts the model into the arguments; bindContent reads it back, fills the
 * tip and agreement text, and starts the liveness SDK in the user's language. The next button is
 * enabled only while the agreement is accepted. Any dismissal reports onResult(false) to the
 * callback, unless onConfirmClick has cleared notifyOnDismiss before its delayed dismiss.
 */
package com.zalnolia.talrarix.common.dialogfragment.valid;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.LocaleHelper;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.MyApp;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.model.common.ValideModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginForgetPasswordActivity;
import com.zalnolia.talrarix.valid.face.FaceActivity;
import com.lorsalor.visitor.sdkagent.LorsaLorSDKManager;
import com.lorsalor.visitor.sdkagent.listener.IInitCallback;

import listener.AirEditTextListener;
import callback.FoodTipCallback;

import app.network.rx.RxTaskHelper;

import app.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@NBSInstrumented
public class FaceAlertFragment extends BaseDialogFragment implements AirEditTextListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_face_tip)
    TextView tv_face_tip;
    @BindView(R.id.cb_agree_instruction)
    CheckBoxInstruction cb_agree_instruction;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;

    /**
     * May be null; onDismiss checks for that before calling it.
     */
    private FoodTipCallback callback;

    public void setCallback(FoodTipCallback callback) {
        this.callback = callback;
    }

    // cleared once the face recognition screen is opened, so the callback is not told of a cancel
    private boolean notifyOnDismiss = true;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_face_alert;
    }

    /**
     * The key "faceModel" must match the one read back in bindContent.
     */
    public Bundle buildArguments(ValideModel valideModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("faceModel", valideModel);
        return bundle;
    }

    public static void show(AppCompatActivity activity, ValideModel valideModel, FoodTipCallback callback) {
        FaceAlertFragment fragment = new FaceAlertFragment();
        fragment.setCallback(callback);
        fragment.setArguments(fragment.buildArguments(valideModel));
        // Arguments and callback are both set before showIn, so bindContent and onDismiss see
        // them.
        fragment.showIn(activity, FaceAlertFragment.class.getSimpleName());

    }

    @Override
    protected void bindContent() {
        ToolbarUtils.setupDialogWithRightIcon(hostActivity, this, toolbar, iv_toolbar_back, iv_toolbar_right, tv_toolbar_title, getString(R.string.title_facial_recognition));
        iv_toolbar_back.setOnClickListener(view -> onBackClick(view));
        // Reads the model that buildArguments stored under faceModel.
        ValideModel valideModel = (ValideModel) getArguments().getSerializable("faceModel");
        tv_face_tip.setText(getString(R.string.face_valid_recognition_tip, valideModel.getRealName()));

        // isFourteenPc picks which registration rules text is linked beside the agreement.
        cb_agree_instruction.show(hostActivity, getString(R.string.bank_valid_facial_agree), TextLinkUtils.getRegistrationRulesText(hostActivity, valideModel.isFourteenPc()));

        cb_agree_instruction.setAirEditTextListener(this);
        initLiveness();
    }

    /**
     * Requests three liveness actions, in this order: mouth, eye and a right head turn. The SDK
     * language is set before initialize. Any locale other than Chinese, Japanese or Korean falls
     * back to US English.
     */
    private void initLiveness() {

        List<LivenessTypeEnum> livenessList = new ArrayList<>();
        livenessList.add(LivenessTypeEnum.Mouth);
        livenessList.add(LivenessTypeEnum.Eye);
        livenessList.add(LivenessTypeEnum.HeadRight);
        Locale locale = Locale.US;
        if (LocaleHelper.isChinese()) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (LocaleHelper.isJapanese()) {
            locale = Locale.JAPAN;
        } else if (LocaleHelper.isKorean()) {
            locale = Locale.KOREA;
        }
        LorsaLorSDKManager.getInstance().setLanguage(locale);
        // Initialized with the application instance rather than the host activity.
        LorsaLorSDKManager.getInstance().initialize(MyApp.getInstance(), livenessList, new IInitCallback() {
            @Override
            public void initSuccess() {

            }

            @Override
            public void initFailure(int errCode, String errMsg) {

            }
        });

    }

    /**
     * Closes without clearing notifyOnDismiss, so onDismiss reports a negative result.
     */
    private void onBackClick(View view) {
        AnalyticsEvents.trackFacialVerifyOtherClick("返回");
        dismiss();
    }

    /**
     * The text argument is unused; only the agreement state decides whether the button is enabled.
     */
    @Override
    public void onContentChanged(String text) {
        btn_next.setEnabled(cb_agree_instruction.isAgreed());
    }

    @OnClick({R.id.btn_next, R.id.iv_toolbar_right})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_next:
                // onConfirmClick is handed to the permission helper as what to run. The tracking
                // below runs once the request call returns, whatever its outcome, and only when
                // the host is the forgot-password login activity.
                PermissionUtils.requestCameraPermission(hostActivity, this::onConfirmClick);
                if (hostActivity instanceof LoginForgetPasswordActivity) {
                    AnalyticsEvents.trackFacialVerifyNextProgress();
                }
                break;
            case R.id.iv_toolbar_right:
                // Opens the online service dialog over this one without closing it, so no result
                // is reported.
                DialogLauncher.showOnlineServiceDialog(hostActivity);
                if (hostActivity instanceof LoginForgetPasswordActivity) {
                    AnalyticsEvents.trackFacialVerifyOtherClick("客服");
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs on every dismissal path: the back icon, a system cancel or the delayed dismiss. The
        // flag is the only thing that separates a cancel from a hand-off.
        if (notifyOnDismiss && callback != null) {
            callback.onResult(false);
        }
        super.onDismiss(dialog);
    }

    /**
     * The flag is cleared first, so the dismiss scheduled below does not report false.
     * FaceActivity is launched from the fragment tagged with ValidFragment's class name, which
     * must be present in the host's fragment manager. The 200 ms delay keeps this dialog up
     * briefly after the launch.
     */
    private void onConfirmClick() {
        notifyOnDismiss = false;
        FaceActivity.launchFromFragment(hostActivity.getSupportFragmentManager().findFragmentByTag("com.zalnolia.talrarix.valid.identity.fragment.ValidFragment"));
        RxTaskHelper.subscribeAfterMillis(this, 200, this::onDelayDismiss);
    }

    /**
     * The Long from the timer is ignored.
     */
    private void onDelayDismiss(Long aLong) throws Exception {
        dismiss();
    }
}
