/*
 * Bottom sheet that collects a passenger name and an ID number and, on submit, closes itself and
 * hands both, trimmed, to the listener. Title and layout come from resources, and the two inputs
 * are bound by view id.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;

/**
 * 权益卡兑换前的实名认证：填写乘机人姓名和证件号后提交
 */
public class WelneDorAuthDialog extends BaseBottomSheet {

    @BindView(R.id.tv_passenger_name)
    TitleInputLayout passengerName;

    @BindView(R.id.tv_identity_no)
    TitleInputLayout identityNo;

    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Must be non-null; onViewClick calls it without a check.
     */
    private final AuthListener authListener;

    public WelneDorAuthDialog(@NonNull AppCompatActivity activity, AuthListener listener) {
        super(activity);
        authListener = listener;
    }

    @Override
    protected int getTitleResId() {
        return R.string.authentication;
    }

    @Override
    protected void prepareContent() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_sheet_welnedor_auth;
    }

    @OnClick({R.id.bt_submit})
    public void onViewClick(View v) {
        // 姓名和证件号都要填写，未填的输入框显示各自的错误提示
        boolean nameFilled = passengerName.validate();
        boolean idFilled = identityNo.validate();
        if (!nameFilled || !idFilled) {
            return;
        }
        // The sheet is dismissed before the listener runs.
        dismiss();
        authListener.onAuthSubmitted(passengerName.getInputTextString().trim(), identityNo.getInputTextString().trim());
    }

    public interface AuthListener {
        void onAuthSubmitted(String name, String idCard);
    }
}
