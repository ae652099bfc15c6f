/*
 * Binds a GroupFlightListActivity to its layout. The constructor looks up the screen's views by
 * id, stores them in the activity's fields, and gives the low-calendar, go-date and back-date
 * views a listener that forwards taps to the activity's onClick. unbind clears the fields and
 * those three listeners and throws if it is called again.
 */
package com.zalnolia.talrarix.find.group_book.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class GroupFlightListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it and treats a null value as a second call.
     */
    private GroupFlightListActivity target;
    /**
     * These three views are kept so that unbind can remove the listeners it attached to them.
     */
    private View lowCalendarView;
    private View goDateView;
    private View backDateView;

    @UiThread
    public GroupFlightListActivity_ViewBinding(final GroupFlightListActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from source or the view has a
        // different class, so layout mismatches fail at bind time.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.ll_title_bottom = Utils.findRequiredViewAsType(source, R.id.ll_title_bottom, "field 'll_title_bottom'", LinearLayout.class);
        target.tv_title_bottom = Utils.findRequiredViewAsType(source, R.id.tv_title_bottom, "field 'tv_title_bottom'", TextView.class);
        // For views that have both a field and a click handler, the view is found once, cast for
        // the field, and the same instance receives the listener.
        lowCalendarView = Utils.findRequiredView(source, R.id.tv_low_calendar, "field 'tv_low_calendar' and method 'onClick'");
        target.tv_low_calendar = Utils.castView(lowCalendarView, R.id.tv_low_calendar, "field 'tv_low_calendar'", TextView.class);
        // All three listeners forward to the same onClick, which tells them apart by view id; the
        // debouncing base drops repeat taps in quick succession.
        lowCalendarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                NBSActionInstrumentation.onClickEventEnter(clickView, this);
                target.onClick(clickView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        goDateView = Utils.findRequiredView(source, R.id.tv_go_date, "field 'tv_go_date' and method 'onClick'");
        target.tv_go_date = Utils.castView(goDateView, R.id.tv_go_date, "field 'tv_go_date'", TextView.class);
        goDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                NBSActionInstrumentation.onClickEventEnter(clickView, this);
                target.onClick(clickView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        backDateView = Utils.findRequiredView(source, R.id.tv_back_date, "field 'tv_back_date' and method 'onClick'");
        target.tv_back_date = Utils.castView(backDateView, R.id.tv_back_date, "field 'tv_back_date'", TextView.class);
        backDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                NBSActionInstrumentation.onClickEventEnter(clickView, this);
                target.onClick(clickView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.recycle_view_top = Utils.findRequiredViewAsType(source, R.id.recycle_view_top, "field 'recycle_view_top'", RecyclerView.class);
        target.rl_select_calendar_info = Utils.findRequiredViewAsType(source, R.id.rl_select_calendar_info, "field 'rl_select_calendar_info'", RelativeLayout.class);
        target.rl_goback_info = Utils.findRequiredViewAsType(source, R.id.rl_goback_info, "field 'rl_goback_info'", RelativeLayout.class);
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupFlightListActivity target = this.target;
        // A second unbind throws rather than clearing state that is already gone.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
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
            target.scroll_view = null;
            // Removing each listener drops the anonymous class's hold on the activity together
            // with the stored view.
            lowCalendarView.setOnClickListener(null);
            lowCalendarView = null;
            goDateView.setOnClickListener(null);
            goDateView = null;
            backDateView.setOnClickListener(null);
            backDateView = null;
        }
    }
}
