package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.layout.SmsCodeLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;

import app.common.UserSession;

/**
 * Confirms a payment step with an SMS code sent to the signed-in user's phone. The code is sent
 * for the given smsType; confirm hands the typed code to the listener and closes.
 */
public class DialogPhoneValidFragment extends BaseDialogFragment {

    private ValidCodeListener listener;

    public static void showWithValidCodeListener(AppCompatActivity activity, String smsType, ValidCodeListener listener) {
        ViewUtils.hideKeyboard(activity);
        DialogPhoneValidFragment fragment = new DialogPhoneValidFragment();
        Bundle bundle = new Bundle();
        bundle.putString("smsType", smsType);
        fragment.setArguments(bundle);
        fragment.listener = listener;
        fragment.showDialog(activity, DialogPhoneValidFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_sms;
    }

    @Override
    protected void bindContent() {
        View root = requireView();
        PhoneShowLayout phoneLayout = root.findViewById(R.id.il_phone_number);
        SmsCodeLayout smsCodeLayout = root.findViewById(R.id.il_sms_code);
        View confirmButton = root.findViewById(R.id.btn_confirm);
        phoneLayout.setPhone(UserSession.getAreaCode(), UserSession.getPhone());
        smsCodeLayout.setSmsType(requireArguments().getString("smsType"));
        smsCodeLayout.bindPhoneShowSmsClick(this, phoneLayout);
        // Confirm is enabled once a code was sent and six digits are typed.
        confirmButton.setEnabled(false);
        smsCodeLayout.setAirEditTextListener(s -> confirmButton.setEnabled(smsCodeLayout.isSmsSent() && smsCodeLayout.isInputValid()));
        confirmButton.setOnClickListener(v -> {
            if (ViewTags.validateAll(true, smsCodeLayout)) {
                if (listener != null) {
                    listener.onValidCode(smsCodeLayout.getInputSmsCode());
                }
                dismiss();
            }
        });
        root.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.view_match_parent).setOnClickListener(v -> dismiss());
        // Taps on the content area are consumed there instead of reaching the backdrop.
        root.findViewById(R.id.iv_content).setOnClickListener(v -> {
        });
    }

    public interface ValidCodeListener {
        void onValidCode(String validCode);
    }
}
