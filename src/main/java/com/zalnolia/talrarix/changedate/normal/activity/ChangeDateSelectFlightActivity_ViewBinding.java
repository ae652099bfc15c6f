/*
 * Binds the views of ChangeDateSelectFlightActivity from a root view into the activity's fields,
 * and wires six clickable views to the activity's single onViewClick. Each listener is a
 * debouncing listener that wraps the call in NBS click-enter and click-exit hooks. The clicked
 * views are kept in this object's own fields so that unbind can later detach their listeners.
 * unbind undoes the work in a fixed order: it marks the binding as cleared, nulls the activity's
 * fields, then removes the listeners. A second unbind throws.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.TipsView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class ChangeDateSelectFlightActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and a null value is how a repeated unbind
     * is detected.
     */
    private ChangeDateSelectFlightActivity target;

    /**
     * These six fields keep the views that received click listeners, so unbind can detach them.
     * The tv_filter view is held only here, in viewTvUniversalFilter, because the activity has no
     * field for it.
     */
    private View viewRbResultTime;
    private View viewRbResultPrice;
    private View viewRbResultDistance;
    private View viewTvChangeDateCalender;
    private View viewIvToolbarRight;
    private View viewTvUniversalFilter;

    /**
     * Runs on the UI thread with the activity's root view. Each required lookup fails at once with
     * an IllegalStateException if the id is missing from source, and the description string names
     * the field or method in that message. A type mismatch in a cast also fails here.
     */
    @UiThread
    public ChangeDateSelectFlightActivity_ViewBinding(final ChangeDateSelectFlightActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view, so that lookup, cast, storage and
        // listener setup all act on the same View instance.
        View view;
        target.recycler_view_change_date_flight = Utils.findRequiredViewAsType(source, R.id.recycler_view_change_date_flight, "field 'recycler_view_change_date_flight'", RecyclerView.class);
        target.recycler_view_change_date_day = Utils.findRequiredViewAsType(source, R.id.recycler_view_change_date_day, "field 'recycler_view_change_date_day'", RecyclerView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_trip = Utils.findRequiredViewAsType(source, R.id.tv_trip, "field 'tv_trip'", TextView.class);
        // Lookup and cast are done as two steps so that one instance fills the field and also gets
        // the listener. The description names both the field and the method, so an error for a
        // missing view mentions both.
        view = Utils.findRequiredView(source, R.id.rb_result_time, "field 'rb_result_time' and method 'onViewClick'");
        target.rb_result_time = Utils.castView(view, R.id.rb_result_time, "field 'rb_result_time'", RadioButton.class);
        viewRbResultTime = view;
        // The debouncing base class suppresses rapid repeated clicks, and doClick runs only for
        // clicks it accepts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit hooks bracket the handler for the instrumentation. If
                // onViewClick throws, the exit hook is not reached.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Every clickable view routes to this one method, so the activity has to tell the
                // views apart by the id of v.
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_result_price, "field 'rb_result_price' and method 'onViewClick'");
        target.rb_result_price = Utils.castView(view, R.id.rb_result_price, "field 'rb_result_price'", RadioButton.class);
        viewRbResultPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_result_distance, "field 'rb_result_distance' and method 'onViewClick'");
        target.rb_result_distance = Utils.castView(view, R.id.rb_result_distance, "field 'rb_result_distance'", RadioButton.class);
        viewRbResultDistance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_date_calender, "field 'tv_change_date_calender' and method 'onViewClick'");
        target.tv_change_date_calender = Utils.castView(view, R.id.tv_change_date_calender, "field 'tv_change_date_calender'", TextView.class);
        viewTvChangeDateCalender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.cl_change_date_calender = Utils.findRequiredViewAsType(source, R.id.cl_change_date_calender, "field 'cl_change_date_calender'", ConstraintLayout.class);
        target.tv_calender_selected_date = Utils.findRequiredViewAsType(source, R.id.tv_calender_selected_date, "field 'tv_calender_selected_date'", TextView.class);
        target.bottom_tips_view = Utils.findRequiredViewAsType(source, R.id.bottom_tips_view, "field 'bottom_tips_view'", TipsView.class);
        // Bound as a plain View with no type check, so any view type with this id is accepted.
        target.fl_change_date_flight = Utils.findRequiredView(source, R.id.fl_change_date_flight, "field 'fl_change_date_flight'");
        target.radio_bottom = Utils.findRequiredViewAsType(source, R.id.radio_bottom, "field 'radio_bottom'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onViewClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        viewIvToolbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Only a listener is attached here, with no field assignment, which is why the description
        // names just the method.
        view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onViewClick'");
        viewTvUniversalFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * The subclass contract from CallSuper requires overriding unbinds to call this. this.target
     * is nulled before any clearing, so a second call throws instead of touching the views again.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChangeDateSelectFlightActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view_change_date_flight = null;
        target.recycler_view_change_date_day = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_trip = null;
        target.rb_result_time = null;
        target.rb_result_price = null;
        target.rb_result_distance = null;
        target.tv_change_date_calender = null;
        target.cl_change_date_calender = null;
        target.tv_calender_selected_date = null;
        target.bottom_tips_view = null;
        target.fl_change_date_flight = null;
        target.radio_bottom = null;
        target.iv_toolbar_right = null;

        // Removing the listeners drops the anonymous listeners, and with them the final target
        // they capture, from views that may outlive the activity.
        viewRbResultTime.setOnClickListener(null);
        viewRbResultTime = null;
        viewRbResultPrice.setOnClickListener(null);
        viewRbResultPrice = null;
        viewRbResultDistance.setOnClickListener(null);
        viewRbResultDistance = null;
        viewTvChangeDateCalender.setOnClickListener(null);
        viewTvChangeDateCalender = null;
        viewIvToolbarRight.setOnClickListener(null);
        viewIvToolbarRight = null;
        viewTvUniversalFilter.setOnClickListener(null);
        viewTvUniversalFilter = null;
    }
}
