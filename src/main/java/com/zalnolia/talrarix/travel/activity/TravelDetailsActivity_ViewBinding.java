/*
 * Connects a TravelDetailsActivity to its inflated layout. The constructor finds each required
 * view under the given root by id, checks its type and stores it in the matching activity field.
 * It also attaches debounced click listeners to five views, and every one of them calls
 * activity.onViewClick between NBS click instrumentation calls. Those five views are also kept in
 * this object's own fields so that unbind can remove their listeners. unbind undoes all of this
 * and may run only once, because it treats a null activity reference as already cleared and
 * throws.
 */
package com.zalnolia.talrarix.travel.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.common.widget.marquee.XMarqueeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.flightdyn.DynmicsFlightAttractionsInfo;
import com.zalnolia.talrarix.common.widget.flightdyn.TravelDetailsFlightImpression;
import com.zalnolia.talrarix.common.widget.traveldetail.AirCPlanView;
import com.zalnolia.talrarix.common.widget.traveldetail.NetworkProgramView;
import com.zalnolia.talrarix.travel.view.FlightInfoLayout;
import com.zalnolia.talrarix.travel.view.FlightModelLayout;
import com.zalnolia.talrarix.travel.view.FlightStatusLayout;
import com.zalnolia.talrarix.travel.view.NextFlightInfoLayout;
import com.zalnolia.talrarix.travel.view.PreFlightInfoLayout;
import com.zalnolia.talrarix.travel.view.TicketInfoLayout;
import com.zalnolia.talrarix.travel.view.TravelServiceLayout;

