/*
 * Shows a dialog for entering a contact phone number. show() stores the starting number in the
 * arguments under "connectPhone", attaches the listener and displays the dialog. When the content
 * is bound, the area code view is hidden and the number is prefilled. Every text change then
 * enables the confirm button only while the field is filled. Confirm validates the number, hands
 * the text to the listener and closes the dialog.
 */
package com.zalnolia.talrarix.travelservice.airport_parking.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.LocaleInfo;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;

import listener.ConfirmListener;

/**
 * 联系手机号输入弹窗
 */
@NBSInstrumented
public class AirportParkingPhoneFragment extends BaseDialogFragment {
    @BindView(R.id.btn_confirm)
    AirButton btnConfirm;
    @BindView(R.id.il_phone)
    PhoneLayout ilPhone;
    private ConfirmListener listener;

    /**
     * The phone number goes into the arguments, where bindContent reads it back; the listener is
     * kept only in a field.
     */
    public static void show(AppCompatActivity activity, String phone, ConfirmListener listener) {
        AirportParkingPhoneFragment fragment = new AirportParkingPhoneFragment();
        Bundle args = new Bundle();
        args.putString("connectPhone", phone);
        fragment.setArguments(args);
        fragment.setListener(listener);
        fragment.showIn(activity, AirportParkingPhoneFragment.class.getSimpleName());
    }

    /**
     * The changed text is ignored; the button state depends only on ilPhone.isFilled().
     */
    private void updateConfirmState(String s) {
        btnConfirm.setEnabled(ilPhone.isFilled());
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_airport_parking_phone;
    }

    @Override
    protected void bindContent() {
        // With no arguments, setup stops here: the area code stays visible and typing never
        // updates the confirm button.
        if (getArguments() == null) return;
        ilPhone.getAreaCodeView().setVisibility(View.GONE);
        ilPhone.setAirEditTextListener(this::updateConfirmState);
        ilPhone.setInputText(getArguments().getString("connectPhone"));
    }

    @OnClick({R.id.view_top_empty, R.id.iv_close, R.id.btn_confirm, R.id.layout_content})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A tap on layout_content matches no case and falls to default, so it does nothing.
        switch (v.getId()) {
            case R.id.view_top_empty:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                // If validation fails, the dialog stays open; with a null listener, a valid number
                // still closes it without being reported.
                if (LocaleInfo.validateAll(true, ilPhone)) {
                    if (listener != null) {
                        listener.onConfirm(ilPhone.getInputText().toString());
                    }
                    dismiss();
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
