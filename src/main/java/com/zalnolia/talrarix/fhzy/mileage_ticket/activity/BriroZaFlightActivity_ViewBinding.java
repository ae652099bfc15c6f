/*
 * Connects a BriroZaFlightActivity to its inflated layout. The constructor looks up each required
 * view by id inside source, casts it to the declared type and stores it in the activity's field.
 * It also gives seven views a debouncing click listener that forwards to the activity's single
 * onClick, between NBS instrumentation enter and exit calls. The clickable views are also kept in
 * this object's own fields, because unbind needs them to detach those listeners after it has
 * nulled the activity's fields. unbind may run only once, since it clears target and a second call
 * then throws.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.activity;

import android.view.View;
import android.widget.ImageView;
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

public class BriroZaFlightActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, non-null from construction until unbind. unbind tests it for null to
     * detect a repeated call, so it must be cleared there before anything else.
     */
    private BriroZaFlightActivity target;
    /**
     * Each of these listener views is the same instance written into an activity field, held here
     * a second time so unbind can still call setOnClickListener(null) after it has nulled the
     * activity's copy.
     */
    private View viewFlightTip;
    private View viewResultTime;
    private View viewResultPrice;
    private View viewResultDistance;
    private View viewLowCalendar;
    private View viewMoneyMileageButton;
    /**
     * The one clickable view with no activity field, so this reference is the only path unbind has
     * to remove its listener.
     */
    private View viewClickOnly;

    /**
     * Must run on the UI thread, with source holding every listed id. A missing id or a view of
     * the wrong class makes the Utils lookups throw, with the quoted description string naming the
     * field or method in the message. A layout change that drops any of these views therefore
     * fails here at bind time rather than later.
     */
    @UiThread
    public BriroZaFlightActivity_ViewBinding(final BriroZaFlightActivity target, View source) {
        this.target = target;

        // Reused scratch variable: each clickable view is fetched untyped first, so one reference
        // can be cast for the field, stored for unbind and given a listener.
        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_flight_tip, "field 'tv_flight_tip' and method 'onClick'");
        target.tv_flight_tip = Utils.castView(view, R.id.tv_flight_tip, "field 'tv_flight_tip'", TextView.class);
        viewFlightTip = view;
        // Each anonymous listener captures the final target parameter, which is why unbind must
        // remove them. The debouncing base filters rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter call precedes and the exit call follows the forwarded click, so the
                // instrumentation brackets exactly the activity's handling of it.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Every listener in this class routes to this same method, so the view v passed in
                // is the only thing that tells the seven clickable views apart.
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The group itself gets no listener; its three buttons below each get their own.
        target.radio_bottom = Utils.findRequiredViewAsType(source, R.id.radio_bottom, "field 'radio_bottom'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.rb_result_time, "field 'rb_result_time' and method 'onClick'");
        target.rb_result_time = Utils.castView(view, R.id.rb_result_time, "field 'rb_result_time'", RadioButton.class);
        viewResultTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_result_price, "field 'rb_result_price' and method 'onClick'");
        target.rb_result_price = Utils.castView(view, R.id.rb_result_price, "field 'rb_result_price'", RadioButton.class);
        viewResultPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_result_distance, "field 'rb_result_distance' and method 'onClick'");
        target.rb_result_distance = Utils.castView(view, R.id.rb_result_distance, "field 'rb_result_distance'", RadioButton.class);
        viewResultDistance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.rl_go_flight_info = Utils.findRequiredViewAsType(source, R.id.rl_go_flight_info, "field 'rl_go_flight_info'", RelativeLayout.class);
        target.tv_back_flag = Utils.findRequiredViewAsType(source, R.id.tv_back_flag, "field 'tv_back_flag'", TextView.class);
        target.tv_go_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_go_flight_info, "field 'tv_go_flight_info'", TextView.class);
        target.tv_back_date_info = Utils.findRequiredViewAsType(source, R.id.tv_back_date_info, "field 'tv_back_date_info'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_low_calendar, "field 'tv_low_calendar' and method 'onClick'");
        target.tv_low_calendar = Utils.castView(view, R.id.tv_low_calendar, "field 'tv_low_calendar'", TextView.class);
        viewLowCalendar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Looked up without a type, so the field receives a plain View and no cast check happens.
        target.view_left_shadow = Utils.findRequiredView(source, R.id.view_left_shadow, "field 'view_left_shadow'");
        target.tv_white_circle = Utils.findRequiredViewAsType(source, R.id.tv_white_circle, "field 'tv_white_circle'", TextView.class);
        target.tv_mileage_ticket = Utils.findRequiredViewAsType(source, R.id.tv_mileage_ticket, "field 'tv_mileage_ticket'", TextView.class);
        target.tv_money_ticket = Utils.findRequiredViewAsType(source, R.id.tv_money_ticket, "field 'tv_money_ticket'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_money_mileage_button, "field 'rl_money_mileage_button' and method 'onClick'");
        // No castView step here, since the field is a plain View and any view type with this id is
        // accepted.
        target.rl_money_mileage_button = view;
        viewMoneyMileageButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.recycle_view_top = Utils.findRequiredViewAsType(source, R.id.recycle_view_top, "field 'recycle_view_top'", RecyclerView.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
        // bound only for its click handler, no field on the activity
        view = Utils.findRequiredView(source, 2131367229, "method 'onClick'");
        viewClickOnly = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Runs in a fixed order: clear target first so a repeated call throws, then null every
     * activity field so the activity drops its view references, then detach each listener and drop
     * the held view.
     */
    @Override
    @CallSuper
    public void unbind() {
        BriroZaFlightActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.recycle_view = null;
        target.tv_flight_tip = null;
        target.radio_bottom = null;
        target.rb_result_time = null;
        target.rb_result_price = null;
        target.rb_result_distance = null;
        target.rl_go_flight_info = null;
        target.tv_back_flag = null;
        target.tv_go_flight_info = null;
        target.tv_back_date_info = null;
        target.tv_low_calendar = null;
        target.view_left_shadow = null;
        target.tv_white_circle = null;
        target.tv_mileage_ticket = null;
        target.tv_money_ticket = null;
        target.rl_money_mileage_button = null;
        target.recycle_view_top = null;
        target.scroll_view = null;

        // Removing each listener matters because the listener holds the activity; leaving it on
        // the view would keep the activity reachable through the view tree.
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
        viewMoneyMileageButton.setOnClickListener(null);
        viewMoneyMileageButton = null;
        viewClickOnly.setOnClickListener(null);
        viewClickOnly = null;
    }
}
