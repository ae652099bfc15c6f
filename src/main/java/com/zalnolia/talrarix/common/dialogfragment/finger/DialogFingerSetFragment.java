/*
 * Runs a fingerprint-scan dialog in one of three modes chosen by the static entry points: toggle,
 * check or first-setup. Each entry point does nothing unless a user is logged in. The mode flags
 * go into the arguments and into startFingerprint, which registers a listener on the shared
 * FingerprintManager and starts authentication. The dialog is shown only when the manager reports
 * onStateChanged(true) while listening. A successful scan marks success and dismisses, and outside
 * check mode it also flips the per-user fingerprint-login preference. onDismiss stops listening
 * and reports the success flag to the callback, while onPause and onResume stop and restart the
 * scan using the stored flags.
 */
package com.zalnolia.talrarix.common.dialogfragment.finger;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.SharedPrefsUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import app.util.AnimationHelper;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;

import app.user.UserSession;

import fingerprint.FingerprintManager;

@NBSInstrumented
public class DialogFingerSetFragment extends BaseDialogFragment {
    @BindView(R.id.tv_info_title)
    TextView tv_info_title;
    private FingerSuccessListener callback;

    /**
     * This stays false unless onFingerprintToggled runs, so closing with btn_close reports false
     * to the callback.
     */
    private boolean fingerSuccess = false;

    /**
     * Toggles fingerprint login after a scan. Nothing is shown unless logged in.
     */
    public static void showToggle(AppCompatActivity activity, FingerSuccessListener callback) {
        if (UserSession.isLogin()) {
            DialogFingerSetFragment fragment = new DialogFingerSetFragment();
            fragment.setArguments(fragment.buildArguments(false, false));
            if (callback != null) fragment.setCallback(callback);
            // The fragment is passed in so that onStateChanged can show it; it is not shown here.
            fragment.startFingerprint(activity, fragment, false, false);
        }
    }

    public static void showFromCheck(AppCompatActivity activity, FingerSuccessListener callback) {
        if (UserSession.isLogin()) {
            DialogFingerSetFragment fragment = new DialogFingerSetFragment();
            fragment.setArguments(fragment.buildArguments(true, false));
            if (callback != null) fragment.setCallback(callback);
            fragment.startFingerprint(activity, fragment, true, false);
        }
    }

    public static void showFromFirstFinger(AppCompatActivity activity, FingerSuccessListener callback) {
        if (UserSession.isLogin()) {
            DialogFingerSetFragment fragment = new DialogFingerSetFragment();
            fragment.setArguments(fragment.buildArguments(false, true));
            if (callback != null) fragment.setCallback(callback);
            fragment.startFingerprint(activity, fragment, false, true);
        }
    }

