/*
 * Sets tv_notice_info and routes clicks on iv_close and tv_check_more to NoticeMarqueeView.onClick
 * through debouncing listeners. It keeps both clickable views so that unbind can remove their
 * listeners. Each of the three views must exist under the given root or the constructor fails.
 */
package com.zalnolia.talrarix.unility.home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.HorizontalTextview;

public class NoticeMarqueeView_ViewBinding implements Unbinder {
    private NoticeMarqueeView target;

    private View viewClose;
    private View viewCheckMore;

    @UiThread
    public NoticeMarqueeView_ViewBinding(NoticeMarqueeView target, View source) {
        this.target = target;

        target.tv_notice_info = Utils.findRequiredViewAsType(source, R.id.tv_notice_info, "field 'tv_notice_info'", HorizontalTextview.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that comes right after another
        // one. These enter and exit calls wrap target.onClick, which makes the same calls itself,
        // so each click is bracketed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_more, "method 'onClick'");
        viewCheckMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeMarqueeView target = this.target;
        // Calling unbind a second time throws IllegalStateException because target has already
        // been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_notice_info = null;

        // Removing the listeners breaks the link from these views back to the target.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewCheckMore.setOnClickListener(null);
        viewCheckMore = null;
    }
}
