/*
 * Shows a dialog with one email input and hands the entered address to an EmailCallback on send.
 * show stores the callback with setCallback rather than in the arguments. bindContent wires an
 * input listener that keeps the send button enabled only while the field reports itself filled.
 * onClick validates the input before reporting it and closing.
 */
package com.zalnolia.talrarix.personcenter.order.fragment;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.EmailLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;

import mail.EmailCallback;

@NBSInstrumented
public class SendEmailsFragment extends BaseDialogFragment {

    @BindView(R.id.il_email)
    EmailLayout ilEmail;
    @BindView(R.id.btn_send)
    AirButton btnSend;

    private EmailCallback callback;

    public static void show(AppCompatActivity activity, EmailCallback callback) {
        SendEmailsFragment fragment = new SendEmailsFragment();
        fragment.setCallback(callback);
        fragment.showDialog(activity, SendEmailsFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_mails;
    }

    @Override
    protected void bindContent() {
        // Each input change re-evaluates the send button; the new text is not used, only
        // ilEmail.isFilled().
        ilEmail.setAirEditTextListener(this::onEmailInputChanged);
    }

    @OnClick({R.id.tv_dismiss_top, R.id.btn_send, R.id.tv_dismiss_bottom, R.id.ll_cancel_click})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_dismiss_top:
            case R.id.tv_dismiss_bottom:
                dismiss();
                break;
            // Clicks on this view are consumed without closing the dialog, unlike the two dismiss
            // views.
            case R.id.ll_cancel_click:
                break;
            case R.id.btn_send:
                // When validation fails the dialog stays open and nothing is reported. On success
                // the callback, if set, gets the input text and the dialog closes.
                if (ViewTags.validateAll(true, ilEmail)) {
                    if (callback != null) {
                        callback.onEmailSubmitted(ilEmail.getInputText().toString());
                    }
                    dismiss();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onEmailInputChanged(String input) {
        btnSend.setEnabled(ilEmail.isFilled());
    }

    public void setCallback(EmailCallback callback) {
        this.callback = callback;
    }

}
