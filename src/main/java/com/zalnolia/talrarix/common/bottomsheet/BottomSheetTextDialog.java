/*
 * Bottom sheet that shows one message string and a confirm button; tapping the button calls the
 * optional confirm listener and then dismisses the sheet. The three constructors differ only in
 * which of text, title resource and button label they set, and anything not passed keeps its
 * default.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;

/**
 * bottom sheet dialog showing a text and a confirm button
 */

public class BottomSheetTextDialog extends BaseBottomSheet {

    @BindView(R.id.tv_bottom_sheet_dialog_text)
    TextView tv_bottom_sheet_dialog_text;
    @BindView(R.id.bt_dialog_conn_travel_submit)
    Button bt_dialog_conn_travel_submit;
    /**
     * 0 means no custom title, in which case getTitleResId falls back to R.string.alert_title.
     */
    private int titleResId = 0;
    /**
     * buttonText is set only by the four-argument constructor; when it is null or blank, the
     * button keeps the label from the layout.
     */
    private String text, buttonText;
    private View.OnClickListener confirmListener;

    public BottomSheetTextDialog(@NonNull AppCompatActivity activity, String text, int titleResId) {
        super(activity);
        this.text = text;
        this.titleResId = titleResId;
    }

    public BottomSheetTextDialog(@NonNull AppCompatActivity activity, String text) {
        super(activity);
        this.text = text;
    }

    public BottomSheetTextDialog(@NonNull AppCompatActivity activity, String text, int titleResId, String buttonText) {
        super(activity);
        this.text = text;
        this.titleResId = titleResId;
        this.buttonText = buttonText;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_bottom_sheet_text_dialog;
    }


    @Override
    protected int getTitleResId() {
        if (this.titleResId != 0)
            return this.titleResId;
        else return R.string.alert_title;
    }

    @Override
    protected void prepareContent() {
        // A null text shows as an empty message.
        tv_bottom_sheet_dialog_text.setText(text);
        if (!TextHelper.isBlankOrNull(buttonText))
            bt_dialog_conn_travel_submit.setText(buttonText);
    }

    /**
     * Not fluent; it returns void. The listener is read at click time, so it can be set any time
     * before the tap.
     */
    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * The listener is called before dismiss, and the sheet closes even when no listener is set.
     */
    @OnClick({R.id.bt_dialog_conn_travel_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_dialog_conn_travel_submit:
                if (confirmListener != null)
                    confirmListener.onClick(view);
                this.dismiss();
                break;
        }
    }

}
