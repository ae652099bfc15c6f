/*
 * Shows a confirm dialog with an optional title, a plain or HTML message and confirm and cancel
 * buttons whose labels can be replaced from the arguments. bindContent reads every value from the
 * arguments, and onStart sets the width ratio and turns off dismissal on outside touch. Confirm
 * and cancel each call the matching callback method when a callback is present, then dismiss; the
 * close id only dismisses.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.widget.textview.DialogTextView;

@NBSInstrumented
public class DialogConfirmCloseFragment extends BaseDialogFragment {
    @BindView(2131366418)
    TextView tv_info_title;
    @BindView(2131366730)
    DialogTextView tv_msginfo;

    @BindView(2131365809)
    TextView tv_confirm;

    @BindView(2131365524)
    TextView tv_cancle;


    /**
     * May be null; every use in onClick is checked first.
     */
    private ConfirmCloseCallback callback;


    @Override
    protected int getLayoutId() {
        return 2131559080;
    }

    @Override
    protected void bindContent() {
        Bundle bundle = getArguments();
        // A missing "isShowHtml" key reads as false, so the content is shown as plain text.
        boolean show = bundle.getBoolean("isShowHtml");
        String title = bundle.getString("title");
        String confirmString = bundle.getString("confirmString");
        String cancelString = bundle.getString("cancelString");

        // With no title the title view's visibility is left as the layout set it.
        if (!TextUtils.isEmpty(title)) {
            tv_info_title.setText(title);
            tv_info_title.setVisibility(View.VISIBLE);
        }
        if (show) {
            tv_msginfo.setText(Html.fromHtml(bundle.getString("content")));
        } else {
            tv_msginfo.setText(bundle.getString("content"));
        }
        // Empty or missing labels keep the layout's own button text.
        if (!TextUtils.isEmpty(confirmString)) {
            tv_confirm.setText(confirmString);
        }

        if (!TextUtils.isEmpty(cancelString)) {
            tv_cancle.setText(cancelString);
        }
    }

    @Override
    public void onStart() {
        // Set before super.onStart() runs, at 0.75 instead of being set in bindContent.
        widthRatio = 0.75;
        super.onStart();
        // Read after super.onStart(); taps outside the dialog no longer close it.
        getDialog().setCanceledOnTouchOutside(false);
    }

    public interface ConfirmCloseCallback {
        void onConfirm();

        void cancel();
    }

    @OnClick({2131365809, 2131365524, 2131363314})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            // The callback runs before dismiss on both confirm and cancel.
            case 2131365809:
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
                break;
            case 2131365524:
                if (callback != null) {
                    callback.cancel();
                }
                dismiss();
                break;
            // Closes without calling either callback method.
            case 2131363314:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
