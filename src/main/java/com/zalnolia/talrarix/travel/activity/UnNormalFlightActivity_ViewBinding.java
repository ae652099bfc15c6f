/*
 * Connects an UnNormalFlightActivity to the views of its inflated layout. The constructor finds
 * each required view by id under source, casts it to the declared type and stores it in the
 * matching activity field. Six of those views also get a debounced click listener that forwards
 * every tap to the activity's single onViewClick method, wrapped in NBSActionInstrumentation enter
 * and exit calls. The binding keeps its own references to those six clickable views, so that
 * unbind can detach their listeners after it has nulled the activity fields. The constructor must
 * run on the UI thread, and unbind may run only once per instance.
 */
package com.zalnolia.talrarix.travel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

/**
 * Implements Butter Knife's Unbinder, so a caller holding only that interface can release the
 * bindings.
 */
public class UnNormalFlightActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields get filled; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private UnNormalFlightActivity target;

    /**
     * Kept only so unbind can remove the click listener: unbind nulls the activity's own field for
     * this view before it reaches the listeners.
     */
    private View refundView;
    private View delayView;
    private View changeView;
    // views bound only to onViewClick, without a field in the activity
    private View clickOnlyView;
    private View otherClickOnlyView;
    /**
     * Same view as target.cl_un_noraml_flight_pre, kept for the same reason as refundView.
     */
    private View previousFlightView;

    @UiThread
    public UnNormalFlightActivity_ViewBinding(final UnNormalFlightActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, or only a listener, so the
        // listener can be attached after the field assignment.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_un_normal_flight_refund, "field 'iv_un_normal_flight_refund' and method 'onViewClick'");
        // The cast fails if the layout element with this id is not a ShapeImageView.
        target.iv_un_normal_flight_refund = Utils.castView(view, R.id.iv_un_normal_flight_refund, "field 'iv_un_normal_flight_refund'", ShapeImageView.class);
        refundView = view;
        // DebouncingOnClickListener calls doClick only if no debounced click has been handled
        // since its re-enable task last ran on the main thread. That flag is shared by all such
        // listeners, so two quick taps on any two of these views deliver only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The enter and exit calls bracket onViewClick so the instrumentation sees the
                // whole handling of the click; exit belongs after the call, not before it.
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                // onViewClick receives the clicked view itself; with six sources sharing this one
                // handler, that view is what tells them apart.
                target.onViewClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Same pattern as the refund view: required lookup, cast, field, kept reference, debounced
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_un_normal_flight_delay, "field 'iv_un_normal_flight_delay' and method 'onViewClick'");
        target.iv_un_normal_flight_delay = Utils.castView(view, R.id.iv_un_normal_flight_delay, "field 'iv_un_normal_flight_delay'", ShapeImageView.class);
        delayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Same pattern again for the change view, which unbind clears through changeView.
        view = Utils.findRequiredView(source, R.id.iv_un_normal_flight_change, "field 'iv_un_normal_flight_change' and method 'onViewClick'");
        target.iv_un_normal_flight_change = Utils.castView(view, R.id.iv_un_normal_flight_change, "field 'iv_un_normal_flight_change'", ShapeImageView.class);
        changeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // findRequiredViewAsType does the required lookup and the cast in one call. These views
        // get no listener, so the binding keeps no reference of its own to them.
        target.tv_un_normal_flight_message_title = Utils.findRequiredViewAsType(source, R.id.tv_un_normal_flight_message_title, "field 'tv_un_normal_flight_message_title'", TextView.class);
        target.tv_un_normal_flight_message_center = Utils.findRequiredViewAsType(source, R.id.tv_un_normal_flight_message_center, "field 'tv_un_normal_flight_message_center'", TextView.class);
        target.tv_un_noraml_from_airport = Utils.findRequiredViewAsType(source, R.id.tv_un_noraml_from_airport, "field 'tv_un_noraml_from_airport'", TextView.class);
        target.tv_un_noraml_to_airport = Utils.findRequiredViewAsType(source, R.id.tv_un_noraml_to_airport, "field 'tv_un_noraml_to_airport'", TextView.class);
        target.iv_airline_company = Utils.findRequiredViewAsType(source, R.id.iv_airline_company, "field 'iv_airline_company'", ImageView.class);
        target.tv_un_normal_flight_cabin = Utils.findRequiredViewAsType(source, R.id.tv_un_normal_flight_cabin, "field 'tv_un_normal_flight_cabin'", TextView.class);
        target.tv_un_normal_flight_delay_or_cancel = Utils.findRequiredViewAsType(source, R.id.tv_un_normal_flight_delay_or_cancel, "field 'tv_un_normal_flight_delay_or_cancel'", TextView.class);
        target.tv_un_normal_flight_delay_or_cancel_reason = Utils.findRequiredViewAsType(source, R.id.tv_un_normal_flight_delay_or_cancel_reason, "field 'tv_un_normal_flight_delay_or_cancel_reason'", TextView.class);
        target.tv_un_normal_flight_date = Utils.findRequiredViewAsType(source, R.id.tv_un_normal_flight_date, "field 'tv_un_normal_flight_date'", TextView.class);
        target.tv_un_normal_flight_time = Utils.findRequiredViewAsType(source, R.id.tv_un_normal_flight_time, "field 'tv_un_normal_flight_time'", TextView.class);
        target.tv_un_normal_flight_gate = Utils.findRequiredViewAsType(source, R.id.tv_un_normal_flight_gate, "field 'tv_un_normal_flight_gate'", TextView.class);
        target.tv_start_state = Utils.findRequiredViewAsType(source, R.id.tv_start_state, "field 'tv_start_state'", TextView.class);
        target.tv_end_state = Utils.findRequiredViewAsType(source, R.id.tv_end_state, "field 'tv_end_state'", TextView.class);
        target.tv_end_plan_time = Utils.findRequiredViewAsType(source, R.id.tv_end_plan_time, "field 'tv_end_plan_time'", TextView.class);
        // Unlike its neighbours this one is cast to AirTextView, so the layout element must be
        // that class or a subclass of it.
        target.tv_start_plan_time = Utils.findRequiredViewAsType(source, R.id.tv_start_plan_time, "field 'tv_start_plan_time'", AirTextView.class);
        target.iv_un_normal_flight_add_company = Utils.findRequiredViewAsType(source, R.id.iv_un_normal_flight_add_company, "field 'iv_un_normal_flight_add_company'", ImageView.class);
        target.iv_un_normal_flight_add_cabin = Utils.findRequiredViewAsType(source, R.id.iv_un_normal_flight_add_cabin, "field 'iv_un_normal_flight_add_cabin'", TextView.class);
        target.tv_un_normal_flight_add_time = Utils.findRequiredViewAsType(source, R.id.tv_un_normal_flight_add_time, "field 'tv_un_normal_flight_add_time'", AirTextView.class);
        target.tv_un_normal_flight_add_day = Utils.findRequiredViewAsType(source, R.id.tv_un_normal_flight_add_day, "field 'tv_un_normal_flight_add_day'", TextView.class);
        target.tv_un_normal_flight_add_service = Utils.findRequiredViewAsType(source, R.id.tv_un_normal_flight_add_service, "field 'tv_un_normal_flight_add_service'", AirTextView.class);
        // A ConstraintLayout Group, which applies its visibility to the views it references.
        target.group_un_normal_flight_next = Utils.findRequiredViewAsType(source, R.id.group_un_normal_flight_next, "field 'group_un_normal_flight_next'", Group.class);
        target.tv_un_noraml_next_from_airport = Utils.findRequiredViewAsType(source, R.id.tv_un_noraml_next_from_airport, "field 'tv_un_noraml_next_from_airport'", TextView.class);
        target.tv_un_noraml_next_to_airport = Utils.findRequiredViewAsType(source, R.id.tv_un_noraml_next_to_airport, "field 'tv_un_noraml_next_to_airport'", TextView.class);
        target.iv_flight_company = Utils.findRequiredViewAsType(source, R.id.iv_flight_company, "field 'iv_flight_company'", ImageView.class);
        target.tv_travel_flight_status = Utils.findRequiredViewAsType(source, R.id.tv_travel_flight_status, "field 'tv_travel_flight_status'", TextView.class);
        target.tv_travel_tag = Utils.findRequiredViewAsType(source, R.id.tv_travel_tag, "field 'tv_travel_tag'", TextView.class);
        target.tv_travel_from_time = Utils.findRequiredViewAsType(source, R.id.tv_travel_from_time, "field 'tv_travel_from_time'", TextView.class);
        target.tv_from_air_port = Utils.findRequiredViewAsType(source, R.id.tv_from_air_port, "field 'tv_from_air_port'", TextView.class);
        target.tv_travel_to_time = Utils.findRequiredViewAsType(source, R.id.tv_travel_to_time, "field 'tv_travel_to_time'", TextView.class);
        target.tv_to_air_port = Utils.findRequiredViewAsType(source, R.id.tv_to_air_port, "field 'tv_to_air_port'", TextView.class);
        target.tv_travel_distance = Utils.findRequiredViewAsType(source, R.id.tv_travel_distance, "field 'tv_travel_distance'", TextView.class);
        target.tv_travel_flight_time = Utils.findRequiredViewAsType(source, R.id.tv_travel_flight_time, "field 'tv_travel_flight_time'", TextView.class);
        target.tv_flight_num = Utils.findRequiredViewAsType(source, R.id.tv_flight_num, "field 'tv_flight_num'", TextView.class);
        // No cast here: findRequiredView returns a plain View, which goes straight into the field
        // and also receives the listener.
        view = Utils.findRequiredView(source, R.id.cl_un_noraml_flight_pre, "field 'cl_un_noraml_flight_pre' and method 'onViewClick'");
        target.cl_un_noraml_flight_pre = view;
        previousFlightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Untyped lookup, so this field and the two container fields below receive a plain View.
        target.cl_un_normal_flight_add = Utils.findRequiredView(source, R.id.cl_un_normal_flight_add, "field 'cl_un_normal_flight_add'");
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.ll_un_normal_flight_parent = Utils.findRequiredView(source, R.id.ll_un_normal_flight_parent, "field 'll_un_normal_flight_parent'");
        target.ll_un_normal_flight_etct = Utils.findRequiredView(source, R.id.ll_un_normal_flight_etct, "field 'll_un_normal_flight_etct'");
        target.recycler_view_service_info = Utils.findRequiredViewAsType(source, R.id.recycler_view_service_info, "field 'recycler_view_service_info'", RecyclerView.class);
        // The id is a numeric literal rather than an R.id name, so it must equal the resource id
        // the layout actually has, or this required lookup throws.
        view = Utils.findRequiredView(source, 2131367761, "method 'onViewClick'");
        clickOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Second listener-only view; the description names only the method because no field
        // receives it.
        view = Utils.findRequiredView(source, 2131367765, "method 'onViewClick'");
        otherClickOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Releases everything the constructor set up and must be called only once. Overrides must call
     * this implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        UnNormalFlightActivity target = this.target;
        // A second call finds target already null and throws, so callers must not unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining steps, so even if one of them failed, this instance would
        // already count as unbound.
        this.target = null;

        // Every field the constructor assigned is nulled here, in the same order, so the activity
        // object no longer holds its views once it outlives them.
        target.iv_un_normal_flight_refund = null;
        target.iv_un_normal_flight_delay = null;
        target.iv_un_normal_flight_change = null;
        target.tv_un_normal_flight_message_title = null;
        target.tv_un_normal_flight_message_center = null;
        target.tv_un_noraml_from_airport = null;
        target.tv_un_noraml_to_airport = null;
        target.iv_airline_company = null;
        target.tv_un_normal_flight_cabin = null;
        target.tv_un_normal_flight_delay_or_cancel = null;
        target.tv_un_normal_flight_delay_or_cancel_reason = null;
        target.tv_un_normal_flight_date = null;
        target.tv_un_normal_flight_time = null;
        target.tv_un_normal_flight_gate = null;
        target.tv_start_state = null;
        target.tv_end_state = null;
        target.tv_end_plan_time = null;
        target.tv_start_plan_time = null;
        target.iv_un_normal_flight_add_company = null;
        target.iv_un_normal_flight_add_cabin = null;
        target.tv_un_normal_flight_add_time = null;
        target.tv_un_normal_flight_add_day = null;
        target.tv_un_normal_flight_add_service = null;
        target.group_un_normal_flight_next = null;
        target.tv_un_noraml_next_from_airport = null;
        target.tv_un_noraml_next_to_airport = null;
        target.iv_flight_company = null;
        target.tv_travel_flight_status = null;
        target.tv_travel_tag = null;
        target.tv_travel_from_time = null;
        target.tv_from_air_port = null;
        target.tv_travel_to_time = null;
        target.tv_to_air_port = null;
        target.tv_travel_distance = null;
        target.tv_travel_flight_time = null;
        target.tv_flight_num = null;
        target.cl_un_noraml_flight_pre = null;
        target.cl_un_normal_flight_add = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.ll_un_normal_flight_parent = null;
        target.ll_un_normal_flight_etct = null;
        target.recycler_view_service_info = null;

        // Each anonymous listener captures target, so a view still holding one would keep the
        // activity reachable. Removing the listener and then dropping the binding's reference
        // breaks that link.
        refundView.setOnClickListener(null);
        refundView = null;
        delayView.setOnClickListener(null);
        delayView = null;
        changeView.setOnClickListener(null);
        changeView = null;
        // Clears the previous-flight container through the binding's own reference, since the
        // activity field for it was already nulled above.
        previousFlightView.setOnClickListener(null);
        previousFlightView = null;
        // The two listener-only views have no activity field, so these binding fields are the only
        // handle left for removing their listeners.
        clickOnlyView.setOnClickListener(null);
        clickOnlyView = null;
        otherClickOnlyView.setOnClickListener(null);
        otherClickOnlyView = null;
    }
}
