/*
 * Shows an unlock screen for a logged-in user, opened with the cancelable and touch_outside
 * arguments set to false. It offers either the saved gesture on a pad or a fingerprint check
 * through DialogFingerSetFragment. bindContent reads the per-user gesture string and fingerprint
 * flag from preferences to choose the starting mode, and a link lets the user switch between the
 * two modes. A matching gesture closes the screen after 400 ms, and a fingerprint success closes
 * it at once. Reaching the attempt limit, or choosing another login, clears local security data
 * and goes to the login screen.
 */
package com.zalnolia.talrarix.common.dialogfragment.gesture;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.gesture.GestureLockViewGroup;
import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.dialogfragment.finger.DialogFingerSetFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewAnimationUtils;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;

import app.network.rx.RxTaskHelper;

import app.user.UserSession;

import app.imageload.ImageLoader;

/**
 * 手势密码登录 or 上次在此设备上已启用指纹登录
 */
@NBSInstrumented
public class DialogLockCheckFragment extends BaseDialogFragment implements GestureLockViewGroup.GestureLockListener, DialogFingerSetFragment.FingerSuccessListener {
    @BindView(R.id.tv_other_login)
    TextView tv_other_login;
    @BindView(R.id.tv_lock_login)
    TextView tv_lock_login;
    @BindView(R.id.tv_gesture_message)
    TextView tv_gesture_message;
    @BindView(R.id.tv_finger_alert)
    TextView tv_finger_alert;
    @BindView(R.id.gesture_view)
    GestureLockViewGroup gesture_view;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_user_image)
    ImageView iv_user_image;

    @Override
    protected int getLayoutId() {
        return R.layout.dialogfragment_lock_check;
    }

    @Override
    protected void bindContent() {
        // Without user info there is nothing to check against, so the user is sent to login
        // instead.
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            final String preferenceGes = PreferenceUtils2.getString(userInfo.getUserId() + "lock_answer_number_two", "");
            final boolean herderFinger = PreferenceUtils2.getBoolean("talrarix_finger_print" + userInfo.getUserId(), false);
            // Any non-blank gesture opens on the pad, whether or not fingerprint is enabled; the
            // flag only decides whether the switch link appears. With no saved gesture, the
            // fingerprint mode is used.
            if (!StringUtils2.isBlankOrNull(preferenceGes) && herderFinger) {
                showGestureLock(preferenceGes, herderFinger);
            } else if (!StringUtils2.isBlankOrNull(preferenceGes)) {
                showGestureLock(preferenceGes, herderFinger);
            } else {
                showLockLogin(preferenceGes);
            }
            toolbar.setVisibility(View.INVISIBLE);
            // The avatar address is a fixed host prefix plus the user's head path, with a
            // placeholder drawable supplied to the loader.
            ImageLoader.getInstance().loadWithPlaceholder(getContext(), "https://mobile.example:9062" + userInfo.getHeadUrl(), iv_user_image, R.drawable.ic_circle_user_default);
        } else {
            LoginActivity.startLoginClearTask(hostActivity);
        }
    }

    @Override
    public void onMaxAttemptsReached() {
        showForgotDialog();
    }

    @Override
    public void onGestureResult(boolean match, int sumErrorTime, String ans) {
        if (match) {
            //  手势
            dismissLater();
        } else {
            //  手势错误
            showWrongAttempts(sumErrorTime);
        }
    }

    @OnClick({R.id.tv_go_check, R.id.tv_other_login, R.id.tv_lock_login, R.id.tv_finger_alert})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            // Both ids share this branch: local security data is dropped before the login screen
            // clears the task.
            case R.id.tv_go_check:
            case R.id.tv_other_login:
                UserSession.clearLocalSecurity();
                LoginActivity.startLoginClearTask(hostActivity);
                break;
            case R.id.tv_lock_login://手势密码登录
                checkLockState();
                break;
            case R.id.tv_finger_alert://指纹识别
                DialogFingerSetFragment.showFromCheck(hostActivity, DialogLockCheckFragment.this);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Gesture mode loads and listens to the pad and hides the fingerprint alert. The switch link
     * appears only when fingerprint is enabled; otherwise the other-login link is moved to the
     * bottom.
     */
    private void showGestureLock(String preferenceGes, boolean herderFinger) {
        String[] answer_first = preferenceGes.split(",");
        gesture_view.setAnswer(answer_first);
        gesture_view.setOnGestureLockViewListener(this);
        gesture_view.setVisibility(View.VISIBLE);

        if (herderFinger) {
            //  有手势 & 有指纹
            tv_lock_login.setText(getString(R.string.lock_54));
            tv_lock_login.setVisibility(View.VISIBLE);
        } else {
            //  有手势 & 没指纹
            tv_lock_login.setVisibility(View.GONE);
            alignOtherLogin();
        }
        tv_finger_alert.setVisibility(View.GONE);
    }

    /**
     * Fingerprint mode hides the pad and opens the fingerprint dialog right away. When called from
     * bindContent, preferenceGes is always blank here. When called from checkLockState it may hold
     * a gesture, and then the link offers the way back to the pad.
     */
    private void showLockLogin(String preferenceGes) {
        gesture_view.setVisibility(View.GONE);

        if (!StringUtils2.isBlankOrNull(preferenceGes)) {
            //  有手势
            tv_lock_login.setText(getString(R.string.lock_53));
            tv_lock_login.setVisibility(View.VISIBLE);
        } else {
            //  没有手势
            tv_lock_login.setVisibility(View.GONE);
            alignOtherLogin();
        }
        tv_finger_alert.setVisibility(View.VISIBLE);

        DialogFingerSetFragment.showFromCheck(hostActivity, DialogLockCheckFragment.this);
    }

    private void alignOtherLogin() {
        // The new params replace the ones from the layout, so the view keeps only these two rules:
        // centered horizontally and aligned to the parent's bottom.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tv_other_login.setLayoutParams(params);
    }

    /**
     * The pad's visibility records the current mode, so this switches to the other mode.
     * Preferences are read again so the chosen mode uses the current values.
     */
    private void checkLockState() {
        UserInfo userInfo = UserSession.getUserInfo();
        final String preferenceGes = PreferenceUtils2.getString(userInfo.getUserId() + "lock_answer_number_two", "");
        final boolean herderFinger = PreferenceUtils2.getBoolean("talrarix_finger_print" + userInfo.getUserId(), false);
        if (gesture_view.getVisibility() == View.VISIBLE) {
            showLockLogin(preferenceGes);
        } else {
            showGestureLock(preferenceGes, herderFinger);
        }
    }

    private void showForgotDialog() {
        UserSession.clearLocalSecurity();
        DialogInfoModel infoModel = new DialogInfoModel(getString(R.string.forgotPassword), getString(R.string.dis_message_change_login), getString(R.string.relogin), false);
        DialogUtils.showAlertWithCallback(hostActivity, infoModel,
                this::goToLogin);
    }

    private void goToLogin() {
        LoginActivity.startLoginClearTask(hostActivity);
    }

    /**
     * Closes the dialog 400 ms after a matching gesture, through RxTaskHelper.
     */
    private void dismissLater() {
        RxTaskHelper.subscribeAfterMillis(this, 400, this::dismissAfterDelay);
    }

    private void dismissAfterDelay(Long aLong) throws Exception {
        dismiss();
    }

    /**
     * Only clears the pad; its expected answer stays the saved gesture.
     */
    private void resetGestureView(Long aLong) throws Exception {
        gesture_view.reset();
    }

    public static void open(AppCompatActivity appCompatActivity) {
        // Nothing is shown when no user is logged in.
        if (UserSession.isLogin()) {
            DialogLockCheckFragment fragment = new DialogLockCheckFragment();
            fragment.setArguments(fragment.buildArguments());
            fragment.showDialog(appCompatActivity, DialogLockCheckFragment.class.getSimpleName());
        }
    }

    /**
     * The argument keys touch_outside and cancelable are both set to false before showDialog is
     * called.
     */
    private Bundle buildArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("touch_outside", false);
        bundle.putBoolean("cancelable", false);
        return bundle;
    }

    /**
     * Unlike the other gesture dialogs, the count goes into the message line as plain formatted
     * text, and the pad clears 500 ms later rather than at once.
     */
    private void showWrongAttempts(int errorAttempts) {
        String txtino = getString(R.string.lock_37);
        tv_gesture_message.setText(String.format(txtino, errorAttempts + ""));
        ViewAnimationUtils.shake(tv_gesture_message, 600L);
        RxTaskHelper.subscribeAfterMillis(this, 500, this::resetGestureView);
    }

    @Override
    public void setFingerSuccess(boolean isSuccess) {
        if (isSuccess) {//指纹成功
            dismiss();
        }
    }
}
