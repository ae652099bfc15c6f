/*
 * Shows a non-cancelable dialog that offers fingerprint login, and records per user id that the
 * offer was shown when the dialog binds its content. Confirm closes it directly. Set-finger opens
 * DialogFingerSetFragment in first-setup mode with this fragment as its listener, so that dialog's
 * result comes back through setFingerSuccess. Both paths end in completeAndDismiss, which notifies
 * the close callback first and dismisses one second later.
 */
package com.zalnolia.talrarix.common.dialogfragment.finger;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.SharedPrefsUtils;

import app.network.rx.RxTaskHelper;
import app.user.UserSession;

import callback.CloseCallback;

@NBSInstrumented
public class DialogFingerOpenFragment extends BaseDialogFragment implements DialogFingerSetFragment.FingerSuccessListener {


    private CloseCallback callback;


    public static void showDialog(AppCompatActivity activity, CloseCallback callback) {
        DialogFingerOpenFragment fragment = new DialogFingerOpenFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("cancelable", false);

        fragment.setArguments(bundle);
        // A null callback leaves the field null, which completeAndDismiss checks before calling
        // it.
        if (callback != null) fragment.setCallback(callback);

        fragment.show(activity.getSupportFragmentManager(), DialogFingerOpenFragment.class.getSimpleName());
    }

    /**
     * The Long argument is ignored; the parameter only lets this method serve as the delayed task
     * passed to RxTaskHelper.
     */
    private void dismissDelayed(Long aLong) throws Exception {
        super.dismiss();
    }

    public void setCallback(CloseCallback listener) {
        this.callback = listener;
    }

    public void completeAndDismiss() {
        if (callback != null) callback.onClose();
        // The callback has already run, so the caller is notified about one second before this
        // dialog actually closes.
        RxTaskHelper.subscribeAfterMillis(hostActivity, 1000, this::dismissDelayed);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_finger_open;
    }

    @Override
    protected void bindContent() {
        // The key joins a fixed prefix with the user id, for example id 42 gives
        // "talrarix_finger_opened42". getUserInfo() is dereferenced, so user info must be present
        // when the dialog binds.
        SharedPrefsUtils.putBoolean("talrarix_finger_opened" + UserSession.getUserInfo().getUserId(), true);
    }


    @OnClick({R.id.tv_confirm, R.id.tv_set_finger})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_confirm:
                completeAndDismiss();
                break;
            case R.id.tv_set_finger:
                DialogFingerSetFragment.showFromFirstFinger(hostActivity, this);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setFingerSuccess(boolean success) {
        // The success flag is ignored, so this dialog closes whether or not the fingerprint setup
        // succeeded.
        completeAndDismiss();
    }
}
