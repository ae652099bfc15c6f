/*
 * Shows a home-page notice inside an ordinary fragment rather than a dialog. newInstance passes
 * the listener, notice, confirmed flag and content height through setters into fields, not
 * arguments. initData applies the height and fills the title and linkified content. Tapping
 * confirm returns the stored confirmed flag to the listener; the fragment does not close or remove
 * itself.
 */
package com.zalnolia.talrarix.common.dialogfragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.model.home.HomePageLocalModel;

/**
 * 首页公告提示
 */
@NBSInstrumented
public class DialogNoticeTipFragment extends BaseFragment {
    /**
     * Assigned as tv_content's LayoutParams height, so it is a pixel size or a LayoutParams
     * constant.
     */
    private int contentHeight;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_info_title)
    TextView tv_info_title;
    private ConfirmListener listener;
    private HomePageLocalModel.NoticeModel notice;
    /**
     * Defaults to false and is returned unchanged to the listener on confirm.
     */
    private boolean confirmed = false;

    /**
     * These values live only in fields, so they must be set on this instance before initData reads
     * them.
     */
    public static DialogNoticeTipFragment newInstance(ConfirmListener listener, HomePageLocalModel.NoticeModel notice, boolean confirmed, int contentHeight) {
        DialogNoticeTipFragment fragment = new DialogNoticeTipFragment();
        fragment.setListener(listener);
        fragment.setNotice(notice);
        fragment.setConfirmed(confirmed);
        fragment.setContentHeight(contentHeight);
        return fragment;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setNotice(HomePageLocalModel.NoticeModel notice) {
        this.notice = notice;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_notice;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The height is applied even when notice is null.
        tv_content.getLayoutParams().height = contentHeight;
        // A null notice leaves the title and content as the layout defines them.
        if (notice != null) {
            tv_info_title.setText(StringUtils2.toSafeString(notice.noticeTitle));
            TextLinkUtils.getInstance().setDefaultLinkText(activity, tv_content, notice.getContent());
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Without a listener a tap does nothing, and nothing here closes the fragment.
        if (view.getId() == R.id.btn_confirm && listener != null) {
            listener.onConfirm(this.confirmed);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }

    public interface ConfirmListener {
        void onConfirm(boolean confirmed);
    }
}
