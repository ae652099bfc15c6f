/*
 * Shows a bottom dialog of validation choices: bank card, photo upload, face, or cancel. onClick
 * picks the path by view id and logs tracking events first. The bank path waits for a request to
 * finish, then shows a tip dialog whose accept action opens the bank login page. The face path
 * hands off to a ValidFragment, whose result opens the password reset page. validFragment is the
 * state these paths share: it is set in the face branch and read later in handleRePasswordResult.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.dialogfragment.valid.BankValidTipFragment;
import com.zalnolia.talrarix.common.utils.StatisticsUtils;
import com.zalnolia.talrarix.common.utils.TrackUtils;
import com.zalnolia.talrarix.model.common.ValideIndentityModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginForgetPasswordActivity;
import com.zalnolia.talrarix.personcenter.login.activity.LoginRePasswordActivity;
import com.zalnolia.talrarix.valid.identity.fragment.ValidFragment;
import com.zalnolia.talrarix.valid.login.activity.ValidBankLoginActivity;
import com.zalnolia.talrarix.valid.login.activity.ValidCreditLoginActivity;

import requestutil.RequestHelper;

@NBSInstrumented
public class DialogValidFragment extends BaseDialogFragment {

    /**
     * Set only in the face branch of onClick. handleRePasswordResult dereferences it, so that
     * result must arrive after this assignment.
     */
    private ValidFragment validFragment;


    @Override
    protected int getLayoutId() {
        return 2131559238;
    }

    @Override
    protected void bindContent() {
        // Bottom gravity and the show event are applied each time content is bound.
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = 2131886335;
        TrackUtils.trackValidDialogShow();
    }

    @OnClick({2131366127, 2131365419, 2131365542, 2131365520, 2131368120})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case 2131365419:
                // 银行卡验证
                if (hostActivity instanceof LoginForgetPasswordActivity) {
                    StatisticsUtils.onEvent("HYKEY70", "银行卡验证");
                    TrackUtils.trackForgotPasswordMethodClick("银行卡验证");
                    TrackUtils.trackForgotPasswordOtherClick("银行卡验证");
                    TrackUtils.trackBankValid();
                }
                // The dialog stays open here. It is dismissed only in openBankLogin, after the tip
                // is accepted.
                RequestHelper.sendRequest(this, this::showBankValidTip);
                break;
            case 2131365542:
                if (hostActivity instanceof LoginForgetPasswordActivity) {
                    StatisticsUtils.onEvent("HYKEY70", "上传证件照片验证");
                    TrackUtils.trackForgotPasswordMethodClick("上传照片验证");
                    TrackUtils.trackForgotPasswordOtherClick("上传证件照验证");
                }
                // Starts the photo validation screen and closes this dialog at once.
                ValidCreditLoginActivity.start(hostActivity);
                dismiss();
                break;
            case 2131366127:
                // 10006 and 1 go unchanged into the model that drives ValidFragment.
                ValideIndentityModel model = new ValideIndentityModel(10006, 1);
                // Uses the activity's fragment manager rather than this dialog's, and the dialog
                // is dismissed right after the face step starts.
                validFragment = ValidFragment.getOrAddFragment(getActivity().getSupportFragmentManager(), model, this::handleRePasswordResult);
                validFragment.startValidStep(ValidFragment.ValidMethod.FACE);
                TrackUtils.trackForgotPasswordOtherClick("人脸识别认证");
                TrackUtils.trackFaceValid();
                dismiss();
                break;
            // Both ids take the cancel path: they log the cancel events and dismiss.
            case 2131365520:
            case 2131368120:
                TrackUtils.trackForgotPasswordMethodClick("取消");
                TrackUtils.trackForgotPasswordOtherClick("取消");
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Opens the password reset page once identity validation succeeded.
     */
    private void handleRePasswordResult(boolean result) {
        // A failed validation ends here with no navigation.
        if (!result) return;
        LoginRePasswordActivity.start(validFragment.getActivity(), validFragment.getRegisterReq(), 1);
    }

    /**
     * The Boolean from the request is ignored, so any completion shows the tip.
     */
    private void showBankValidTip(Boolean aBoolean) {
        BankValidTipFragment.show(hostActivity, this::openBankLogin);
    }

    /**
     * Dismisses only after the bank login page has been started.
     */
    private void openBankLogin() {
        TrackUtils.trackBankLoginAgreeProgress();
        ValidBankLoginActivity.start(hostActivity, 1);
        dismiss();
    }

    public static void showValidDialog(AppCompatActivity activity) {
        DialogValidFragment dialogFragment = new DialogValidFragment();
        dialogFragment.showIn(activity, DialogValidFragment.class.getSimpleName());
    }

}
