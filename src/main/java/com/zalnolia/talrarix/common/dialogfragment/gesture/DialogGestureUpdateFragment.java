/*
 * Changes the signed-in user's gesture lock in three steps: prove the old lock, draw a new
 * gesture, then draw the new gesture again to confirm it. The old lock can be proved by drawing
 * the saved gesture on the pad or by entering the login password in a DialogPwdFragment. Both
 * routes call handleAnswerInput, which uses firstStepDone and answer to tell which step is
 * current. The new gesture is saved under the same per-user preference key as the setting dialog.
 * Each step change is delayed 500 ms through RxTaskHelper, and closing the dialog notifies the
 * optional close callback.
 */
package com.zalnolia.talrarix.common.dialogfragment.gesture;

import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.gesture.GestureLockViewGroup;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogPwdFragment;
import com.zalnolia.talrarix.common.utils.Base64Utils;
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

/**
 * <p>
 * 更改手势密码
 * </p>
 */

@NBSInstrumented
public class DialogGestureUpdateFragment extends BaseDialogFragment implements
        GestureLockViewGroup.GestureLockListener, DialogPwdFragment.PasswordListener {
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
    @BindView(R.id.tv_valid_login)
    TextView tv_valid_login;
    private String answer = "";

    private CloseCallback callback;

    @Override
    protected int getLayoutId() {
        return R.layout.dialogfragment_gesture_update;
    }

    @Override
    protected void bindContent() {
        this.windowAnimation = R.style.popup_right_animation;
        ToolbarUtils.setupDialogWithTitle(hostActivity, this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.lock_05));

        // Only a non-blank saved gesture loads the pad and registers this fragment as its
        // listener. Without one, the pad reports no results, and only the password route can move
        // the flow on.
        final String preferenceGes = PreferenceUtils2.getString(UserSession.getUserInfo().getUserId() + "lock_answer_number_two", "");
        if (!StringUtils2.isBlankOrNull(preferenceGes)) {
            String[] answer_first = preferenceGes.split(",");
            gesture_view.setAnswer(answer_first);
            gesture_view.setOnGestureLockViewListener(this);
        }
    }

    @Override
    public void onMaxAttemptsReached() {
        tv_gesture_title.setText("");
        showForgotDialog();
    }

    @Override
    public void onGestureResult(boolean match, int sumErrorTime, String ans) {
        if (match) {
            handleAnswerInput(ans);
        } else {
            onWrongAttempt(sumErrorTime);
        }
    }

    @Override
    public void onPasswordFinished(String pwd) {
        // The typed password is compared with the stored one after Base64 decoding. A blank or
        // different entry does nothing.
        if (!StringUtils2.isBlankOrNull(pwd) && StringUtils2.contentEquals3(pwd, Base64Utils.decodeText(UserSession.getPassword()))) {
            tv_valid_login.setVisibility(View.GONE);//密码确认后隐藏密码找回
            handleAnswerInput("");
        }
    }

    /**
     * False until the old lock is proved. It decides whether a match or a miss belongs to the
     * proving step or to the new-gesture steps.
     */
    private boolean firstStepDone = false;

    /**
     * There are three passes, one per step. The first only sets firstStepDone and, 500 ms later,
     * clears the pad for a new gesture; its argument is ignored there, which lets the password
     * route pass "". The second keeps the draw in answer and makes it the expected answer. The
     * third draw matched that, so it is saved and the dialog closes.
     */
    private void handleAnswerInput(String ans) {
        if (!firstStepDone) {
            firstStepDone = true;
            RxTaskHelper.subscribeAfterMillis(this, 500, this::resetLock);
        } else {
            if (StringUtils2.isBlankOrNull(answer)) {
                answer = ans;
                RxTaskHelper.subscribeAfterMillis(this, 500, this::applyAnswer);
            } else {
                ToastUtils.showWhiteRightToast(getString(R.string.lock_18));
                PreferenceUtils2.putString(UserSession.getUserInfo().getUserId() + "lock_answer_number_two", ans);
                RxTaskHelper.subscribeAfterMillis(this, 500, this::dismissAfterSave);
            }
        }
    }

    /**
     * Setting the answer to [""] means the old gesture no longer counts as the target. The
     * password link is hidden because the old lock has already been proved.
     */
    private void resetLock(Long aLong) throws Exception {
        tv_gesture_title.setText(getString(R.string.lock_23));
        gesture_view.setAnswer(new String[]{""});
        gesture_view.reset();
        tv_valid_login.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_valid_login})
    public void onClick(View view) {
        // The enter and exit calls bracket the whole handler for click instrumentation.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_valid_login://密码确认(从设置手势密码 --> 确认登录密码 --> 设置手势密码 --> 再次确认手势密码)

                // This fragment is passed as the PasswordListener, so a correct entry comes back
                // in onPasswordFinished.
                DialogPwdFragment.show(hostActivity, getString(R.string.i_understand), "", "", this);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void applyAnswer(Long aLong) throws Exception {
        String[] answer_next = answer.split(",");
        gesture_view.setAnswer(answer_next);
        tv_gesture_title.setText(getString(R.string.lock_35));
        gesture_view.reset();
    }

    private void dismissAfterSave(Long aLong) throws Exception {
        dismiss();
    }

    /**
     * Before the old lock is proved, a miss counts as a failed attempt. After that, a miss means
     * the confirmation differed from the new gesture: answer is cleared and, 500 ms later, the pad
     * goes back to [""] for a fresh new gesture.
     */
    private void onWrongAttempt(int errorAttempts) {
        if (!firstStepDone) {
            showWrongAttempts(errorAttempts);
        } else {
            //  保证第二次输入的和第一次是一样的再操作
            tv_gesture_title.setText(Html.fromHtml(getString(R.string.lock_34)));
            answer = "";
            RxTaskHelper.subscribeAfterMillis(this, 500, this::resetGestureView);
        }
    }

    private void resetGestureView(Long aLong) throws Exception {
        String[] answer_next = answer.split(",");
        gesture_view.setAnswer(answer_next);
        gesture_view.reset();
    }

    private void showWrongAttempts(int errorAttempts) {
        String txtino = getString(R.string.lock_42);
        tv_gesture_title.setText(Html.fromHtml(String.format(getString(R.string.dis_error_number), txtino, errorAttempts + "")));
        ViewAnimationUtils.shake(tv_gesture_title, 600L);
        gesture_view.reset();
    }

    /**
     * Local security data is cleared before the alert is shown; the alert's button goes to the
     * login screen.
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
     * Unlike the other gesture dialogs, this one is shown directly through the activity's support
     * fragment manager instead of showDialog.
     */
    public static void open(AppCompatActivity appCompatActivity, CloseCallback cancelLock) {
        DialogGestureUpdateFragment dialogGestureUpdateFragment = new DialogGestureUpdateFragment();
        if (cancelLock != null) {
            dialogGestureUpdateFragment.setCallback(cancelLock);
        }
        dialogGestureUpdateFragment.show(appCompatActivity.getSupportFragmentManager(), DialogGestureUpdateFragment.class.getSimpleName());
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

    @Override
    public void dismiss() {
        if (callback != null) {
            callback.onClose();
            callback = null;
        }
        super.dismiss();
    }

}
