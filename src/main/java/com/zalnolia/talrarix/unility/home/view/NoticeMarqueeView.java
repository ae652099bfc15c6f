/*
 * A notice banner that joins every notice into a single scrolling text line. Tapping the banner or
 * the check-more view opens the notice list, and the close icon stops scrolling and hides the
 * banner. setNotices fills the text and shows the banner again, while startMarquee and stopMarquee
 * control scrolling from outside.
 */
package com.zalnolia.talrarix.unility.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.widget.textview.HorizontalTextview;
import com.zalnolia.talrarix.model.home.HomePageLocalModel;
import com.zalnolia.talrarix.unility.home.activity.HomeNoticeTipActivity;

import java.util.List;

@NBSInstrumented
public class NoticeMarqueeView extends RelativeLayout {
    @BindView(R.id.tv_notice_info)
    HorizontalTextview tv_notice_info;

    private List<HomePageLocalModel.NoticeModel> notices;

    public NoticeMarqueeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeMarqueeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates the layout straight into this layout, then binds tv_notice_info and the onClick
        // targets from the result.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_home_notice_marquee_view, this);
        ButterKnife.bind(this, rootView);
        setOnClickListener(this::onRootClick);
    }

    private void onRootClick(View v) {
        openNoticeList();
    }

    @OnClick({R.id.iv_close, R.id.tv_check_more})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_close:
                // Scrolling is stopped before the banner is hidden.
                tv_notice_info.stopScrolling();
                setVisibility(GONE);
                break;
            case R.id.tv_check_more:
                openNoticeList();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void openNoticeList() {
        // Nothing opens while notices is null or empty, as it is before the first setNotices call.
        if (ListUtils.isNotEmpty(notices)) {
            HomeNoticeTipActivity.startWithNotices(getContext(), notices);
        }
    }

    public void setNotices(AppCompatActivity activity, List<HomePageLocalModel.NoticeModel> notices) {
        // The argument must not be null. A list equal to the current one returns without touching
        // the text or the visibility.
        if (notices.equals(this.notices)) {
            return;
        }
        this.notices = notices;
        StringBuilder contentBuilder = new StringBuilder();
        for (HomePageLocalModel.NoticeModel model : this.notices) {
            // Entries are joined with no separator between them. Notices titled A and B with
            // contents a and b give "A:  aB:  b".
            contentBuilder.append(model.noticeTitle + ":  " + model.getContent());
        }
        TextLinkUtils.getInstance().setDefaultLinkText(activity, tv_notice_info, contentBuilder.toString());
        // Shows the banner even if the close icon hid it earlier.
        setVisibility(VISIBLE);
    }

    public void startMarquee() {
        tv_notice_info.startScrolling();
    }

    public void stopMarquee() {
        tv_notice_info.stopScrolling();
    }
}
