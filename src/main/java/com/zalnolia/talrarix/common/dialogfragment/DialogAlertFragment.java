/*
 * Shows a simple alert dialog with an optional title, a message and a single confirm button. The
 * static show builds a fragment, packs the DialogInfoModel and its touch-outside and cancelable
 * flags into the arguments, attaches the listener and hands it to the inherited showIn.
 * bindContent later reads the model back from those arguments to fill the views, rendering the
 * message either as plain text or through TextLinkUtils. Tapping confirm calls the listener if one
 * was set, then dismisses.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.widget.textview.DialogTextView;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

/**
 * 普通提示对话框,提示文字加点击确定
 */
@NBSInstrumented
public class DialogAlertFragment extends BaseDialogFragment {

    @BindView(R.id.tv_info_title)
    TextView tv_info_title;
    @BindView(R.id.tv_msginfo)
    DialogTextView tv_msginfo;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private DialogAlertFragment.OnConfirmListener listener;

    /**
     * The whole model is stored as Serializable under "dialogInfoModel", and bindContent reads
     * that exact key back, so the two must change together. The "style", "touch_outside" and
     * "cancelable" keys are not read anywhere in this class. A null model throws here, on the
     * isTouchSide read.
     */
    private Bundle createArguments(DialogInfoModel dialogInfoModel) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("dialogInfoModel", dialogInfoModel);
        arguments.putString("style", "alertDialog");
        arguments.putBoolean("touch_outside",dialogInfoModel.isTouchSide);
        arguments.putBoolean("cancelable",dialogInfoModel.isCancel);
        return arguments;
    }

    /**
     * A null listener is skipped and the field stays null; onClick checks for that before calling
     * it.
     */
    public static void show(AppCompatActivity activity, DialogInfoModel dialogInfoModel, OnConfirmListener listener) {
        DialogAlertFragment dialogAlertFragment = new DialogAlertFragment();
        dialogAlertFragment.setArguments(dialogAlertFragment.createArguments(dialogInfoModel));
        if (listener != null) {
            dialogAlertFragment.setOnConfirmListener(listener);
        }
        dialogAlertFragment.showIn(activity, DialogAlertFragment.class.getSimpleName());
    }

    @Override
    protected void bindContent() {
        // Sets the inherited width ratio to 0.8.
        widthRatio = 0.8D;

        Bundle arguments = getArguments();
        DialogInfoModel dialogInfoModel = (DialogInfoModel) arguments.getSerializable("dialogInfoModel");

        boolean isShowHtml = dialogInfoModel.isShowHtml;
        String info = dialogInfoModel.title;
        String confirmString = dialogInfoModel.confirmString;
        int gravity = dialogInfoModel.gravity;

        // A gravity of zero means none was given, so the title keeps the gravity from the layout.
        if (gravity != 0){
            tv_info_title.setGravity(gravity);
        }
        // The title view is made visible only when a non-empty title is present; otherwise it
        // keeps the visibility the layout gives it.
        if (!TextUtils.isEmpty(info)) {
            tv_info_title.setText(info);
            tv_info_title.setVisibility(View.VISIBLE);
        }
        // When isShowHtml is set, the content goes through TextLinkUtils with the host activity;
        // otherwise it is set as plain text.
        if (isShowHtml) {
            TextLinkUtils.getInstance().setDefaultLinkText(hostActivity, tv_msginfo, dialogInfoModel.content);
        }else {
            tv_msginfo.setText(dialogInfoModel.content);
        }
        // An empty or null confirm string keeps the button label from the layout.
        if (!TextUtils.isEmpty(confirmString)) {
            tv_confirm.setText(confirmString);
        }

        // The length is measured on the text actually shown, after either branch above. A
        // 120-character message is left-aligned, while a 40-character one keeps the layout's
        // gravity.
        if (tv_msginfo.getText().toString().length() >= 100){
            tv_msginfo.setGravity(Gravity.LEFT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_alert_fragment;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Only the confirm view is bound to this method. The listener runs before dismiss.
     */
    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
