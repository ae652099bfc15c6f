/*
 * Connects VeldeLixQryActivity's view fields and its onclick handler to the inflated layout, and
 * undoes both on unbind. The constructor looks up each id in source and assigns the typed view to
 * the activity field. For btn_query and tv_clear_history it also installs a debouncing listener
 * that calls onclick between the networkbench click-enter and click-exit hooks. unbind nulls every
 * field and removes both listeners, after which the null check on iv_toolbar_back in
 * updateToolbarAlpha skips its update.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.linear.TagLayout;
import com.zalnolia.talrarix.common.widget.textview.VeldeLixTextView;
import com.zalnolia.talrarix.ticketbook.view.VeldeLixDateEditText;

/**
 * Binds views and click handlers onto VeldeLixQryActivity. The clickable views are kept so unbind
 * can detach their listeners.
 */
public class VeldeLixQryActivity_ViewBinding implements Unbinder {
    private VeldeLixQryActivity target;

    private View btnQueryView;
    private View clearHistoryView;

    @UiThread
    public VeldeLixQryActivity_ViewBinding(final VeldeLixQryActivity target, View source) {
        this.target = target;

        // Reused for the two views that also get click listeners. btn_query is found untyped,
        // kept, then cast to Button; tv_clear_history is only found, since the activity has no
        // field for it.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.tv_book_tip = Utils.findRequiredViewAsType(source, R.id.tv_book_tip, "field 'tv_book_tip'", TextView.class);
        target.tv_open_line = Utils.findRequiredViewAsType(source, R.id.tv_open_line, "field 'tv_open_line'", TextView.class);
        target.tv_city_start_end = Utils.findRequiredViewAsType(source, R.id.tv_city_start_end, "field 'tv_city_start_end'", VeldeLixTextView.class);
        target.et_start_date = Utils.findRequiredViewAsType(source, R.id.et_start_date, "field 'et_start_date'", VeldeLixDateEditText.class);
        // The description names both the field and the method, so an error for a missing id
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.btn_query, "field 'btn_query' and method 'onclick'");
        target.btn_query = Utils.castView(view, R.id.btn_query, "field 'btn_query'", Button.class);
        btnQueryView = view;
        // A click passes through DebouncingOnClickListener, which then ignores further clicks on
        // every view bound this way until a reset posted to the main thread runs. A quick double
        // tap therefore runs onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onclick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.layout_history = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'layout_history'", TagLayout.class);
        target.nest_scroll_view = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nest_scroll_view'", NestedScrollView.class);
        // Fetched only for its click; the listener forwards to the same onclick, which tells the
        // two views apart by id.
        view = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'onclick'");
        clearHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onclick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VeldeLixQryActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target before nulling the
        // activity fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_toolbar_title = null;
        target.tv_book_tip = null;
        target.tv_open_line = null;
        target.tv_city_start_end = null;
        target.et_start_date = null;
        target.btn_query = null;
        target.layout_history = null;
        target.nest_scroll_view = null;

        // Removing the listeners drops their references to the activity, so these views no longer
        // route clicks to it.
        btnQueryView.setOnClickListener(null);
        btnQueryView = null;
        clearHistoryView.setOnClickListener(null);
        clearHistoryView = null;
    }
}
