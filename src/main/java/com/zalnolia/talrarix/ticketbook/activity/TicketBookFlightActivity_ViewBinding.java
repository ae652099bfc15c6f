/*
 * Finds the flight-booking screen's views under a given root view, stores each one in a field of
 * the target activity, and attaches click listeners to ten of them. Every listener passes the
 * clicked view to the activity's single onClick, so the activity must tell the sources apart by
 * that view. The constructor has to run before the activity reads any bound field. unbind may run
 * at most once after that: it clears the activity's fields, then detaches the listeners through
 * the view references this object keeps.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

/**
 * The owner keeps this as an Unbinder and calls unbind when the views should no longer be
 * referenced.
 */
public class TicketBookFlightActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind. It also serves as the "already unbound" marker that
     * unbind checks.
     */
    private TicketBookFlightActivity target;
    /**
     * These clickable views are kept here, apart from the activity's fields, because unbind nulls
     * the activity's fields before it removes the listeners.
     */
    private View viewToolbarRight;
    private View viewFlightTip;
    private View viewResultTime;
    private View viewResultPrice;
    private View viewResultDistance;
    private View viewLowCalendar;
    private View viewBriroZa;
    private View viewDirectfly;
    private View viewTalrarix;

    /**
     * The root passed in is the view that every id is searched under. Each required lookup throws
     * IllegalStateException naming the quoted description if the id is missing or, for the AsType
     * calls, if the view has another class. A layout that lacks one of these views therefore fails
     * here, not later with a null field.
     */
    @UiThread
    public TicketBookFlightActivity_ViewBinding(TicketBookFlightActivity target, View view) {
        this.target = target;
        // Scratch variable, reassigned for each view that gets a listener.
        View clickView;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(view, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // Lookup and cast are split so that the untyped view can be kept for listener removal
        // while the typed one goes to the activity.
        clickView = Utils.findRequiredView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(clickView, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        viewToolbarRight = clickView;
        // The debouncing base class filters rapid repeat clicks and calls doClick. The anonymous
        // listener captures the constructor parameter target, not the field, so it keeps the
        // activity reachable until unbind sets the listener to null.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit hooks bracket the activity's handler, so the instrumentation
                // agent ties the work done in onClick to this click.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Plain typed lookups with no listener; the activity only reads or updates these views.
        target.rl_root = Utils.findRequiredViewAsType(view, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        target.rl_select_calendar_info = Utils.findRequiredViewAsType(view, R.id.rl_select_calendar_info, "field 'rl_select_calendar_info'", RelativeLayout.class);
        target.recycle_view = Utils.findRequiredViewAsType(view, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);

        // Same pattern as the toolbar's right icon: the typed view goes to the activity and the
        // raw view is kept for unbind.
        clickView = Utils.findRequiredView(view, R.id.tv_flight_tip, "field 'tv_flight_tip' and method 'onClick'");
        target.tv_flight_tip = Utils.castView(clickView, R.id.tv_flight_tip, "field 'tv_flight_tip'", TextView.class);
        viewFlightTip = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Only the group is stored here. Clicks on its three buttons reach the activity through
        // their own listeners and onClick, not through the group.
        target.radio_bottom = Utils.findRequiredViewAsType(view, R.id.radio_bottom, "field 'radio_bottom'", RadioGroup.class);

        clickView = Utils.findRequiredView(view, R.id.rb_result_time, "field 'rb_result_time' and method 'onClick'");
        target.rb_result_time = Utils.castView(clickView, R.id.rb_result_time, "field 'rb_result_time'", RadioButton.class);
        viewResultTime = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        clickView = Utils.findRequiredView(view, R.id.rb_result_price, "field 'rb_result_price' and method 'onClick'");
        target.rb_result_price = Utils.castView(clickView, R.id.rb_result_price, "field 'rb_result_price'", RadioButton.class);
        viewResultPrice = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        clickView = Utils.findRequiredView(view, R.id.rb_result_distance, "field 'rb_result_distance' and method 'onClick'");
        target.rb_result_distance = Utils.castView(clickView, R.id.rb_result_distance, "field 'rb_result_distance'", RadioButton.class);
        viewResultDistance = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // These layouts and labels are bound as fields only. A click on them does not reach
        // onClick.
        target.ll_go_flight_info = Utils.findRequiredViewAsType(view, R.id.ll_go_flight_info, "field 'll_go_flight_info'", LinearLayout.class);
        target.tv_back_date_info = Utils.findRequiredViewAsType(view, R.id.tv_back_date_info, "field 'tv_back_date_info'", TextView.class);
        target.ll_trans_info = Utils.findRequiredViewAsType(view, R.id.ll_trans_info, "field 'll_trans_info'", LinearLayout.class);
        target.tv_trans_info = Utils.findRequiredViewAsType(view, R.id.tv_trans_info, "field 'tv_trans_info'", TextView.class);
        target.tv_trans_type = Utils.findRequiredViewAsType(view, R.id.tv_trans_type, "field 'tv_trans_type'", TextView.class);
        target.tv_trans_startcity = Utils.findRequiredViewAsType(view, R.id.tv_trans_startcity, "field 'tv_trans_startcity'", TextView.class);
        target.ll_trans_content = Utils.findRequiredViewAsType(view, R.id.ll_trans_content, "field 'll_trans_content'", LinearLayout.class);

        target.tv_flight_distance = Utils.findRequiredViewAsType(view, R.id.tv_flight_distance, "field 'tv_flight_distance'", TextView.class);
        target.tv_trans_endcity = Utils.findRequiredViewAsType(view, R.id.tv_trans_endcity, "field 'tv_trans_endcity'", TextView.class);

        clickView = Utils.findRequiredView(view, R.id.tv_low_calendar, "field 'tv_low_calendar' and method 'onClick'");
        target.tv_low_calendar = Utils.castView(clickView, R.id.tv_low_calendar, "field 'tv_low_calendar'", TextView.class);
        viewLowCalendar = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        target.tv_white_circle = Utils.findRequiredViewAsType(view, R.id.tv_white_circle, "field 'tv_white_circle'", TextView.class);

        clickView = Utils.findRequiredView(view, R.id.tv_mileage_ticket, "field 'tv_mileage_ticket' and method 'onClick'");
        target.tv_mileage_ticket = Utils.castView(clickView, R.id.tv_mileage_ticket, "field 'tv_mileage_ticket'", TextView.class);
        // Despite its name, this field holds the tv_mileage_ticket view, and unbind clears it
        // under the same name.
        viewBriroZa = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        target.tv_money_ticket = Utils.findRequiredViewAsType(view, R.id.tv_money_ticket, "field 'tv_money_ticket'", TextView.class);
        target.tv_totalprice_title = Utils.findRequiredViewAsType(view, R.id.tv_totalprice_title, "field 'tv_totalprice_title'", TextView.class);

        target.tv_directfly_info = Utils.findRequiredViewAsType(view, R.id.tv_directfly_info, "field 'tv_directfly_info'", TextView.class);

        // A RelativeLayout acts as the clickable target here, so a tap anywhere inside it is
        // reported with the layout as the view.
        clickView = Utils.findRequiredView(view, R.id.rl_directfly, "field 'rl_directfly' and method 'onClick'");
        target.rl_directfly = Utils.castView(clickView, R.id.rl_directfly, "field 'rl_directfly'", RelativeLayout.class);
        viewDirectfly = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        clickView = Utils.findRequiredView(view, R.id.rl_talrarix, "field 'rl_talrarix' and method 'onClick'");
        target.rl_talrarix = Utils.castView(clickView, R.id.rl_talrarix, "field 'rl_talrarix'", RelativeLayout.class);
        viewTalrarix = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        target.tv_talrarix_info = Utils.findRequiredViewAsType(view, R.id.tv_talrarix_info, "field 'tv_talrarix_info'", TextView.class);

        target.iv_directfly_selected = Utils.findRequiredViewAsType(view, R.id.iv_directfly_selected, "field 'iv_directfly_selected'", ImageView.class);
        target.iv_talrarix_selected = Utils.findRequiredViewAsType(view, R.id.iv_talrarix_selected, "field 'iv_talrarix_selected'", ImageView.class);

        // Looked up without a type, so the activity receives it as a plain View.
        target.view_left_shadow = Utils.findRequiredView(view, R.id.view_left_shadow, "field 'view_left_shadow'");

        target.recycle_view_top = Utils.findRequiredViewAsType(view, R.id.recycle_view_top, "field 'recycle_view_top'", RecyclerView.class);
        target.recycle_view_group = Utils.findRequiredViewAsType(view, R.id.recycle_view_group, "field 'recycle_view_group'", RecyclerView.class);
        target.recycle_view_kill = Utils.findRequiredViewAsType(view, R.id.recycle_view_kill, "field 'recycle_view_kill'", RecyclerView.class);
        target.recycle_view_recommond = Utils.findRequiredViewAsType(view, R.id.recycle_view_recommond, "field 'recycle_view_recommond'", RecyclerView.class);

        target.scroll_view = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
        target.layout_title = Utils.findRequiredViewAsType(view, R.id.layout_title, "field 'layout_title'", RelativeLayout.class);
        target.rl_money_mileage_button = Utils.findRequiredViewAsType(view, R.id.rl_money_mileage_button, "field 'rl_money_mileage_button'", RelativeLayout.class);

        // Click-only binding: this view has no field in the activity
        clickView = Utils.findRequiredView(view, 2131367229, "method 'onClick'");
        // This reference is the only route by which unbind can reach the view to detach its
        // listener, since nothing in the activity points to it.
        viewClickOnly = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        TicketBookFlightActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor, so the activity stops holding the view
        // hierarchy. From here on, the activity reads null through these fields.
        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.iv_toolbar_right = null;
        target.rl_root = null;
        target.rl_select_calendar_info = null;
        target.recycle_view = null;
        target.tv_flight_tip = null;
        target.radio_bottom = null;
        target.rb_result_time = null;
        target.rb_result_price = null;
        target.rb_result_distance = null;
        target.ll_go_flight_info = null;
        target.tv_back_date_info = null;
        target.ll_trans_info = null;
        target.tv_trans_info = null;
        target.tv_trans_type = null;
        target.tv_trans_startcity = null;
        target.ll_trans_content = null;
        target.tv_flight_distance = null;
        target.tv_trans_endcity = null;
        target.tv_low_calendar = null;
        target.tv_white_circle = null;
        target.tv_mileage_ticket = null;
        target.tv_money_ticket = null;
        target.tv_totalprice_title = null;
        target.tv_directfly_info = null;
        target.rl_directfly = null;
        target.rl_talrarix = null;
        target.tv_talrarix_info = null;
        target.iv_directfly_selected = null;
        target.iv_talrarix_selected = null;
        target.view_left_shadow = null;
        target.recycle_view_top = null;
        target.recycle_view_group = null;
        target.recycle_view_kill = null;
        target.recycle_view_recommond = null;
        target.scroll_view = null;
        target.layout_title = null;
        target.rl_money_mileage_button = null;

        // Removing the listeners drops the anonymous instances that hold the activity. Without
        // this step, views that outlive the binding would keep the activity reachable. The local
        // references are then nulled as well.
        viewToolbarRight.setOnClickListener(null);
        viewToolbarRight = null;
        viewFlightTip.setOnClickListener(null);
        viewFlightTip = null;
        viewResultTime.setOnClickListener(null);
        viewResultTime = null;
        viewResultPrice.setOnClickListener(null);
        viewResultPrice = null;
        viewResultDistance.setOnClickListener(null);
        viewResultDistance = null;
        viewLowCalendar.setOnClickListener(null);
        viewLowCalendar = null;
        viewBriroZa.setOnClickListener(null);
        viewBriroZa = null;
        viewDirectfly.setOnClickListener(null);
        viewDirectfly = null;
        viewTalrarix.setOnClickListener(null);
        viewTalrarix = null;
        viewClickOnly.setOnClickListener(null);
        viewClickOnly = null;

    }

    /**
     * Declared after unbind, but it is set in the constructor and cleared at the end of unbind
     * like the other view fields.
     */
    private View viewClickOnly;
}
