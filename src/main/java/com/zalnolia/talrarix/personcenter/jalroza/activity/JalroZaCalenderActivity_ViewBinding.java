/*
 * Connects the calendar activity's fields to its layout views by id, failing with the given field
 * description if a required view is missing or has the wrong type. Clicks on the submit button go
 * through a debouncing listener to onViewClick. unbind reverses all of this: it nulls each bound
 * field, detaches the click listener and drops the activity reference, so a second unbind throws.
 */
package com.zalnolia.talrarix.personcenter.jalroza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class JalroZaCalenderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs; null is how a repeated unbind is detected.
     */
    private JalroZaCalenderActivity activity;
    /**
     * Kept because unbind must remove the click listener, and by then the activity's button field
     * has already been set to null.
     */
    private View submitView;

    @UiThread
    public JalroZaCalenderActivity_ViewBinding(JalroZaCalenderActivity activity, View view) {
        this.activity = activity;
        activity.tv_toolbar_title = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.iv_toolbar_back = Utils.findRequiredViewAsType(view, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        activity.recycler_view_change_date_calender = Utils.findRequiredViewAsType(view, R.id.recycler_view_change_date_calender, "field 'recycler_view_change_date_calender'", RecyclerView.class);
        // The description names both the field and the click method so a lookup failure says what
        // needed the view.
        View submit = Utils.findRequiredView(view, R.id.btn_change_date_submit, "field 'btn_change_date_submit' and method 'onViewClick'");
        activity.btn_change_date_submit = Utils.castView(submit, R.id.btn_change_date_submit, "field 'btn_change_date_submit'", Button.class);
        submitView = submit;
        // The debouncing base class filters rapid repeat taps before doClick runs; the
        // instrumentation enter and exit calls bracket the activity handler.
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                activity.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Bound as a plain View with no type cast, matching the activity field's View type.
        activity.ll_chenge_date_bottom = Utils.findRequiredView(view, R.id.ll_chenge_date_bottom, "field 'll_chenge_date_bottom'");
        activity.cb_low_reminder_near = Utils.findRequiredViewAsType(view, R.id.cb_low_reminder_near, "field 'cb_low_reminder_near'", CheckBox.class);
        activity.tv_change_date_from_date = Utils.findRequiredViewAsType(view, R.id.tv_change_date_from_date, "field 'tv_change_date_from_date'", TextView.class);
        activity.tv_from_desc = Utils.findRequiredViewAsType(view, R.id.tv_from_desc, "field 'tv_from_desc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JalroZaCalenderActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so any later unbind fails at the null check
        // above.
        this.activity = null;
        activity.tv_toolbar_title = null;
        activity.toolbar = null;
        activity.iv_toolbar_back = null;
        activity.recycler_view_change_date_calender = null;
        activity.btn_change_date_submit = null;
        activity.ll_chenge_date_bottom = null;
        activity.cb_low_reminder_near = null;
        activity.tv_change_date_from_date = null;
        activity.tv_from_desc = null;
        // Detaching the listener drops the anonymous class's captured reference to the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
