/*
 * Looks up each view the flight-details screen needs in the inflated source hierarchy and stores
 * it in the matching field of the target activity. It also attaches a debounced click listener to
 * each tappable view, and every one of those listeners forwards to the single
 * target.onViewClick(View). Every lookup is a required one, so a missing id or a view of the wrong
 * class throws IllegalStateException during construction. Views that only take clicks are kept in
 * this object's own fields so unbind() can reach them later. unbind() ends the cycle: it nulls the
 * activity's view fields, removes every listener and refuses a second call.
 */
package com.zalnolia.talrarix.obterix.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.common.widget.marquee.XMarqueeView;
import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.flightdyn.DynmicsFlightAttractionsInfo;
import com.zalnolia.talrarix.common.widget.flightdyn.DynmicsFlightBaseInfo;
import com.zalnolia.talrarix.common.widget.flightdyn.DynmicsFlightImpression;
import com.zalnolia.talrarix.common.widget.flightdyn.DynmicsFlightMap;
import com.zalnolia.talrarix.common.widget.flightdyn.DynmicsFlightModel;
import com.zalnolia.talrarix.common.widget.flightdyn.DynmicsOtherFlightInfo;
import com.zalnolia.talrarix.common.widget.flightdyn.DynmicsPreFlightInfo;
import com.zalnolia.talrarix.common.widget.flightseat.FlightProgressView;
import com.zalnolia.talrarix.common.widget.nestedscrollview.NestedScrollChangeView;
import com.zalnolia.talrarix.common.widget.traveldetail.NetworkProgramView;

/**
 * Binds the views of one inflated layout into the fields of a ObteRixDetailsActivity and
 * routes every clickable view to its onViewClick(View). One instance serves one bind/unbind cycle.
 */