    private Bundle buildArguments(boolean fromCheck, boolean fromFirstFinger) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("touch_outside", false);
        bundle.putString("style", "alertDialog");
        bundle.putBoolean("isFromCheck", fromCheck);
        bundle.putBoolean("isFromFirstFinger", fromFirstFinger);
        return bundle;
    }

    /**
     * Only onPause sets this, so the first onResume after creation does not start a second
     * authentication on top of the one started by the entry point.
     */
    private boolean resumePending = false;

    public void startFingerprint(AppCompatActivity activity, DialogFingerSetFragment fragment, boolean fromCheck, boolean fromFirstFinger) {
        FingerprintManager manager = FingerprintManager.INSTANCE;

        manager.setListener(new FingerprintManager.FingerprintListener() {

            // Clears local security data and opens the login screen as a cleared task.
            private void relogin() {
                UserSession.clearLocalSecurity();
                LoginActivity.startLoginClearTask(hostActivity);
            }

            // In first-setup mode only this dialog closes; in the other modes the whole host
            // activity finishes.
            private void finishOrDismiss(boolean isFromFirstFinger) {
                if (isFromFirstFinger) dismiss();
                else hostActivity.finish();
            }

            @Override
            public void onFingerprintToggled() {
                // Check mode leaves the preference untouched. isAdded guards getString, which
                // needs an attached fragment. For example, a stored true becomes false and the
                // "close" toast is shown.
                if (!fromCheck && isAdded()) {
                    if (SharedPrefsUtils.getBoolean("talrarix_finger_print" + UserSession.getUserId(), false)) {
                        SharedPrefsUtils.putBoolean("talrarix_finger_print" + UserSession.getUserId(), false);
                        ToastUtils.showWhiteRightToast(getString(R.string.finger_print_login_close));
                    } else {
                        SharedPrefsUtils.putBoolean("talrarix_finger_print" + UserSession.getUserId(), true);
                        ToastUtils.showWhiteRightToast(getString(R.string.finger_print_login_open));
                    }
                }
                // This is set in every mode, check included, before dismiss, so onDismiss reports
                // true.
                fingerSuccess = true;
                DialogFingerSetFragment.this.dismiss();
            }

            @Override
            public void onAuthError(int code, String reason) {
                if (hostActivity != null && tv_info_title != null) {
                    // Codes 1001, 1002 and 1003 leave the title unchanged. Any other code replaces
                    // it with the verification-failed text and shakes it for 600 ms.
                    switch (code) {
                        case 1001:
                            break;
                        case 1002:
                        case 1003:
                            break;
                        default:
                            tv_info_title.setText(getString(R.string.touchuse_verification_failed));
                            AnimationHelper.INSTANCE.shakeView(tv_info_title, 600L);
                            break;
                    }
                }
            }

            @Override
            public void onLockout(int code) {
                // Only code 7 is acted on. If fingerprint login is enabled for this user, the
                // alert offers a re-login. Otherwise the alert's callback finishes or dismisses
                // according to the first-setup flag.
                if (code == 7 && hostActivity != null) {
                    if (SharedPrefsUtils.getBoolean("talrarix_finger_print" + UserSession.getUserId(), false)) {
                        DialogInfoModel model = new DialogInfoModel(getString(R.string.fp_failed_relogin_desc), getString(R.string.fp_failed_relogin_cancel), getString(R.string.fp_failed_relogin_ok), false);
                        DialogUtils.showAlertWithCallback(hostActivity, model, this::relogin);
                    } else {
                        DialogUtils.showAlertWithCallback(hostActivity, new DialogInfoModel(getString(R.string.finger_print_failed_times_over), false), () -> finishOrDismiss(fromFirstFinger));
                    }
                }
            }

            @Override
            public void onStateChanged(boolean isAdded) {
                // The fragment is null when authentication restarts from onResume, so the dialog,
                // which is already showing, is not added again.
                if (fragment != null && isAdded && manager.isListening()) {
                    fragment.showIn(activity, DialogFingerSetFragment.class.getSimpleName());
                }
            }
        });
        // Listening is switched on before authenticate so that the isListening check in
        // onStateChanged can pass when state callbacks arrive.
        manager.setListening(true);
        manager.authenticate();
    }


    public void setCallback(FingerSuccessListener listener) {
        this.callback = listener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_finger_set;
    }


    @RequiresApi(api = 23)
    @Override
    protected void bindContent() {
        // Sets the inherited width ratio to 0.75 of the available width.
        widthRatio = 0.75;
    }


    @OnClick({R.id.btn_close})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.btn_close) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every dismissal path passes through here, so the scan stops and the callback always
        // hears the final success flag.
        FingerprintManager.INSTANCE.stopListening();
        if (callback != null) callback.setFingerSuccess(fingerSuccess);
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The entry points always set arguments, so a fragment built through them is flagged for
        // restart on every pause.
        if (getArguments() != null) {
            resumePending = true;
            FingerprintManager.INSTANCE.stopListening();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        if (bundle != null && resumePending) {
            boolean isFromCheck = bundle.getBoolean("isFromCheck");
            boolean isFromFirstFinger = bundle.getBoolean("isFromFirstFinger");
            // hostActivity is used as the activity and the fragment is passed as null, which keeps
            // onStateChanged from calling showIn again.
            startFingerprint(hostActivity, null, isFromCheck, isFromFirstFinger);
        }
    }

    /**
     * DialogFingerOpenFragment implements this to learn when the setup dialog closes.
     */
    public interface FingerSuccessListener {
        void setFingerSuccess(boolean isSuccess);
    }

}
