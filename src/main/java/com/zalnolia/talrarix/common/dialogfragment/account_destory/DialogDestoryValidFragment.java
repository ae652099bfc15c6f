/*
 * Shows a bottom-anchored dialog with three choices: bank verification, credit verification, or
 * cancel. Each choice arrives through onClick. The "idCardNo" argument is read twice. bindContent
 * greys out and disables the bank option when the value is blank. confirmBankDestory reads it
 * again and hands it on. On the bank path, a request runs first. Its callback opens
 * BankValidTipFragment, whose confirm action starts the bank activity and closes this dialog 200
 * ms later. The credit path opens its activity and closes the dialog at once.
 */
package com.zalnolia.talrarix.common.dialogfragment.account_destory;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.dialogfragment.valid.BankValidTipFragment;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.valid.account_destory.ValidBankDestoryActivity;
import com.zalnolia.talrarix.valid.bankcard.activity.ValidCreditDestoryActivity;

import app.network.rx.RxTaskHelper;

import requestutil.RequestHelper;

@NBSInstrumented
public class DialogDestoryValidFragment extends BaseDialogFragment {

    @BindView(R.id.tv_bank_valid)
    TextView tv_bank_valid;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_destory_valid_choice;
    }

    @Override
    protected void bindContent() {
        //初始化处理
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = R.style.ThemeDialogAppFullWindow;
        Bundle bundle = getArguments();

        // getArguments() must be non-null here. A null or blank idCardNo disables the bank option,
        // and a disabled view receives no clicks, so the bank branch of onClick is never reached.
        if (TextHelper.isBlankOrNull(bundle.getString("idCardNo"))) {
            // The message is the member_auth_tip template with two string resources filled in,
            // then parsed as HTML so its markup is styled.
            tv_bank_valid.setText(Html.fromHtml(String.format(getString(R.string.member_auth_tip), getString(R.string.update_id_card), getString(R.string.update_id_card_regions))));
            tv_bank_valid.setEnabled(false);
            tv_bank_valid.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_CECED0));
        }
    }

    @OnClick({R.id.tv_bank_valid,R.id.tv_credit_valid, R.id.tv_cancel,R.id.btn_cancel})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_bank_valid:
                // confirmBankDestory is passed as the callback that RequestHelper invokes with a
                // Boolean. The bank tip dialog therefore only appears once that callback runs.
                RequestHelper.sendRequest(this, this::confirmBankDestory);
                break;
            case R.id.tv_credit_valid:
                ValidCreditDestoryActivity.start(hostActivity);
                // The credit path dismisses straight away, unlike the bank path, which waits 200
                // ms after starting its activity.
                dismiss();
                break;
            case R.id.tv_cancel:
            case R.id.btn_cancel:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void confirmBankDestory(Boolean isAuth) {
        String idCardNo = getArguments().getString("idCardNo");
        // idCardNo is read from the arguments again when confirming, not taken from bindContent.
        BankValidTipFragment.show(hostActivity,()->startBankDestory(idCardNo));
    }

    private void startBankDestory(String idCardNo){
        ValidBankDestoryActivity.start(hostActivity,idCardNo);
        // The dismissal is scheduled 200 ms after the activity is launched, tied to hostActivity,
        // instead of being called directly.
        RxTaskHelper.subscribeAfterMillis(hostActivity,200,this::dismissAfterDelay);
    }

    /**
     * The throws clause and the Long parameter match the callback shape RxTaskHelper expects. The
     * tick value itself is ignored.
     */
    private void dismissAfterDelay(Long i)throws Exception{
        dismiss();
    }
}
