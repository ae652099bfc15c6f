/*
 * Lets the signed-in user set a gesture lock or, when one is already saved, remove it, using a
 * gesture pad that reports each draw through onGestureResult. The saved gesture is kept in
 * preferences under the user id followed by a fixed suffix. bindContent reads it once to load the
 * pad's expected answer, while onGestureResult reads it again on each result to choose between
 * setting and removing. Setting needs two matching draws: the first is held in answer and becomes
 * the pad's expected answer, and the second is written to preferences. Each follow-up step runs
 * 500 ms later through RxTaskHelper, and dismissing the dialog notifies the optional close
 * callback.
 */
package com.zalnolia.talrarix.common.dialogfragment.gesture;

import android.content.DialogInterface;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.talrarix.base.common.gesture.GestureLockViewGroup;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewAnimationUtils;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;

import callback.CloseCallback;

import app.network.rx.RxTaskHelper;

import app.user.UserSession;

public class DialogGestureSetFragment extends BaseDialogFragment implements GestureLockViewGroup.GestureLockListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_gesture_title)
    TextView tv_gesture_title;
    @BindView(R.id.gesture_view)
    GestureLockViewGroup gesture_view;
    /**
     * Comma-separated gesture from the first draw while setting a lock; blank means the
     * confirmation draw has not started yet.
     */
    private String answer = "";

    private CloseCallback callback;

    @Override
    protected int getLayoutId() {
        return R.layout.dialogfragment_gesture_set;
    }

    @Override
    protected void bindContent() {
        this.windowAnimation = R.style.popup_right_animation;
        ToolbarUtils.setupDialogWithTitle(hostActivity, this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.lock_48));

        // With nothing saved, "".split(",") gives the one-element array [""], and that is the
        // answer the pad receives in set mode.
        final String preferenceGes = PreferenceUtils2.getString(UserSession.getUserInfo().getUserId() + "lock_answer_number_two", "");
        if (!StringUtils2.isBlankOrNull(preferenceGes)) {
            tv_gesture_title.setText(R.string.lock_42);
        }
        String[] answer_first = preferenceGes.split(",");
        gesture_view.setAnswer(answer_first);
        gesture_view.setOnGestureLockViewListener(this);
    }

    @Override
    public void onMaxAttemptsReached() {
        tv_gesture_title.setText("");
        showForgotDialog();
    }

    @Override
    public void onGestureResult(boolean match, int sumErrorTime, String ans) {

        // The stored value is read again on each result rather than cached, so the branch below
        // always follows what is currently saved.
        String preferenceGes = PreferenceUtils2.getString(UserSession.getUserInfo().getUserId() + "lock_answer_number_two", "");

        if (match) {
            if (StringUtils2.isBlankOrNull(preferenceGes)) {
                //  首次设置手势密码
                handleAnswerInput(ans);
            } else {
                //  取消手势密码
                clearSavedLock();
            }
        } else {
            if (StringUtils2.isBlankOrNull(preferenceGes)) {
                //  首次设置手势密码
                showRetryPrompt();
            } else {
                //  取消手势密码
                showWrongAttempts(sumErrorTime);
            }
        }
    }

    private void handleAnswerInput(String ans) {
        // A blank answer means this is the first draw: it is kept and, after 500 ms, made the
        // pad's expected answer so the next draw is checked against it. Otherwise this draw
        // matched that first one, so it is saved and the dialog closes after 500 ms.
        if (StringUtils2.isBlankOrNull(answer)) {
            answer = ans;
            RxTaskHelper.subscribeAfterMillis(this, 500, this::applyAnswer);
        } else {
            ToastUtils.showWhiteRightToast(getString(R.string.lock_20));
            PreferenceUtils2.putString(UserSession.getUserInfo().getUserId() + "lock_answer_number_two", ans);
            RxTaskHelper.subscribeAfterMillis(this, 500, this::dismissLater);
        }
    }

    private void applyAnswer(Long aLong) throws Exception {
        String[] answer_next = answer.split(",");
        gesture_view.setAnswer(answer_next);

        tv_gesture_title.setText(R.string.lock_35);
        gesture_view.reset();
    }

    private void dismissLater(Long aLong) throws Exception {
        dismiss();
    }

    /**
     * Writing an empty string turns the lock off, since the checks in these dialogs treat a blank
     * value as no gesture.
     */
    private void clearSavedLock() {
        ToastUtils.showWhiteRightToast(getString(R.string.lock_39));
        PreferenceUtils2.putString(UserSession.getUserInfo().getUserId() + "lock_answer_number_two", "");
        RxTaskHelper.subscribeAfterMillis(this, 500, this::dismissAfterSave);
    }

    /**
     * The confirmation draw did not match the first one, so the first draw is discarded. After 500
     * ms the pad's answer goes back to [""], and the user starts again from the first draw.
     */
    private void showRetryPrompt() {
        tv_gesture_title.setText(Html.fromHtml(getString(R.string.lock_34)));
        answer = "";
        RxTaskHelper.subscribeAfterMillis(this, 500, this::resetGestureView);
    }

    /**
     * Removing the lock needs the saved gesture. Each miss shows the pad's running error count,
     * shakes the title and clears the pad immediately.
     */
    private void showWrongAttempts(int errorAttempts) {
        String txtino = getString(R.string.lock_42);
        tv_gesture_title.setText(Html.fromHtml(String.format(getString(R.string.dis_error_number), txtino, errorAttempts + "")));
        ViewAnimationUtils.shake(tv_gesture_title, 600L);
        gesture_view.reset();
    }

    private void dismissAfterSave(Long aLong) throws Exception {
        dismiss();
    }

    private void resetGestureView(Long aLong) throws Exception {
        String[] answer_next = answer.split(",");
        gesture_view.setAnswer(answer_next);
        gesture_view.reset();
    }

    /**
     * Runs when the pad reports its attempt limit. Local security data is cleared before the alert
     * is shown, and the alert's button sends the user to the login screen.
     */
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
     * The callback is optional: a null one leaves the field null, and onDismiss then skips it.
     */
    public static void open(AppCompatActivity appCompatActivity, CloseCallback cancelLock) {
        DialogGestureSetFragment dialogGestureSetFragment = new DialogGestureSetFragment();
        if (cancelLock != null) {
            dialogGestureSetFragment.setCallback(cancelLock);
        }
        dialogGestureSetFragment.showDialog(appCompatActivity, DialogGestureSetFragment.class.getSimpleName());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (callback != null) {
            callback.onClose();
        }
        super.onDismiss(dialog);
    }

    public void setCallback(CloseCallback callback) {
        this.callback = callback;
    }
}
