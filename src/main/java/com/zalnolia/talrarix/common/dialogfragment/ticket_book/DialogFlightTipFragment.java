/*
 * Shows a travel tip with a title, linked body text and one or two buttons, as an ordinary
 * fragment rather than a dialog. newInstance stores the listener, tip model, confirm flag and
 * scroll-area height in plain fields, and initData applies them once the views are bound. On
 * confirm, a tip with a jump URL opens that page and closes itself through the host's back press.
 * A tip without a URL instead hands the stored flag to ConfirmListener.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.model.ticket_book.TravelTipModel;

@NBSInstrumented
public class DialogFlightTipFragment extends BaseFragment {
    @BindView(2131365820)
    TextView tv_content;
    @BindView(2131362093)
    Button btn_cancel;
    @BindView(2131362111)
    Button btn_confirm;
    @BindView(2131366418)
    TextView tv_info_title;
    @BindView(2131364820)
    NestedScrollView sv_content;

    private TravelTipModel model;
    private ConfirmListener listener;
    /**
     * Not read here; it is passed back unchanged to ConfirmListener.onConfirm.
     */
    private boolean confirmFlag = false;
    /**
     * Written straight into the scroll area's layout height, so the platform's -1 and -2 mean
     * match-parent and wrap-content; it stays 0 when never set.
     */
    private int contentHeight;

    public static DialogFlightTipFragment newInstance(ConfirmListener listener, TravelTipModel model, boolean confirmFlag, int contentHeight) {
        DialogFlightTipFragment fragment = new DialogFlightTipFragment();
        fragment.setListener(listener);
        fragment.setModel(model);
        fragment.setConfirmFlag(confirmFlag);
        fragment.setContentHeight(contentHeight);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return 2131559146;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setConfirmFlag(boolean confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public void setModel(TravelTipModel model) {
        this.model = model;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //设置内容区域高度
        ViewGroup.LayoutParams params = sv_content.getLayoutParams();
        // The params object is changed in place. The height applies even with no model, in which
        // case the texts and buttons keep their layout defaults.
        params.height = contentHeight;
        if (model != null) {
            // The body goes through the link helper so its links appear underlined. The title is
            // parsed as HTML after a null-safe string conversion.
            TextLinkUtils.getInstance().setLinkTextUnderlined(activity, tv_content, model.content, false);
            tv_info_title.setText(Html.fromHtml(StringUtils2.toSafeString(model.title)));
            // A blank or null jumpUrl gives a single confirm button with one label. A present URL
            // also shows cancel and relabels confirm.
            if (TextHelper.isBlankOrNull(model.jumpUrl)) {//没有跳转链接
                btn_cancel.setVisibility(View.GONE);
                btn_confirm.setText(2131820781);
            } else {
                btn_cancel.setVisibility(View.VISIBLE);
                btn_confirm.setText(2131825159);
            }
        }
    }

    @OnClick({2131362111, 2131362093})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == 2131362111) {//确认
            // Uses the same blank check as initData, so the confirm button's label matches what it
            // does.
            if (model != null && !TextHelper.isBlankOrNull(model.jumpUrl)) {//需要跳转
                IntentUtils2.openInWebView(getContext(), model.jumpUrl);
                // Back press is how this fragment closes itself, because it is not a dialog
                // fragment.
                if (activity != null) {//关闭掉当前弹窗
                    activity.onBackPressed();
                }
            } else {
                // In this branch the fragment does not close itself; the listener decides what
                // happens next.
                if (listener != null) {
                    listener.onConfirm(confirmFlag);
                }
            }
        } else if (id == 2131362093) {//取消
            if (activity != null) {
                activity.onBackPressed();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }

    public interface ConfirmListener {
        void onConfirm(boolean confirmFlag);
    }
}
