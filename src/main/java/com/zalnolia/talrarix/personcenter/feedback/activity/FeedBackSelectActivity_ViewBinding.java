/*
 * Connects FeedBackSelectActivity's annotated fields to the views of an inflated layout and routes
 * taps on tv_right to its onViewClick. The constructor looks up each view by id in source, fails
 * at once if one is missing or of the wrong type, and writes it into the activity's public fields.
 * unbind undoes all of this and may run only once. The binding keeps its own reference to the
 * tv_right view, so the listener can still be removed after the activity field is cleared.
 */
package com.zalnolia.talrarix.personcenter.feedback.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.TopRedPointTextView;

public class FeedBackSelectActivity_ViewBinding implements Unbinder {
    private FeedBackSelectActivity target;

    private View tvRightView;
    @UiThread
    public FeedBackSelectActivity_ViewBinding(FeedBackSelectActivity target, View source) {
        this.target = target;

        target.recycler_view_feed_back_select = Utils.findRequiredViewAsType(source, R.id.recycler_view_feed_back_select, "field 'recycler_view_feed_back_select'", RecyclerView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        View view;
        // tv_right is both a field and a click target, so it is found as a plain View first and
        // cast afterwards, and the View is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TopRedPointTextView.class);
        tvRightView = view;
        // The debouncing listener drops rapid repeat taps. Each accepted tap reaches onViewClick
        // between the NBS click enter and exit calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onViewClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FeedBackSelectActivity target = this.target;
        // target doubles as the bound flag, since the first call sets it to null and any later
        // call therefore throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view_feed_back_select = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_right = null;

        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
