/*
 * Bottom sheet whose action button is enabled only while the agreement checkbox is checked.
 * Pressing the button notifies an optional listener and then closes the sheet.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.tendcloud.dot.DotOnCheckedChangeListener;

public class CheckInBigSpaceDialog extends BaseBottomSheet {

    @BindView(R.id.cb_agree_instruction)
    CheckBox cb_agree_instruction;


    @BindView(R.id.btn_doing)
    Button btn_doing;

    private OnPassengerAgreeListener listener;

    public interface OnPassengerAgreeListener {
        void onPassengerAgare();
    }

    public CheckInBigSpaceDialog(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_checkin_big_space;
    }

    private void updateButtonState(CompoundButton buttonView, boolean isChecked) {
        // The button's enabled state mirrors the checkbox. The buttonView argument is not used.
        btn_doing.setEnabled(isChecked);
    }

    @Override
    protected void prepareContent() {
        cb_agree_instruction.setOnCheckedChangeListener(DotOnCheckedChangeListener.getOnCheckChangeListener(
                (buttonView, isChecked) -> {
                    updateButtonState(buttonView, isChecked);
                }));
    }

    @Override
    protected int getTitleResId() {
        return R.string.tips;
    }

    @OnClick(R.id.btn_doing)
    public void onViewClick(View view) {
        if (view.getId() == R.id.btn_doing) {
            // The listener is optional, and the sheet is dismissed whether or not one is set.
            if (listener != null) listener.onPassengerAgare();
            this.dismiss();
        }
    }

    /**
     * Returns this, so the listener can be chained right after construction.
     */
    public CheckInBigSpaceDialog setPassengerAgreeListener(OnPassengerAgreeListener listener) {
        this.listener = listener;
        return this;
    }
}
