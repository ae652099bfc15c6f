/*
 * Binds the flight-query screen's views under a root view into fields of the target activity. Four
 * views get listeners, and each listener forwards the click to the activity's single onClick. The
 * custom widgets are looked up by their exact classes, so a layout holding a different type fails
 * at construction. unbind clears the fields and then detaches the four listeners through
 * references kept here, and it may run only once.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.autoviewpager.AutoBanner;
import com.zalnolia.talrarix.common.widget.textview.AirCitySelectTextView;
import com.zalnolia.talrarix.common.widget.textview.AirPersonSelectTextView;
import com.zalnolia.talrarix.ticketbook.view.AirCabinTextview;
import com.zalnolia.talrarix.ticketbook.view.TicketFlightDateEditText;

/**
 * Returned to the owner as an Unbinder, whose unbind releases what the constructor set.
 */
public class TicketBookQryActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings have already
     * been cleared.
     */
    private TicketBookQryActivity target;
    /**
     * Kept separately because unbind nulls the activity's copies before it removes listeners.
     */
    private View viewRightLeft;
    private View viewToolbarRight;
    private View viewAddTrip;
    private View viewQuery;
    
    /**
     * Each required lookup throws IllegalStateException with its quoted description if the id is
     * absent under the root or the view's class differs.
     */
    @UiThread
    public TicketBookQryActivity_ViewBinding(TicketBookQryActivity target, View view) {
        this.target = target;
        View clickView;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(view, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        // The untyped view is kept for listener removal, and the cast copy is given to the
        // activity.
        clickView = Utils.findRequiredView(view, R.id.tv_right_left, "field 'tv_right_left' and method 'onClick'");
        target.tv_right_left = Utils.castView(clickView, R.id.tv_right_left, "field 'tv_right_left'", TextView.class);
        viewRightLeft = clickView;

        // The listener captures the constructor parameter target, so it holds the activity until
        // unbind replaces it with null.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        clickView = Utils.findRequiredView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(clickView, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        viewToolbarRight = clickView;

        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        target.nest_scroll_view = Utils.findRequiredViewAsType(view, R.id.nest_scroll_view, "field 'nest_scroll_view'", NestedScrollView.class);
        // The AsType check makes the layout's view_pager an AutoBanner or construction fails.
        target.view_pager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'view_pager'", AutoBanner.class);


        target.tv_city_start_end = Utils.findRequiredViewAsType(view, R.id.tv_city_start_end, "field 'tv_city_start_end'", AirCitySelectTextView.class);
        target.et_start_date = Utils.findRequiredViewAsType(view, R.id.et_start_date, "field 'et_start_date'", TicketFlightDateEditText.class);

        target.et_end_date = Utils.findRequiredViewAsType(view, R.id.et_end_date, "field 'et_end_date'", TicketFlightDateEditText.class);

        target.tv_cabin_select = Utils.findRequiredViewAsType(view, R.id.tv_cabin_select, "field 'tv_cabin_select'", AirCabinTextview.class);
        target.tv_person_select = Utils.findRequiredViewAsType(view, R.id.tv_person_select, "field 'tv_person_select'", AirPersonSelectTextView.class);
        target.rg_trip_select = Utils.findRequiredViewAsType(view, R.id.rg_trip_select, "field 'rg_trip_select'", RadioGroup.class);

        // Fetched untyped, so the activity sees these as plain Views.
        target.layout_startend_info = Utils.findRequiredView(view, R.id.layout_startend_info, "field 'layout_startend_info'");
        target.layout_more_info = Utils.findRequiredView(view, R.id.layout_more_info, "field 'layout_more_info'");
        target.ll_add_trip_info = Utils.findRequiredViewAsType(view, R.id.ll_add_trip_info, "field 'll_add_trip_info'", LinearLayout.class);
        target.tv_pwd_mwd = Utils.findRequiredViewAsType(view, R.id.tv_pwd_mwd, "field 'tv_pwd_mwd'", TextView.class);


        clickView = Utils.findRequiredView(view, R.id.tv_add_trip, "field 'tv_add_trip' and method 'onClick'");
        target.tv_add_trip = Utils.castView(clickView, R.id.tv_add_trip, "field 'tv_add_trip'", TextView.class);
        viewAddTrip = clickView;

        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The query button forwards its click to the same onClick as the other three clickable
        // views.
        clickView = Utils.findRequiredView(view, R.id.btn_query, "field 'btn_query' and method 'onClick'");
        target.btn_query = Utils.castView(clickView, R.id.btn_query, "field 'btn_query'", Button.class);
        viewQuery = clickView;

        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * Nulling this.target first makes a repeated call throw "Bindings already cleared." Overrides
     * must call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        TicketBookQryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all seventeen view fields of the activity, matching what the constructor
        // assigned.
        target.iv_toolbar_back = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.tv_right_left = null;
        target.iv_toolbar_right = null;


        target.nest_scroll_view = null;
        target.view_pager = null;



        target.tv_city_start_end = null;
        target.et_start_date = null;
        target.et_end_date = null;

        target.tv_cabin_select = null;
        target.tv_person_select = null;
        target.rg_trip_select = null;

        target.layout_startend_info = null;
        target.layout_more_info = null;
        target.ll_add_trip_info = null;
        target.tv_pwd_mwd = null;

        target.tv_add_trip = null;
        target.btn_query = null;


        // Detaching the listeners releases the anonymous instances that still reference the
        // activity.
        viewRightLeft.setOnClickListener(null);
        viewRightLeft = null;
        viewToolbarRight.setOnClickListener(null);
        viewToolbarRight = null;
        viewAddTrip.setOnClickListener(null);
        viewAddTrip = null;
        viewQuery.setOnClickListener(null);
        viewQuery = null;

    }
}
