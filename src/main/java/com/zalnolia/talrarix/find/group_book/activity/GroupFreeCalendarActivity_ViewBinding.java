/*
 * Connects GroupFreeCalendarActivity's view fields to the views under a given root and routes taps
 * on the confirm view to the activity's onClick. The constructor does every lookup at once, each
 * by resource id and cast to the field's type, and then sets one debounced click listener. unbind
 * reverses this by nulling each field, detaching the listener and dropping the activity reference,
 * and it may run only once per binding.
 */
package com.zalnolia.talrarix.find.group_book.activity;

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

public class GroupFreeCalendarActivity_ViewBinding implements Unbinder {
    private GroupFreeCalendarActivity target;
    /**
     * Kept only so unbind can detach the click listener; it is the same view that is assigned to
     * tv_confirm.
     */
    private View confirmView;

    @UiThread
    public GroupFreeCalendarActivity_ViewBinding(GroupFreeCalendarActivity target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.rv_top = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rv_top'", RecyclerView.class);
        target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", RecyclerView.class);
        target.section_list = Utils.findRequiredViewAsType(source, R.id.section_list, "field 'section_list'", RecyclerView.class);
        target.tv_travel_date_week = Utils.findRequiredViewAsType(source, R.id.tv_travel_date_week, "field 'tv_travel_date_week'", TextView.class);
        target.tv_travel_price = Utils.findRequiredViewAsType(source, R.id.tv_travel_price, "field 'tv_travel_price'", TextView.class);
        View view;
        // Looked up as a plain View first because one lookup feeds both the tv_confirm field and
        // the click listener; the description string names both in the error raised when the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        confirmView = view;
        // DebouncingOnClickListener drops taps that follow too closely on one another, so a rapid
        // run reaches target.onClick once; the NBS enter and exit calls bracket the forward for
        // click tracing.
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
        GroupFreeCalendarActivity target = this.target;
        // A cleared target marks the binding as already unbound, so a second unbind call throws
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.rv_top = null;
        target.rv_left = null;
        target.section_list = null;
        target.tv_travel_date_week = null;
        target.tv_travel_price = null;
        target.tv_confirm = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
