/*
 * Shows a dialog that slides in from the bottom and asks for a login name and a password. The
 * confirm button stays enabled only while both inputs pass their checks, and confirming hands the
 * two strings to a callback supplied by the caller. show125 hides the keyboard, attaches the
 * callback and shows the dialog. bindContent then registers the dialog as the change listener of
 * both fields, so every edit re-runs the enable check. Every close target simply dismisses.
 */
package com.zalnolia.talrarix.personcenter.register.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPasswordEditText;

import listener.AirEditTextListener;

@NBSInstrumented
public class DialogRegisterParent extends BaseDialogFragment implements AirEditTextListener {

    @BindView(R.id.et_login_name)
    AirNumberEditText et_login_name;
    @BindView(R.id.et_password)
    AirPasswordEditText et_password;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Set only through setListener; confirm calls it without a null check, so it must be set
     * before the dialog can be clicked.
     */
    private OnConfirmListener listener;

    public static void show125(AppCompatActivity activity, OnConfirmListener listener) {
        ViewUtils.hideKeyboard(activity);
        DialogRegisterParent dialog = new DialogRegisterParent();
        // The callback is attached before showIn, so it is already in place when the first click
        // can reach onClick.
        dialog.setListener(listener);
        dialog.showIn(activity, DialogRegisterParent.class.getSimpleName());
    }

    @Override
    public void onContentChanged(String s) {
        // Called by both fields on every edit. Confirm is enabled only while the login name passes
        // isContentValid and the password is not empty.
        tv_confirm.setEnabled(et_login_name.isContentValid() && et_password.hasContent());
    }

    @Override
    protected void bindContent() {
        windowAnimation = R.style.BottomIn;
        // Registering as listener here is what makes onContentChanged run on each edit of either
        // field.
        et_login_name.setAirEditTextListener(this);
        et_password.setAirEditTextListener(this);
    }

    @OnClick({R.id.iv_close, R.id.v_close, R.id.tv_confirm, R.id.v_close2})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.v_close:
            case R.id.v_close2:
            case R.id.iv_close:
                // All three close targets share this branch and dismiss without calling the
                // listener.
                dismiss();
                break;
            case R.id.tv_confirm:
                // The callback runs before dismiss and receives the name first, then the password.
                listener.onConfirm(et_login_name.getContentText(), et_password.getContentText());
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(String name, String pw);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_register_parent;
    }
}
