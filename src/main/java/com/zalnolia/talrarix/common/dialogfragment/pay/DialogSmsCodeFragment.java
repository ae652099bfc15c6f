/*
 * Shows a dialog for entering an SMS code and passes the typed text to a listener on submit.
 * show() hides the keyboard, stores the listener and puts the PaySmsCodeModel in the arguments.
 * bindContent sets the window animation, hands the model to the input view and schedules a delayed
 * focus clear. Every button ends in dismiss, and only submit reports the code first.
 */
package com.zalnolia.talrarix.common.dialogfragment.pay;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.pay.PaySmsCodeModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.pay.view.PaySmsEditText;

import app.network.rx.RxTaskHelper;

@NBSInstrumented
public class DialogSmsCodeFragment extends BaseDialogFragment {
    @BindView(R.id.et_ems_valid)
    PaySmsEditText et_ems_valid;

    /**
     * Held only in a field set by show; it is not stored in the arguments.
     */
    private SmsCodeListener listener;

    private Bundle createArguments(PaySmsCodeModel paySmsCodeModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("paySmsCodeModel", paySmsCodeModel);
        return bundle;
    }

    /**
     * Despite its name, this only clears the input's focus; it runs once from the delayed task in
     * bindContent and ignores the tick value.
     */
    private void startCountdown(Long aLong) throws Exception {
        et_ems_valid.clearEditFocus();
    }

    public static void show(AppCompatActivity activity, PaySmsCodeModel paySmsCodeModel,
                            SmsCodeListener listener) {
        // The activity's keyboard is hidden before the dialog is created and shown.
        ViewUtils.hideKeyboard(activity);
        DialogSmsCodeFragment fragment = new DialogSmsCodeFragment();
        fragment.setListener(listener);
        fragment.setArguments(fragment.createArguments(paySmsCodeModel));
        fragment.showDialog(activity, DialogSmsCodeFragment.class.getSimpleName());
    }

    public void setListener(SmsCodeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindContent() {
        // The animation style is assigned here, at content binding, alongside the argument read.
        windowAnimation = R.style.PopDownMenuAnimation;
        PaySmsCodeModel paySmsCodeModel = (PaySmsCodeModel) getArguments().getSerializable("paySmsCodeModel");
        // The model read from the arguments goes straight to the input view; its contents are not
        // inspected here.
        et_ems_valid.setAirEditTextListener(paySmsCodeModel);
        // Clearing focus is deferred through subscribeAfterMillis with 200 rather than done during
        // binding.
        RxTaskHelper.subscribeAfterMillis(this, 200, aLong -> startCountdown(aLong));
    }

    @Override
    public void dismiss() {
        // Every close path, including submit, passes through here, so the input's keyboard is
        // always put away first.
        ViewUtils.hideKeyboardFrom(et_ems_valid);
        super.dismiss();
    }

    @OnClick({R.id.iv_back, R.id.iv_close, R.id.tv_resend, R.id.tv_submit})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_submit:
                // The code is read from the input and passed on before dismiss hides the keyboard;
                // with no listener, submit just closes.
                if (listener != null) {
                    listener.onSmsCodeConfirmed(et_ems_valid.getContentText());
                }
                dismiss();
                break;
            // Back, close and resend share one path: each only dismisses, so no callback reaches
            // the listener.
            case R.id.iv_back:
            case R.id.iv_close:
            case R.id.tv_resend:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sms_code;
    }

    public interface SmsCodeListener {

        void onSmsCodeConfirmed(String smsCode);

    }

}
