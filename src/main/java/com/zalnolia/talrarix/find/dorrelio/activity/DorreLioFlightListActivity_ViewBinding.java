/*
 * Binds the activity's view fields for ButterKnife: the constructor looks up each required view in
 * source, assigns it to the matching field, and for the three date and calendar views also sets a
 * click listener that forwards to target.onClick. unbind reverses all of this by clearing the
 * fields, removing those listeners and dropping the target, so it can run only once.
 */
package com.zalnolia.talrarix.find.dorrelio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class DorreLioFlightListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as already cleared.
     */
    private DorreLioFlightListActivity target;

    /**
     * Keeps the three clickable views so unbind can remove their listeners after the activity's
     * fields have been nulled.
     */
    private View view2131366540;
    private View view2131366310;
    private View view2131365380;

    @UiThread
    public DorreLioFlightListActivity_ViewBinding(final DorreLioFlightListActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.ll_title_bottom = Utils.findRequiredViewAsType(source, R.id.ll_title_bottom, "field 'll_title_bottom'", LinearLayout.class);
        target.tv_title_bottom = Utils.findRequiredViewAsType(source, R.id.tv_title_bottom, "field 'tv_title_bottom'", TextView.class);
        // Uses findRequiredView and then castView, rather than one typed lookup, because the
        // untyped view is also needed for the listener and the stored reference.
        view = Utils.findRequiredView(source, R.id.tv_low_calendar, "field 'tv_low_calendar' and method 'onClick'");
        target.tv_low_calendar = Utils.castView(view, R.id.tv_low_calendar, "field 'tv_low_calendar'", TextView.class);
        view2131366540 = view;
        // The debouncing listener suppresses repeat clicks in quick succession, then wraps the
        // forward to target.onClick in NBS click enter and exit calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_date, "field 'tv_go_date' and method 'onClick'");
        target.tv_go_date = Utils.castView(view, R.id.tv_go_date, "field 'tv_go_date'", TextView.class);
        view2131366310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back_date, "field 'tv_back_date' and method 'onClick'");
        target.tv_back_date = Utils.castView(view, R.id.tv_back_date, "field 'tv_back_date'", TextView.class);
        view2131365380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.recycle_view_top = Utils.findRequiredViewAsType(source, R.id.recycle_view_top, "field 'recycle_view_top'", RecyclerView.class);
        target.rl_select_calendar_info = Utils.findRequiredViewAsType(source, R.id.rl_select_calendar_info, "field 'rl_select_calendar_info'", RelativeLayout.class);
        target.rl_goback_info = Utils.findRequiredViewAsType(source, R.id.rl_goback_info, "field 'rl_goback_info'", RelativeLayout.class);
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DorreLioFlightListActivity target = this.target;
        // A second unbind throws instead of failing on the null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.ll_title_bottom = null;
        target.tv_title_bottom = null;
        target.tv_low_calendar = null;
        target.tv_go_date = null;
        target.tv_back_date = null;
        target.recycle_view_top = null;
        target.rl_select_calendar_info = null;
        target.rl_goback_info = null;
        target.recycle_view = null;

        // Listeners are removed through the stored views, because the activity's fields were
        // already nulled above.
        view2131366540.setOnClickListener(null);
        view2131366540 = null;
        view2131366310.setOnClickListener(null);
        view2131366310 = null;
        view2131365380.setOnClickListener(null);
        view2131365380 = null;
    }
}
