/*
 * Binds the activity's annotated view fields by resource id and installs debouncing click
 * listeners on the submit text, the add button and the search field. Each listener forwards to the
 * activity's onClick between instrumentation enter and exit calls. The clickable views are kept in
 * their own fields so unbind can detach their listeners after clearing the activity's fields. A
 * second unbind throws IllegalStateException.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.widget.ImageButton;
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
import com.zalnolia.talrarix.common.widget.textview.TipYellowTextView;

public class TicketOppSelectActivity_ViewBinding implements Unbinder {
    private TicketOppSelectActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View viewRight;
    private View viewFabAdd;
    private View viewSearch;

    /**
     * findRequiredView fails when source has no view with the id; the description strings name the
     * field or method in that error.
     */
    @UiThread
    public TicketOppSelectActivity_ViewBinding(TicketOppSelectActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.fab_add, "field 'fab_add' and method 'onClick'");
        target.fab_add = Utils.castView(view, R.id.fab_add, "field 'fab_add'", ImageButton.class);
        viewFabAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_passenger_tip = Utils.findRequiredViewAsType(source, R.id.tv_passenger_tip, "field 'tv_passenger_tip'", TipYellowTextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        // The search field is bound only for its click; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_passenger_search, "method 'onClick'");
        viewSearch = view;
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
        TicketOppSelectActivity target = this.target;
        // target doubles as the bound flag: it is nulled first, so a repeated unbind throws
        // instead of running twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_right = null;
        target.fab_add = null;
        target.tv_passenger_tip = null;
        target.recycler_view = null;

        // The anonymous listeners capture target, so removing them also drops their hold on the
        // activity.
        viewRight.setOnClickListener(null);
        viewRight = null;
        viewFabAdd.setOnClickListener(null);
        viewFabAdd = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
