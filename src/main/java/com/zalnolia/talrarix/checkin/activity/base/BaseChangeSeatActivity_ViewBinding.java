/*
 * Finds the change-seat screen's views inside a root view and stores them into fields of a
 * BaseChangeSeatActivity, then routes eight views' clicks to the activity's single
 * onViewClick(View) handler. The constructor does all lookups and listener wiring at once, and
 * unbind() reverses it. Each click-wired view is also kept in a private field of this class so
 * unbind() can detach its listener. The two calls must come in that order, and unbind() can run
 * only once. Lookups are by R.id constants except three, which use raw integer IDs.
 */
package com.zalnolia.talrarix.checkin.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.common.widget.seat.SeatLoadingView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.nestedscrollview.NestedScrollChangeView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.common.widget.togglebutton.CheckInToggleButton;

/**
 * Implements Butter Knife's Unbinder, so the caller keeps the instance and calls unbind() once the
 * views should be released.
 */
public class BaseChangeSeatActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind(); a null value marks the bindings as already cleared.
     */
    private BaseChangeSeatActivity target;

    /**
     * These eight fields are the only references this object keeps to the click-wired views, and
     * exist so unbind() can remove their listeners.
     */
    private View viewBottomButton;
    private View viewBoardingPassSave;
    private View viewSaveWallet;
    private View viewBoardingPassLabel;
    private View viewCheckinSubmit;
    private View viewChangeSeat;
    private View viewBottomClose;
    private View viewBoardingPassText;

    @UiThread
    public BaseChangeSeatActivity_ViewBinding(BaseChangeSeatActivity target, View source) {
        this.target = target;

        // findRequiredView returns a plain View with no type check, so these fields receive
        // whatever widget the layout holds under that ID.
        target.ll_bottom_sheet = Utils.findRequiredView(source, R.id.ll_bottom_sheet, "field 'll_bottom_sheet'");
        target.ll_bottom_sheet_boarding_pass = Utils.findRequiredView(source, R.id.ll_bottom_sheet_boarding_pass, "field 'll_bottom_sheet_boarding_pass'");
        // findRequiredViewAsType also casts to the given class and throws if the layout's widget
        // is of another type, e.g. a plain ScrollView under nest_scroll_view would fail here.
        target.nest_scroll_view = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nest_scroll_view'", NestedScrollChangeView.class);
        target.toggle_checkin_seat = Utils.findRequiredViewAsType(source, R.id.toggle_checkin_seat, "field 'toggle_checkin_seat'", CheckInToggleButton.class);
        target.recycler_view_checkin_header = Utils.findRequiredViewAsType(source, R.id.recycler_view_checkin_header, "field 'recycler_view_checkin_header'", RecyclerView.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        target.recycler_view_checkin_passanger = Utils.findRequiredViewAsType(source, R.id.recycler_view_checkin_passanger, "field 'recycler_view_checkin_passanger'", RecyclerView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.tv_dep_t = Utils.findRequiredViewAsType(source, R.id.tv_dep_t, "field 'tv_dep_t'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_flight_no = Utils.findRequiredViewAsType(source, R.id.tv_flight_no, "field 'tv_flight_no'", AirTextView.class);
        target.seat_loading_view = Utils.findRequiredViewAsType(source, R.id.seat_loading_view, "field 'seat_loading_view'", SeatLoadingView.class);
        target.tv_flight_no1 = Utils.findRequiredViewAsType(source, R.id.tv_flight_no1, "field 'tv_flight_no1'", AirTextView.class);
        target.tv_checkin_boarding_pass_tips = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boarding_pass_tips, "field 'tv_checkin_boarding_pass_tips'", TextView.class);
        target.tv_checkin_boardingpass_name = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boardingpass_name, "field 'tv_checkin_boardingpass_name'", AirTextView.class);
        target.tv_checkin_boardingpass_cardnum = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boardingpass_cardnum, "field 'tv_checkin_boardingpass_cardnum'", AirTextView.class);
        target.tv_checkin_boardingpass_boarding = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boardingpass_boarding, "field 'tv_checkin_boardingpass_boarding'", TextView.class);
        target.tv_checkin_boardingpass_seat_num = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boardingpass_seat_num, "field 'tv_checkin_boardingpass_seat_num'", TextView.class);
        target.tv_random_seat_hint = Utils.findRequiredView(source, R.id.tv_random_seat_hint, "field 'tv_random_seat_hint'");
        target.tv_checkin_boardingpass_flighttime = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boardingpass_flighttime, "field 'tv_checkin_boardingpass_flighttime'", TextView.class);
        target.tv_checkin_boardingpass_qfeeg = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boardingpass_qfeeg, "field 'tv_checkin_boardingpass_qfeeg'", TextView.class);
        target.tv_checkin_boardingpass_ticket_fee = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boardingpass_ticket_fee, "field 'tv_checkin_boardingpass_ticket_fee'", TextView.class);
        target.tv_checkin_boardingpass_flighttime_tag = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boardingpass_flighttime_tag, "field 'tv_checkin_boardingpass_flighttime_tag'", AirTextView.class);
        target.tv_checkin_boarding_pass_adc = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boarding_pass_adc, "field 'tv_checkin_boarding_pass_adc'", TextView.class);
        target.tv_checkinboarding_pass_save = Utils.findRequiredViewAsType(source, R.id.tv_checkinboarding_pass_save, "field 'tv_checkinboarding_pass_save'", TextView.class);
        target.iv_checkinboarding_pass_save = Utils.findRequiredViewAsType(source, R.id.iv_checkinboarding_pass_save, "field 'iv_checkinboarding_pass_save'", ImageView.class);
        target.iv_checkin_boarding_pass_image = Utils.findRequiredViewAsType(source, R.id.iv_checkin_boarding_pass_image, "field 'iv_checkin_boarding_pass_image'", ImageView.class);
        // Views that need both a field and a click listener are looked up once as View; castView
        // then type-checks that same instance for the field. The raw reference is kept in a holder
        // field for unbind().
        View view = Utils.findRequiredView(source, R.id.ll_checkin_boarding_pass_save, "field 'll_checkin_boarding_pass_save' and method 'onViewClick'");
        target.ll_checkin_boarding_pass_save = Utils.castView(view, R.id.ll_checkin_boarding_pass_save, "field 'll_checkin_boarding_pass_save'", LinearLayout.class);
        viewBoardingPassSave = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself,
        // so a fast double tap runs doClick only once. The anonymous class captures the
        // constructor's target parameter rather than this.target, so clicks keep reaching the
        // activity until unbind() removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Enter and exit calls from the instrumentation library surround the activity's
                // handler, so the handler's work is measured as one click event.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // All eight listeners call the same onViewClick, so the activity must tell the
                // views apart by v's ID; adding a new clickable view means handling its ID there
                // too.
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Same pattern as the save row above: one lookup, a typed cast for the field, a stored
        // reference and a listener.
        view = Utils.findRequiredView(source, R.id.iv_save_wallet, "field 'iv_save_wallet' and method 'onViewClick'");
        target.iv_save_wallet = Utils.castView(view, R.id.iv_save_wallet, "field 'iv_save_wallet'", ImageView.class);
        viewSaveWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Bound as a plain View, so the activity can use only View methods on it without casting.
        target.btn_boarding_upgrade = Utils.findRequiredView(source, R.id.btn_boarding_upgrade, "field 'btn_boarding_upgrade'");
        target.tv_checkin_boardingpass_boarding_num = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boardingpass_boarding_num, "field 'tv_checkin_boardingpass_boarding_num'", TextView.class);
        target.tv_checkin_boardingpass_pass = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boardingpass_pass, "field 'tv_checkin_boardingpass_pass'", AirTextView.class);
        // Unlike the other click-wired fields, iv_bottom_close gets the uncast View, so its type
        // is never checked against the layout.
        view = Utils.findRequiredView(source, R.id.iv_bottom_close, "field 'iv_bottom_close' and method 'onViewClick'");
        target.iv_bottom_close = view;
        viewBottomClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.cl_checkin_boarding = Utils.findRequiredView(source, R.id.cl_checkin_boarding, "field 'cl_checkin_boarding'");
        target.group_checkin_title = Utils.findRequiredViewAsType(source, R.id.group_checkin_title, "field 'group_checkin_title'", Group.class);
        target.tv_checkin_boarding_dialog_title = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boarding_dialog_title, "field 'tv_checkin_boarding_dialog_title'", TextView.class);
        target.tv_start_air_port = Utils.findRequiredViewAsType(source, R.id.tv_start_air_port, "field 'tv_start_air_port'", AirTextView.class);
        target.tv_end_air_port = Utils.findRequiredViewAsType(source, R.id.tv_end_air_port, "field 'tv_end_air_port'", AirTextView.class);
        target.iv_verivy_code = Utils.findRequiredViewAsType(source, R.id.iv_verivy_code, "field 'iv_verivy_code'", ImageView.class);
        target.tv_checkin_boarding_pass_meal = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boarding_pass_meal, "field 'tv_checkin_boarding_pass_meal'", AirTextView.class);
        // The change-seat text view is both stored as an AirTextView and wired to onViewClick.
        view = Utils.findRequiredView(source, R.id.tv_checkin_boarding_pass_change_seat, "field 'tv_checkin_boarding_pass_change_seat' and method 'onViewClick'");
        target.tv_checkin_boarding_pass_change_seat = Utils.castView(view, R.id.tv_checkin_boarding_pass_change_seat, "field 'tv_checkin_boarding_pass_change_seat'", AirTextView.class);
        viewChangeSeat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Looked up by a raw integer instead of an R.id constant, and only for its click: no
        // activity field receives it. A literal does not follow the resource table if IDs are
        // reassigned, so this lookup then finds a different view or throws.
        view = Utils.findRequiredView(source, 2131365682, "method 'onViewClick'");
        viewBoardingPassText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Another click-only view with a raw integer ID; viewBoardingPassLabel is the only
        // reference to it.
        view = Utils.findRequiredView(source, 2131365680, "method 'onViewClick'");
        viewBoardingPassLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The third raw-integer lookup, again without a field on the activity.
        view = Utils.findRequiredView(source, 2131362108, "method 'onViewClick'");
        viewBottomButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The submit button is wired for clicks only here; the activity gets no field for it from
        // this class.
        view = Utils.findRequiredView(source, R.id.btn_checkin_submit, "method 'onViewClick'");
        viewCheckinSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseChangeSeatActivity target = this.target;
        // A second unbind() fails here before anything else is touched, because the first call
        // left this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first, but the local copy keeps the activity reachable for the
        // nulling below.
        this.target = null;

        // After these assignments the activity's view fields are null, so its code must not read
        // them after unbind() or it will hit a NullPointerException.
        target.ll_bottom_sheet = null;
        target.ll_bottom_sheet_boarding_pass = null;
        target.nest_scroll_view = null;
        target.toggle_checkin_seat = null;
        target.recycler_view_checkin_header = null;
        target.ll_parent = null;
        target.recycler_view_checkin_passanger = null;
        target.tv_toolbar_title = null;
        target.tv_dep_t = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_flight_no = null;
        target.seat_loading_view = null;
        target.tv_flight_no1 = null;
        target.tv_checkin_boarding_pass_tips = null;
        target.tv_checkin_boardingpass_name = null;
        target.tv_checkin_boardingpass_cardnum = null;
        target.tv_checkin_boardingpass_boarding = null;
        target.tv_checkin_boardingpass_seat_num = null;
        target.tv_random_seat_hint = null;
        target.tv_checkin_boardingpass_flighttime = null;
        target.tv_checkin_boardingpass_qfeeg = null;
        target.tv_checkin_boardingpass_ticket_fee = null;
        target.tv_checkin_boardingpass_flighttime_tag = null;
        target.tv_checkin_boarding_pass_adc = null;
        target.tv_checkinboarding_pass_save = null;
        target.iv_checkinboarding_pass_save = null;
        target.iv_checkin_boarding_pass_image = null;
        target.ll_checkin_boarding_pass_save = null;
        target.iv_save_wallet = null;
        target.btn_boarding_upgrade = null;
        target.tv_checkin_boardingpass_boarding_num = null;
        target.tv_checkin_boardingpass_pass = null;
        target.iv_bottom_close = null;
        target.cl_checkin_boarding = null;
        target.group_checkin_title = null;
        target.tv_checkin_boarding_dialog_title = null;
        target.tv_start_air_port = null;
        target.tv_end_air_port = null;
        target.iv_verivy_code = null;
        target.tv_checkin_boarding_pass_meal = null;
        target.tv_checkin_boarding_pass_change_seat = null;

        // Removing listeners is what stops clicks reaching the activity, since each listener holds
        // its own reference to it. Nulling the holder fields then drops this object's last
        // references to those views.
        viewBoardingPassSave.setOnClickListener(null);
        viewBoardingPassSave = null;
        viewSaveWallet.setOnClickListener(null);
        viewSaveWallet = null;
        viewBottomClose.setOnClickListener(null);
        viewBottomClose = null;
        viewChangeSeat.setOnClickListener(null);
        viewChangeSeat = null;
        viewBoardingPassText.setOnClickListener(null);
        viewBoardingPassText = null;
        viewBoardingPassLabel.setOnClickListener(null);
        viewBoardingPassLabel = null;
        viewBottomButton.setOnClickListener(null);
        viewBottomButton = null;
        viewCheckinSubmit.setOnClickListener(null);
        viewCheckinSubmit = null;
    }
}
