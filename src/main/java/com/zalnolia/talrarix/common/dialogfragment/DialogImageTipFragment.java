/*
 * Shows a tip dialog whose title, image, message and confirm label all come from a DialogInfoModel
 * stored under "dialogInfoModel" in the arguments. Callers must put that model in the arguments
 * before the dialog binds its content. Tapping confirm notifies confirmListener, if it is set, and
 * then dismisses.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

@NBSInstrumented
public class DialogImageTipFragment extends BaseDialogFragment {

    /**
     * Optional callback; onClick skips it when it is null.
     */
    private ConfirmListener confirmListener;

    @BindView(R.id.tv_info_title)
    TextView tv_info_title;

    @BindView(R.id.tv_msginfo)
    TextView tv_msginfo;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;


    @Override
    protected int getLayoutId() {
        return 2131559153;
    }

    @Override
    protected void bindContent() {
        widthRatio = 0.75;
        Bundle arguments = getArguments();
        // The cast assumes the caller stored a DialogInfoModel under this key.
        DialogInfoModel dialogInfoModel = (DialogInfoModel) arguments.getSerializable("dialogInfoModel");
        String title = dialogInfoModel.title;
        String confirmString = dialogInfoModel.confirmString;
        int drawableId = dialogInfoModel.drawableId;

        // A null or empty title leaves tv_info_title at the visibility the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            tv_info_title.setText(title);
            tv_info_title.setVisibility(View.VISIBLE);
        }
        // The drawable goes in the top slot, above the message text; a drawableId of 0 leaves all
        // four slots empty.
        tv_msginfo.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0);

        // The content goes through TextLinkUtils with the host activity rather than a plain
        // setText.
        TextLinkUtils.getInstance().setDefaultLinkText(hostActivity, tv_msginfo, dialogInfoModel.content);

        // Without a confirmString the layout's own label stays.
        if (!TextUtils.isEmpty(confirmString)) {
            tv_confirm.setText(confirmString);
        }
    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The listener runs before dismiss().
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
