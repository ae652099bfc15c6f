/*
 * Asks for a payment verification code and hands its first six characters to a caller's callback.
 * show() hides the keyboard, stores the callback on the fragment and puts the PaySmsCodeModel in
 * its arguments. bindContent binds the model to the code field with this fragment as its listener,
 * fills the tip text with the phone tail and puts the keyboard away after a short delay. Each
 * content change lands in onContentChanged, which fires the callback once six characters are
 * present and then dismisses.
 */
package com.zalnolia.talrarix.common.dialogfragment.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.pay.PaySmsCodeModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.pay.view.PayValidCodeEditText;

import listener.AirEditTextListener;
import app.network.rx.RxTaskHelper;

/**
 * 支付短信弹框
 */
@NBSInstrumented
public class DialogValidCodeFragment extends BaseDialogFragment implements AirEditTextListener {
    @BindView(R.id.et_ems_valid)
    PayValidCodeEditText et_ems_valid;
    @BindView(R.id.tv_tip_content)
    TextView tv_tip_content;

    /**
     * Held only in this field, not in the arguments. While it is null, a complete code is ignored
     * and the dialog stays open.
     */
    private CodeCompleteCallback callback;

    public static void show(AppCompatActivity hostActivity, PaySmsCodeModel paySmsCodeModel, CodeCompleteCallback callback) {
        ViewUtils.hideKeyboard(hostActivity);
        DialogValidCodeFragment mdsd = new DialogValidCodeFragment();
        mdsd.setCallback(callback);
        mdsd.setArguments(mdsd.createArguments(paySmsCodeModel));
        mdsd.showIn(hostActivity, DialogValidCodeFragment.class.getSimpleName());
    }

    private Bundle createArguments(PaySmsCodeModel paySmsCodeModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("paySmsCodeModel", paySmsCodeModel);
        return bundle;
    }

    @Override
    protected int getLayoutId() {
        return 2131559177;
    }

    @Override
    protected void bindContent() {
        windowAnimation = 2131886335;

        PaySmsCodeModel paySmsCodeModel = (PaySmsCodeModel) getArguments().getSerializable("paySmsCodeModel");
        et_ems_valid.bindModel(this, paySmsCodeModel);

        // only the last four digits of the phone number are shown
        String phone = paySmsCodeModel.getPhone();
        // A number shorter than four characters is shown whole.
        if (phone.length() >= 4) {
            phone = phone.substring(phone.length() - 4);
        }
        tv_tip_content.setText(String.format(getString(2131825254), phone));
        // Schedules onResendTimer after a 200 ms delay, using this fragment as the helper's first
        // argument.
        RxTaskHelper.subscribeAfterMillis(this, 200, this::onResendTimer);
    }

    /**
     * Only hides the field's keyboard; its sole caller is the delayed task scheduled in
     * bindContent.
     */
    private void onResendTimer(Long aLong) throws Exception {
        et_ems_valid.hideKeyboard();
    }

    @Override
    public void dismiss() {
        // The field's keyboard is put away before the dismiss starts.
        ViewUtils.hideKeyboardFrom(et_ems_valid);
        super.dismiss();
    }

    @OnClick({R.id.tv_title, R.id.tv_sms_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only the title view dismisses; any other bound click passes through with just the
        // instrumentation calls.
        if (view.getId() == R.id.tv_title) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setCallback(CodeCompleteCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onContentChanged(String str) {
        // The str argument is not used; the full text is read from the field instead. For example,
        // "1234567" passes "123456" to the callback.
        String code = et_ems_valid.getContentText();
        if (callback != null && code.length() >= 6) {
            callback.onCodeComplete(code.substring(0, 6));
            // The callback receives the code before the dialog starts to close.
            dismiss();
        }
    }

    public interface CodeCompleteCallback {
        void onCodeComplete(String result);
    }
}