public class TravelDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value here is how unbind detects a
     * second call.
     */
    private TravelDetailsActivity activity;
    /**
     * Holds the clickable views only so that unbind can remove their listeners. toolbarRightView
     * and rlHoubuguitaiView also go into activity fields. The three clickViewN views are bound for
     * their click alone and get no activity field.
     */
    private View toolbarRightView;
    private View rlHoubuguitaiView;
    private View clickViewOne;
    private View clickViewTwo;
    private View clickViewThree;

    /**
     * Each findRequired lookup throws if the id is missing under source, and the AsType variants
     * also throw if the view is of another class. The quoted text names the field or method in
     * that error. None of the lookups depends on another, so their order has no effect.
     */
    @UiThread
    public TravelDetailsActivity_ViewBinding(final TravelDetailsActivity activity, View source) {
        this.activity = activity;

        activity.nest_scroll_view = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nest_scroll_view'", NestedScrollView.class);
        activity.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        activity.flight_info_layout = Utils.findRequiredViewAsType(source, R.id.flight_info_layout, "field 'flight_info_layout'", FlightInfoLayout.class);
        activity.flight_transit_layout = Utils.findRequiredViewAsType(source, R.id.flight_transit_layout, "field 'flight_transit_layout'", NextFlightInfoLayout.class);
        activity.flight_impression = Utils.findRequiredViewAsType(source, R.id.flight_impression, "field 'flight_impression'", TravelDetailsFlightImpression.class);
        activity.cl_flight_model = Utils.findRequiredViewAsType(source, R.id.cl_flight_model, "field 'cl_flight_model'", FlightModelLayout.class);

        // This lookup is split in two. findRequiredView returns a plain View, and castView
        // type-checks it only for the activity field. The same untyped reference then gets the
        // listener and is stored in toolbarRightView.
        View view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onViewClick'");
        activity.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        toolbarRightView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has been released. A quick double tap therefore reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls bracket the handler so the monitoring agent can time
                // the click. The exit call is not in a finally block, so it runs only when
                // onViewClick returns normally.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                activity.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        activity.flight_status_layout = Utils.findRequiredViewAsType(source, R.id.flight_status_layout, "field 'flight_status_layout'", FlightStatusLayout.class);
        activity.ticket_info_layout = Utils.findRequiredViewAsType(source, R.id.ticket_info_layout, "field 'ticket_info_layout'", TicketInfoLayout.class);
        activity.travel_service_layout = Utils.findRequiredViewAsType(source, R.id.travel_service_layout, "field 'travel_service_layout'", TravelServiceLayout.class);
        activity.pre_flight_info_layout = Utils.findRequiredViewAsType(source, R.id.pre_flight_info_layout, "field 'pre_flight_info_layout'", PreFlightInfoLayout.class);
        // rl_houbuguitai is a plain View field, so no cast is needed. The same reference is
        // assigned to the activity and kept for unbind.
        view = Utils.findRequiredView(source, R.id.rl_houbuguitai, "field 'rl_houbuguitai' and method 'onViewClick'");
        activity.rl_houbuguitai = view;
        rlHoubuguitaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                activity.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        activity.ll_travel_details_parent = Utils.findRequiredViewAsType(source, R.id.ll_travel_details_parent, "field 'll_travel_details_parent'", LinearLayout.class);
        activity.tv_houbuguitai = Utils.findRequiredViewAsType(source, R.id.tv_houbuguitai, "field 'tv_houbuguitai'", TextView.class);
        activity.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", ConstraintLayout.class);
        activity.view_network_program = Utils.findRequiredViewAsType(source, R.id.view_network_program, "field 'view_network_program'", NetworkProgramView.class);
        activity.flight_attractionsInfo = Utils.findRequiredViewAsType(source, R.id.flight_attractionsInfo, "field 'flight_attractionsInfo'", DynmicsFlightAttractionsInfo.class);
        activity.view_air_c_plan = Utils.findRequiredViewAsType(source, R.id.view_air_c_plan, "field 'view_air_c_plan'", AirCPlanView.class);
        // ll_notice is also stored as a plain View with no type check.
        activity.ll_notice = Utils.findRequiredView(source, R.id.ll_notice, "field 'll_notice'");

        activity.x_marquee_view = Utils.findRequiredViewAsType(source, R.id.x_marquee_view, "field 'x_marquee_view'", XMarqueeView.class);
        activity.ll_title_bottom = Utils.findRequiredViewAsType(source, R.id.ll_title_bottom, "field 'll_title_bottom'", LinearLayout.class);
        activity.tv_title_bottom = Utils.findRequiredViewAsType(source, R.id.tv_title_bottom, "field 'tv_title_bottom'", TextView.class);

        activity.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
        activity.ll_content_shadow = Utils.findRequiredViewAsType(source, R.id.ll_content_shadow, "field 'll_content_shadow'", LinearLayout.class);
        activity.ll_content_shadow_flight = Utils.findRequiredViewAsType(source, R.id.ll_content_shadow_flight, "field 'll_content_shadow_flight'", LinearLayout.class);

        // These three views are bound only for their click, so the activity gets no field for
        // them. onViewClick has to tell them apart, like the other two clickable views, by the id
        // of v.
        view = Utils.findRequiredView(source, R.id.tv_send_travel_emails, "method 'onViewClick'");
        clickViewOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                activity.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_more_services, "method 'onViewClick'");
        clickViewTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                activity.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_flight_delay_cancellation, "method 'onViewClick'");
        clickViewThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                activity.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied to a local first so it can be checked and cleared before the
        // fields are nulled through it.
        TravelDetailsActivity activity = this.activity;
        // A second unbind call lands here and throws instead of nulling fields on an already
        // released activity.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        // These assignments drop the activity's references to the layout's views. Any later use of
        // these fields inside the activity will find null.
        activity.nest_scroll_view = null;
        activity.tv_toolbar_title = null;
        activity.toolbar = null;
        activity.iv_toolbar_back = null;
        activity.flight_info_layout = null;
        activity.flight_transit_layout = null;
        activity.flight_impression = null;
        activity.cl_flight_model = null;
        activity.iv_toolbar_right = null;
        activity.flight_status_layout = null;
        activity.ticket_info_layout = null;
        activity.travel_service_layout = null;
        activity.pre_flight_info_layout = null;
        activity.rl_houbuguitai = null;
        activity.ll_travel_details_parent = null;
        activity.tv_houbuguitai = null;
        activity.ll_parent = null;
        activity.view_network_program = null;
        activity.flight_attractionsInfo = null;
        activity.view_air_c_plan = null;
        activity.ll_notice = null;
        activity.x_marquee_view = null;
        activity.ll_title_bottom = null;
        activity.tv_title_bottom = null;
        activity.frame_layout = null;
        activity.ll_content_shadow = null;
        activity.ll_content_shadow_flight = null;

        // Each listener captures the activity, so removing it breaks the view-to-activity link.
        // These five fields cannot be null here, because the constructor either sets them all or
        // throws.
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        rlHoubuguitaiView.setOnClickListener(null);
        rlHoubuguitaiView = null;
        clickViewOne.setOnClickListener(null);
        clickViewOne = null;
        clickViewTwo.setOnClickListener(null);
        clickViewTwo = null;
        clickViewThree.setOnClickListener(null);
        clickViewThree = null;
    }
}
