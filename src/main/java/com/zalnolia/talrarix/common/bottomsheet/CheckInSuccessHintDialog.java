/*
 * Shows a post-check-in notice with links in a bottom sheet and requires the user to tick an
 * agreement box before confirming. Changes reported by the checkbox re-evaluate whether the
 * confirm button is enabled. The confirm click notifies the listener and closes the sheet.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import listener.AirEditTextListener;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;

public class CheckInSuccessHintDialog extends BaseBottomSheet implements AirEditTextListener {
    @BindView(R.id.cb_agree_instruction)
    CheckBoxInstruction cb_agree_instruction;

    @BindView(R.id.tv_popmsg_content)
    TextView tv_popmsg_content;

    @BindView(R.id.btn_refund_select_person)
    Button btn_refund_select_person;

    private ConfirmListener listener;
    private String content;


    public CheckInSuccessHintDialog(AppCompatActivity activity, String content) {
        super(activity);
        this.content = content;
    }

    /**
     * The changed text is ignored. Only the checkbox's agreed state decides whether confirm is
     * enabled, so unticking disables it again.
     */
    @Override
    public void onContentChanged(String content) {
        btn_refund_select_person.setEnabled(cb_agree_instruction.isAgreed());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_checkin_success_content;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_checkin_sucess_hint;
    }

    @Override
    protected void prepareContent() {
        cb_agree_instruction.show(activity, activity.getString(R.string.i_have_read_and_agree), "");
        // Registering this dialog is what makes onContentChanged run as the box changes.
        cb_agree_instruction.setAirEditTextListener(this);

        // The content passed to the constructor is rendered with link handling by TextLinkUtils.
        TextLinkUtils.getInstance().setDefaultLinkText(activity, tv_popmsg_content, this.content);
    }

    public CheckInSuccessHintDialog setOnConfirmListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick(R.id.btn_refund_select_person)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_refund_select_person:
                if (listener != null) {
                    listener.onConfirm();
                }
                // Dismisses even when no listener is set.
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
