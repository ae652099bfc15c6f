/*
 * Shows an announcement dialog from a NoticeMessageModel. showDialog tracks its CONTENT, stores
 * the model under "dialogInfoModel", and shows the fragment. bindContent reads the model back,
 * shows the title only when it is non-blank, and joins SUMMARY and CONTENT into one linkified
 * text. The single confirm button records a click and dismisses.
 */
package com.zalnolia.talrarix.common.dialogfragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.common.widget.textview.DialogTextView;
import com.zalnolia.talrarix.model.home.NoticeMessageModel;

/**
 * 公告弹窗
 */
@NBSInstrumented
public class DialogNoticeAlertFragment extends BaseDialogFragment {

    @BindView(R.id.tv_info_title)
    TextView tv_info_title;
    /**
     * Holds the summary and content after TextLinkUtils has processed them.
     */
    @BindView(R.id.tv_msginfo)
    DialogTextView tv_msginfo;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_notice_info;
    }

    private Bundle buildArguments(NoticeMessageModel message) {
        Bundle args = new Bundle();
        args.putSerializable("dialogInfoModel", message);
        args.putString("style", "alertDialog");
        return args;
    }

    public static void showDialog(AppCompatActivity activity, NoticeMessageModel messageInfo) {
        ToastUtils2.trackHomePopUpView(messageInfo.CONTENT);
        DialogNoticeAlertFragment fragment = new DialogNoticeAlertFragment();
        fragment.setArguments(fragment.buildArguments(messageInfo));
        fragment.showIn(activity, DialogNoticeAlertFragment.class.getSimpleName());
    }

    @Override
    protected void bindContent() {
        // A width ratio of about 0.833. Using doubles avoids integer division, since 5 / 6 would
        // give 0.
        widthRatio = 5d / 6d;
        NoticeMessageModel messageInfo = (NoticeMessageModel) getArguments().getSerializable("dialogInfoModel");
        // The title view is made visible only for a non-blank TITLE; otherwise it keeps its layout
        // visibility.
        if (!TextHelper.isBlankOrNull(messageInfo.TITLE)) {
            tv_info_title.setText(messageInfo.TITLE);
            tv_info_title.setVisibility(View.VISIBLE);
        }

        // Example: SUMMARY "A" and CONTENT "<p>B</p><p>C</p>" give "A\n<br/>B<br/>C", because each
        // <p> becomes <br/> and each </p> is removed.
        StringBuffer lineBr = new StringBuffer();
        if (!TextHelper.isBlankOrNull(messageInfo.SUMMARY)) {
            lineBr.append(messageInfo.SUMMARY + "\n");
        }
        if (!TextHelper.isBlankOrNull(messageInfo.CONTENT)) {
            lineBr.append(messageInfo.CONTENT);
        }
        TextLinkUtils.getInstance().setDefaultLinkText(hostActivity, tv_msginfo, lineBr.toString().replaceAll("<p>", "<br/>").replaceAll("</p>", ""));
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only the confirm id tracks and dismisses; any other view passes through untouched.
        if (view.getId() == R.id.btn_confirm) {
            // The tracked label is this fixed string, not text read from the button.
            ToastUtils2.trackHomePopUpClick("确定");
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
