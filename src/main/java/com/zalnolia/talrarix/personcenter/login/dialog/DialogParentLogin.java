/*
 * Login dialog for a parent member. showDialog builds it with a listener and puts the member
 * number in its arguments, and bindContent fills the toolbar, the agreement checkbox and the
 * fields. The dialog registers itself as the edit listener on the checkbox and both fields, so
 * every change reaches onContentChanged and re-evaluates the login button. A preset member number
 * is shown and locks that field. The login button hands the typed number and password to the
 * listener and leaves closing the dialog to it; with no listener, the button just dismisses the
 * dialog.
 */
package com.zalnolia.talrarix.personcenter.login.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogOnlineServiceFragment;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPasswordEditText;

import listener.AirEditTextListener;

@NBSInstrumented
public class DialogParentLogin extends BaseDialogFragment implements AirEditTextListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView                iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar                  toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView                 tv_toolbar_title;
    @BindView(R.id.iv_toolbar_right)
    ImageView                iv_toolbar_right;
    @BindView(R.id.cb_agree_instruction)
    CheckBoxInstruction      cb_agree_instruction;
    @BindView(R.id.tv_tip_95583)
    TextView                 tv_tip_95583;
    @BindView(R.id.et_login_name)
    AirNumberEditText        et_login_name;
    @BindView(R.id.et_password)
    AirPasswordEditText      et_password;
    @BindView(R.id.btn_login)
    Button                   btn_login;
    /**
     * Kept on this instance only, not in the arguments Bundle.
     */
    private   OnLoginListener loginListener;

    private void updateLoginButton() {
        // Enabled only when the number passes the field's own check, a password is present and the
        // agreement is ticked; any one failing disables the button.
        boolean enable = et_login_name.isContentValid() && et_password.hasContent() && cb_agree_instruction.isAgreed();
        btn_login.setEnabled(enable);
    }

    /**
     * The listener and arguments are set before showIn so bindContent can read the member number.
     */
    public static void showDialog(AppCompatActivity hostActivity, OnLoginListener onLoginListener, String memberNo) {
        DialogParentLogin f = new DialogParentLogin();
        f.setLoginListener(onLoginListener);
        f.setArguments(f.buildArguments(memberNo));
        f.showIn(hostActivity, DialogParentLogin.class.getSimpleName());
    }

    @Override
    public void onContentChanged(String content) {
        updateLoginButton();
    }

    public void setLoginListener(OnLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public interface OnLoginListener {
        void onLogin(String memberNo, String password);
    }

    @Override
    protected void bindContent() {
        iv_toolbar_back.setVisibility(View.VISIBLE);
        ToolbarUtils.setupDialogToolbar(hostActivity, this, toolbar, iv_toolbar_right, tv_toolbar_title, "");
        // Passes the checkbox its label and the linked notice text.
        cb_agree_instruction.show(hostActivity, getString(2131825060), TextLinkUtils.getFhzyNoticeText(hostActivity));
        // All three widgets report to this dialog, so ticking the box updates the button the same
        // way typing does.
        cb_agree_instruction.setAirEditTextListener(this);
        et_login_name.setAirEditTextListener(this);
        et_password.setAirEditTextListener(this);
        // Relies on arguments made by buildArguments; a dialog created without them has no Bundle
        // to read.
        String memberNo = getArguments().getString("parentMemberNo");
        et_login_name.setContentText(memberNo);
        // A blank or null number leaves the field editable; a preset one such as "12345" makes it
        // read-only.
        et_login_name.setEnabledState(TextHelper.isBlankOrNull(memberNo));
    }

    @OnClick({R.id.iv_toolbar_back, R.id.iv_toolbar_right, R.id.btn_login})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                dismiss();
                break;
            case R.id.iv_toolbar_right:
                DialogOnlineServiceFragment.showWithTCode(hostActivity, "");
                break;
            case R.id.btn_login:
                // With a listener set, the dialog stays open after this call; closing it is left
                // to the listener.
                if (loginListener != null) {
                    loginListener.onLogin(et_login_name.getContentText(), et_password.getContentText());
                } else {
                    dismiss();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId() {
        return 2131559157;
    }

    /**
     * Stores the number under the key that bindContent reads back.
     */
    public Bundle buildArguments(String memberNo) {
        Bundle bundle = new Bundle();
        bundle.putString("parentMemberNo", memberNo);
        return bundle;
    }
}