public class ObteRixDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(); a null here means the bindings are already
     * cleared, which is what makes a second unbind() throw.
     */
    private ObteRixDetailsActivity target;

    /**
     * Each of these holds a clickable view so unbind() can reach it again to remove its listener;
     * for the views bound by method only, such as tv_see_alltime, this is the only reference the
     * binding keeps, as the activity has no field for them.
     */
    private View viewIvToolbarRight;
    private View viewFlightMap;
    private View viewFlightDynDetailsHeader;
    private View viewBtnDelayOrCancel;
    private View viewBtnBookingTaxi;
    private View viewBtnBuyTicket;
    private View viewTvSeeAlltime;
    private View viewTvFlightDetails;
    private View viewTvDelayDetails;
    private View viewTvMusicCodeShare;
    private View viewTvYearOrder;
    private View viewTvSetRemind;
    /** The flight card's departure and arrival city and airport, gate and preceding flight (views of cl_flight_dyn_baseinfo). */
    private View[] viewFlightCard;

    @UiThread
    public ObteRixDetailsActivity_ViewBinding(final ObteRixDetailsActivity target, View source) {
        // Kept so that unbind() clears the fields of this same activity later.
        this.target = target;

        // Scratch reference reused for each view that needs a listener, whether or not it also
        // gets a field on the activity.
        View view;
        // findRequiredViewAsType finds the view by id and casts it to the given class; the quoted
        // text is used only in the error message when the id is absent or the view has another
        // type.
        target.tv_flight_status_desc = Utils.findRequiredViewAsType(source, R.id.tv_flight_status_desc, "field 'tv_flight_status_desc'", TextView.class);
        target.flight_view_line = Utils.findRequiredViewAsType(source, R.id.flight_view_line, "field 'flight_view_line'", FlightProgressView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // Clickable views with a field take two steps: findRequiredView fetches the raw View,
        // castView types it for the activity field, and the raw reference is kept for unbind().
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onViewClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        viewIvToolbarRight = view;
        // DebouncingOnClickListener runs doClick and then posts a re-enable to the view, so a
        // second tap that comes before that post runs is dropped, whether it lands on this view or
        // on any other debounced view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls bracket the handler for the monitoring agent; exit is
                // reached only when onViewClick returns without throwing.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Every listener in this class calls this same method with the tapped view, so
                // onViewClick can tell the sources apart only through that view; for example, a
                // tap on btn_buy_ticket passes the view whose getId() is R.id.btn_buy_ticket.
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.cl_flight_dyn_baseinfo = Utils.findRequiredViewAsType(source, R.id.cl_flight_dyn_baseinfo, "field 'cl_flight_dyn_baseinfo'", DynmicsFlightBaseInfo.class);
        target.flight_other_info = Utils.findRequiredViewAsType(source, R.id.flight_other_info, "field 'flight_other_info'", DynmicsOtherFlightInfo.class);
        target.flight_pre_info = Utils.findRequiredViewAsType(source, R.id.flight_pre_info, "field 'flight_pre_info'", DynmicsPreFlightInfo.class);
        target.cl_flight_model = Utils.findRequiredViewAsType(source, R.id.cl_flight_model, "field 'cl_flight_model'", DynmicsFlightModel.class);
        view = Utils.findRequiredView(source, R.id.flight_map, "field 'flight_map' and method 'onViewClick'");
        target.flight_map = Utils.castView(view, R.id.flight_map, "field 'flight_map'", DynmicsFlightMap.class);
        viewFlightMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.flight_impression = Utils.findRequiredViewAsType(source, R.id.flight_impression, "field 'flight_impression'", DynmicsFlightImpression.class);
        target.sv_fligth_dyn = Utils.findRequiredViewAsType(source, R.id.sv_fligth_dyn, "field 'sv_fligth_dyn'", NestedScrollChangeView.class);
        view = Utils.findRequiredView(source, R.id.flight_dyn_details_header, "field 'flight_dyn_details_header' and method 'onViewClick'");
        // The header is stored as a plain View with no cast, so any view class placed under this
        // id in the layout satisfies it.
        target.flight_dyn_details_header = view;
        viewFlightDynDetailsHeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_flight_status = Utils.findRequiredViewAsType(source, R.id.tv_flight_status, "field 'tv_flight_status'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_delay_or_cancel, "field 'btn_delay_or_cancel' and method 'onViewClick'");
        target.btn_delay_or_cancel = Utils.castView(view, R.id.btn_delay_or_cancel, "field 'btn_delay_or_cancel'", TextView.class);
        viewBtnDelayOrCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_delay_reason = Utils.findRequiredViewAsType(source, R.id.tv_delay_reason, "field 'tv_delay_reason'", TextView.class);
        // A ConstraintLayout Group has no children of its own; changing its visibility shows or
        // hides all the views it references together.
        target.group_cancle_reason = Utils.findRequiredViewAsType(source, R.id.group_cancle_reason, "field 'group_cancle_reason'", Group.class);
        target.tv_follow_state = Utils.findRequiredViewAsType(source, R.id.tv_follow_state, "field 'tv_follow_state'", TextView.class);
        target.iv_follow_state = Utils.findRequiredViewAsType(source, R.id.iv_follow_state, "field 'iv_follow_state'", ImageView.class);
        // Bound without a type argument, like ll_dyn_parent and ll_notice, so only the id has to
        // exist in the layout.
        target.ll_bottom_btn = Utils.findRequiredView(source, R.id.ll_bottom_btn, "field 'll_bottom_btn'");
        target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
        target.cl_parent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'cl_parent'", ConstraintLayout.class);
        target.ll_dyn_parent = Utils.findRequiredView(source, R.id.ll_dyn_parent, "field 'll_dyn_parent'");
        target.tv_flight_other_desc = Utils.findRequiredViewAsType(source, R.id.tv_flight_other_desc, "field 'tv_flight_other_desc'", TextView.class);
        target.iv_fly_dyn_book = Utils.findRequiredViewAsType(source, R.id.iv_fly_dyn_book, "field 'iv_fly_dyn_book'", ImageView.class);
        target.view_network_program = Utils.findRequiredViewAsType(source, R.id.view_network_program, "field 'view_network_program'", NetworkProgramView.class);
        // The field name and the id differ here: the message names the field view_attractionsInfo,
        // while the lookup uses R.id.flight_attractionsInfo.
        target.view_attractionsInfo = Utils.findRequiredViewAsType(source, R.id.flight_attractionsInfo, "field 'view_attractionsInfo'", DynmicsFlightAttractionsInfo.class);
        target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
        target.ll_notice = Utils.findRequiredView(source, R.id.ll_notice, "field 'll_notice'");
        target.x_marquee_view = Utils.findRequiredViewAsType(source, R.id.x_marquee_view, "field 'x_marquee_view'", XMarqueeView.class);
        target.ll_content_shadow = Utils.findRequiredViewAsType(source, R.id.ll_content_shadow, "field 'll_content_shadow'", LinearLayout.class);
        target.ll_content_shadow_flight = Utils.findRequiredViewAsType(source, R.id.ll_content_shadow_flight, "field 'll_content_shadow_flight'", LinearLayout.class);
        target.tv_fly_dyn_book = Utils.findRequiredViewAsType(source, R.id.tv_fly_dyn_book, "field 'tv_fly_dyn_book'", TextView.class);
        // From here on the views only take clicks; the activity has no field for them, so the
        // message text names just the method that would go unbound.
        view = Utils.findRequiredView(source, R.id.tv_see_alltime, "method 'onViewClick'");
        viewTvSeeAlltime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // These click-only views are bound in a different order than their fields are declared,
        // and unbind() clears them in yet another order; each view must still be set here and
        // cleared there exactly once.
        view = Utils.findRequiredView(source, R.id.tv_delay_details, "method 'onViewClick'");
        viewTvDelayDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_flight_details, "method 'onViewClick'");
        viewTvFlightDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_remind, "method 'onViewClick'");
        viewTvSetRemind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_year_order, "method 'onViewClick'");
        viewTvYearOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_music_code_share, "method 'onViewClick'");
        viewTvMusicCodeShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy_ticket, "method 'onViewClick'");
        viewBtnBuyTicket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_booking_taxi, "method 'onViewClick'");
        viewBtnBookingTaxi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The airports, the gate map and the preceding flight open through onViewClick too.
        viewFlightCard = new View[]{Utils.findRequiredView(source, R.id.tv_start_city, "method 'onViewClick'"),
                Utils.findRequiredView(source, R.id.tv_dep_airport, "method 'onViewClick'"),
                Utils.findRequiredView(source, R.id.tv_end_city, "method 'onViewClick'"),
                Utils.findRequiredView(source, R.id.tv_arr_airport, "method 'onViewClick'"),
                Utils.findRequiredView(source, R.id.tv_board_gate, "method 'onViewClick'"),
                Utils.findRequiredView(source, R.id.tv_pre_flight_state, "method 'onViewClick'")};
        // Each view in the card gets its own listener instance with the same body, and all of them
        // go through the same debounce gate as the listeners above.
        for (View flightCardView : viewFlightCard) {
            flightCardView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    target.onViewClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * Call at most once per binding and on the main thread; afterwards the activity's view fields
     * are null, so any dereference of them throws NullPointerException.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and then nulled before anything is cleared, so a repeated
        // unbind() fails the check below with IllegalStateException instead of making a second
        // pass.
        ObteRixDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the activity no longer keeps the old view tree reachable
        // through its fields.
        target.tv_flight_status_desc = null;
        target.flight_view_line = null;
        target.tv_toolbar_title = null;
        target.iv_toolbar_back = null;
        target.iv_toolbar_right = null;
        target.toolbar = null;
        target.cl_flight_dyn_baseinfo = null;
        target.flight_other_info = null;
        target.flight_pre_info = null;
        target.cl_flight_model = null;
        target.flight_map = null;
        target.flight_impression = null;
        target.sv_fligth_dyn = null;
        target.flight_dyn_details_header = null;
        target.tv_flight_status = null;
        target.btn_delay_or_cancel = null;
        target.tv_delay_reason = null;
        target.group_cancle_reason = null;
        target.tv_follow_state = null;
        target.iv_follow_state = null;
        target.ll_bottom_btn = null;
        target.app_bar_layout = null;
        target.cl_parent = null;
        target.ll_dyn_parent = null;
        target.tv_flight_other_desc = null;
        target.iv_fly_dyn_book = null;
        target.view_network_program = null;
        target.view_attractionsInfo = null;
        target.frame_layout = null;
        target.ll_notice = null;
        target.x_marquee_view = null;
        target.ll_content_shadow = null;
        target.ll_content_shadow_flight = null;
        target.tv_fly_dyn_book = null;

        // Removing the listeners matters because each anonymous listener captured target, and a
        // view that still held one would keep the activity reachable.
        viewIvToolbarRight.setOnClickListener(null);
        viewIvToolbarRight = null;
        viewFlightMap.setOnClickListener(null);
        viewFlightMap = null;
        viewFlightDynDetailsHeader.setOnClickListener(null);
        viewFlightDynDetailsHeader = null;
        viewBtnDelayOrCancel.setOnClickListener(null);
        viewBtnDelayOrCancel = null;
        viewBtnBookingTaxi.setOnClickListener(null);
        viewBtnBookingTaxi = null;
        viewBtnBuyTicket.setOnClickListener(null);
        viewBtnBuyTicket = null;
        viewTvSeeAlltime.setOnClickListener(null);
        viewTvSeeAlltime = null;
        viewTvFlightDetails.setOnClickListener(null);
        viewTvFlightDetails = null;
        viewTvDelayDetails.setOnClickListener(null);
        viewTvDelayDetails = null;
        viewTvMusicCodeShare.setOnClickListener(null);
        viewTvMusicCodeShare = null;
        viewTvYearOrder.setOnClickListener(null);
        viewTvYearOrder = null;
        viewTvSetRemind.setOnClickListener(null);
        viewTvSetRemind = null;
        // The array is null after this line, so the views in the card can be reached only through
        // the layout itself.
        for (View flightCardView : viewFlightCard) flightCardView.setOnClickListener(null);
        viewFlightCard = null;
    }
}
