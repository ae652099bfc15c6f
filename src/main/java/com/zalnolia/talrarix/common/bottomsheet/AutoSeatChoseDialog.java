/*
 * Bottom sheet that makes the user tick an agreement checkbox before its action button responds.
 * prepareContent ties the button's enabled state to the checkbox. A click on the button calls the
 * OnConfirmListener, if one is set, and then dismisses the sheet. setListener returns the dialog
 * so it can be chained after construction.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;

public class AutoSeatChoseDialog extends BaseBottomSheet {

    @BindView(R.id.cb_agree_instruction)
    CheckBox cb_agree_instruction;
    @BindView(R.id.btn_doing)
    Button btn_doing;

    private OnConfirmListener listener;

    public AutoSeatChoseDialog(@NonNull AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResId() {
        return 2131559036;
    }

    @Override
    protected int getTitleResId() {
        return 2131825730;
    }

    @Override
    protected void prepareContent() {
        // The button follows each later change of the checkbox. Before the first change, its state
        // is whatever the layout gives.
        cb_agree_instruction.setOnCheckedChangeListener(this::setButtonEnabled);
    }

    private void setButtonEnabled(CompoundButton compoundButton, boolean isChecked) {
        btn_doing.setEnabled(isChecked);
    }

    @OnClick(R.id.btn_doing)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_doing:
                if (listener != null) {
                    listener.onConfirm();
                }
                // Called whether or not a listener was set.
                dismiss();
                break;
        }
    }

    public AutoSeatChoseDialog setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
