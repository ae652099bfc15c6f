/*
 * Connects the activity's annotated fields to views found in source; Utils.findRequiredView fails
 * when an id is absent, and castView checks the view's type. The submit view gets a debounced
 * click listener that forwards to onViewClick between click-tracing hooks. unbind reverses all of
 * it: it nulls every field and the listener, and a second call throws.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.view.View;
import android.widget.Button;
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
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class ChangeDateSelectCalenderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private ChangeDateSelectCalenderActivity target;
    /**
     * Kept only so unbind can remove the click listener it installed.
     */
    private View submitView;

    @UiThread
    public ChangeDateSelectCalenderActivity_ViewBinding(ChangeDateSelectCalenderActivity target, View source) {
        this.target = target;
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.ll_chenge_date_bottom = Utils.findRequiredView(source, R.id.ll_chenge_date_bottom, "field 'll_chenge_date_bottom'");
        target.recycler_view_change_date_calender = Utils.findRequiredViewAsType(source, R.id.recycler_view_change_date_calender, "field 'recycler_view_change_date_calender'", RecyclerView.class);
        target.cl_change_date_trip_two = Utils.findRequiredView(source, R.id.cl_change_date_trip_two, "field 'cl_change_date_trip_two'");
        target.line_change_date_to = Utils.findRequiredView(source, R.id.line_change_date_to, "field 'line_change_date_to'");
        target.line_change_date_from = Utils.findRequiredView(source, R.id.line_change_date_from, "field 'line_change_date_from'");
        View view;
        // The description names both the field and the click method, so a missing view reports
        // both of the things that depend on it.
        view = Utils.findRequiredView(source, R.id.btn_change_date_submit, "field 'btn_change_date_submit' and method 'onViewClick'");
        // Reuses the view already found and only checks it is a Button, so the field and the
        // listener share one view.
        target.btn_change_date_submit = Utils.castView(view, R.id.btn_change_date_submit, "field 'btn_change_date_submit'", Button.class);
        submitView = view;
        // ButterKnife's debouncing listener drops a tap that arrives while an earlier one is still
        // being handled, so a quick double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_change_date_from_date = Utils.findRequiredViewAsType(source, R.id.tv_change_date_from_date, "field 'tv_change_date_from_date'", TextView.class);
        target.tv_change_date_to_date = Utils.findRequiredViewAsType(source, R.id.tv_change_date_to_date, "field 'tv_change_date_to_date'", TextView.class);
        target.tv_to_desc = Utils.findRequiredViewAsType(source, R.id.tv_to_desc, "field 'tv_to_desc'", TextView.class);
        target.tv_from_desc = Utils.findRequiredViewAsType(source, R.id.tv_from_desc, "field 'tv_from_desc'", TextView.class);
        target.tv_cheange_date_from_tag = Utils.findRequiredViewAsType(source, R.id.tv_cheange_date_from_tag, "field 'tv_cheange_date_from_tag'", TextView.class);
        target.tv_change_date_from_date_tag = Utils.findRequiredViewAsType(source, R.id.tv_change_date_from_date_tag, "field 'tv_change_date_from_date_tag'", TextView.class);
        target.tv_toolbar_title_small = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_small, "field 'tv_toolbar_title_small'", AirTextView.class);
        target.tv_change_date_calender_hint = Utils.findRequiredViewAsType(source, R.id.tv_change_date_calender_hint, "field 'tv_change_date_calender_hint'", TextView.class);
    }

    /**
     * Clears every reference this binding set on the activity, so the views can be released with
     * it.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChangeDateSelectCalenderActivity target = this.target;
        // Reading target into a local first lets the fields still be cleared after this.target is
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.ll_chenge_date_bottom = null;
        target.recycler_view_change_date_calender = null;
        target.cl_change_date_trip_two = null;
        target.line_change_date_to = null;
        target.line_change_date_from = null;
        target.btn_change_date_submit = null;
        target.tv_change_date_from_date = null;
        target.tv_change_date_to_date = null;
        target.tv_to_desc = null;
        target.tv_from_desc = null;
        target.tv_cheange_date_from_tag = null;
        target.tv_change_date_from_date_tag = null;
        target.tv_toolbar_title_small = null;
        target.tv_change_date_calender_hint = null;
        // Detaches the listener so the button no longer holds a path back to the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
