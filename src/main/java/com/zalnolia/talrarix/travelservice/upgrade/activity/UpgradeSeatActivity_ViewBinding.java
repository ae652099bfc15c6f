/*
 * Wires UpgradeSeatActivity's view fields to views found by id under a root view, and later
 * releases them. The constructor looks up each id in source and casts it to the declared widget
 * type. It also gives the submit text view one click listener, which forwards to
 * target.onViewClick between the NBS click enter and exit hooks. unbind undoes this: it nulls
 * every field the constructor set and detaches that listener, and it may run only once per
 * binding.
 */
package com.zalnolia.talrarix.travelservice.upgrade.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.common.seat.SeatOverView;
import com.talrarix.base.common.widget.seat.SeatLoadingView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.nestedscrollview.NestedScrollChangeView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.common.widget.togglebutton.CheckInToggleButton;

public class UpgradeSeatActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. It becomes null after unbind, which is how a second
     * unbind call is detected.
     */
    private UpgradeSeatActivity target;
    /**
     * Kept only so that unbind can remove the click listener from the submit view after the target
     * field itself has been nulled.
     */
    private View viewSubmit;

    /**
     * Each required lookup throws if the id is absent from source, and the quoted description
     * names the field in the message. The AsType variants also fail if the view is not of the
     * given class.
     */
    @UiThread
    public UpgradeSeatActivity_ViewBinding(final UpgradeSeatActivity target, View source) {
        this.target = target;

        View view;
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.recycler_view_checkin_header = Utils.findRequiredViewAsType(source, R.id.recycler_view_checkin_header, "field 'recycler_view_checkin_header'", RecyclerView.class);
        target.tv_flight_no = Utils.findRequiredViewAsType(source, R.id.tv_flight_no, "field 'tv_flight_no'", TextView.class);
        target.tv_seat_num = Utils.findRequiredViewAsType(source, R.id.tv_seat_num, "field 'tv_seat_num'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.nest_scroll_view = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nest_scroll_view'", NestedScrollChangeView.class);
        // cl_bottom_sheet is taken as a plain View, so no type cast is checked for it.
        target.cl_bottom_sheet = Utils.findRequiredView(source, R.id.cl_bottom_sheet, "field 'cl_bottom_sheet'");
        target.rl_shawn = Utils.findRequiredViewAsType(source, R.id.rl_shawn, "field 'rl_shawn'", SeatOverView.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // The submit view is looked up once as a plain View so the same reference can be cast into
        // the field, remembered in viewSubmit and given the listener. Its description also names
        // the click method, so a failure message mentions both.
        view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit' and method 'onViewClick'");
        target.tv_seat_chose_book_submit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
        viewSubmit = view;
        // DebouncingOnClickListener ignores further clicks until the re-enable posted after the
        // first click has run, so a quick double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit hooks bracket the forwarded call, so the instrumentation
                // records the work of onViewClick as part of this click.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_flight_no1 = Utils.findRequiredViewAsType(source, R.id.tv_flight_no1, "field 'tv_flight_no1'", AirTextView.class);
        target.tv_seat_chose_free = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_free, "field 'tv_seat_chose_free'", TextView.class);
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        target.seat_loading_view = Utils.findRequiredViewAsType(source, R.id.seat_loading_view, "field 'seat_loading_view'", SeatLoadingView.class);
        target.toggle_checkin_seat = Utils.findRequiredViewAsType(source, R.id.toggle_checkin_seat, "field 'toggle_checkin_seat'", CheckInToggleButton.class);
    }

    /**
     * Reads target and then clears it before touching any view, so a second call hits the null
     * check and throws instead of working on released views.
     */
    @Override
    @CallSuper
    public void unbind() {
        UpgradeSeatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.recycler_view_checkin_header = null;
        target.tv_flight_no = null;
        target.tv_seat_num = null;
        target.tv_price = null;
        target.nest_scroll_view = null;
        target.cl_bottom_sheet = null;
        target.rl_shawn = null;
        target.ll_parent = null;
        target.tv_name = null;
        target.tv_seat_chose_book_submit = null;
        target.tv_flight_no1 = null;
        target.tv_seat_chose_free = null;
        target.tv_tag = null;
        target.seat_loading_view = null;
        target.toggle_checkin_seat = null;

        // The listener is removed because the anonymous class captures target, and the view would
        // otherwise keep holding it.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
