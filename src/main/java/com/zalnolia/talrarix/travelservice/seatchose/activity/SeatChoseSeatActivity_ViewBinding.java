/*
 * Binds the seat-selection activity's views to its fields and wires the submit button's click to
 * the activity. The constructor looks up each id in source and stores the view in the matching
 * field of target; ButterKnife's required lookups throw if an id is absent or the view has another
 * type. The submit view is also kept in its own field so unbind can detach the listener. unbind is
 * meant to run once after construction: it nulls every bound field and the listener, and a second
 * call throws.
 */
package com.zalnolia.talrarix.travelservice.seatchose.activity;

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

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.talrarix.base.common.seat.SeatOverViewWithOutSeat;
import com.talrarix.base.common.widget.seat.SeatLoadingView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.nestedscrollview.NestedScrollChangeView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class SeatChoseSeatActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity's fields; it becomes null in unbind, which is how a
     * repeated unbind is detected.
     */
    private SeatChoseSeatActivity target;

    /**
     * Kept apart from target's field so the listener can still be removed after unbind has nulled
     * that field.
     */
    private View tvSeatChoseBookSubmitView;

    /**
     * The lookups touch views, so the constructor must run on the main thread.
     */
    @UiThread
    public SeatChoseSeatActivity_ViewBinding(final SeatChoseSeatActivity target, View source) {
        this.target = target;

        View view;
        target.tv_flight_no1 = Utils.findRequiredViewAsType(source, R.id.tv_flight_no1, "field 'tv_flight_no1'", AirTextView.class);
        target.rl_shawn = Utils.findRequiredViewAsType(source, R.id.rl_shawn, "field 'rl_shawn'", SeatOverViewWithOutSeat.class);
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        target.tv_tip_content = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tv_tip_content'", TextView.class);
        target.nest_scroll_view = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nest_scroll_view'", NestedScrollChangeView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.seat_loading_view = Utils.findRequiredViewAsType(source, R.id.seat_loading_view, "field 'seat_loading_view'", SeatLoadingView.class);
        target.cl_bottom_sheet = Utils.findRequiredViewAsType(source, R.id.cl_bottom_sheet, "field 'cl_bottom_sheet'", View.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_seat_num = Utils.findRequiredViewAsType(source, R.id.tv_seat_num, "field 'tv_seat_num'", TextView.class);
        target.recycler_view_checkin_header = Utils.findRequiredViewAsType(source, R.id.recycler_view_checkin_header, "field 'recycler_view_checkin_header'", RecyclerView.class);
        target.tv_seat_chose_free = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_free, "field 'tv_seat_chose_free'", TextView.class);
        target.tv_flight_no = Utils.findRequiredViewAsType(source, R.id.tv_flight_no, "field 'tv_flight_no'", TextView.class);
        // The submit view is first found untyped because the same View is both cast into the field
        // and given the click listener; the description string names both uses for the error
        // message.
        view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit' and method 'onViewClick'");
        target.tv_seat_chose_book_submit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
        tvSeatChoseBookSubmitView = view;
        // ButterKnife's debouncing listener ignores further clicks until a reset posted to the
        // main thread runs, so a fast double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls bracket the handler so the instrumentation measures the
                // click around target.onViewClick.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // target here is the captured constructor parameter, not the field, so it still
                // points to the activity after unbind nulls this.target.
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_seat_chose_pay = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_pay, "field 'tv_seat_chose_pay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target has been set to null.
        SeatChoseSeatActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_flight_no1 = null;
        target.rl_shawn = null;
        target.tv_tag = null;
        target.tv_tip_content = null;
        target.nest_scroll_view = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_toolbar_title = null;
        target.seat_loading_view = null;
        target.cl_bottom_sheet = null;
        target.ll_parent = null;
        target.tv_name = null;
        target.tv_price = null;
        target.tv_seat_num = null;
        target.recycler_view_checkin_header = null;
        target.tv_seat_chose_free = null;
        target.tv_flight_no = null;
        target.tv_seat_chose_book_submit = null;
        target.tv_seat_chose_pay = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        tvSeatChoseBookSubmitView.setOnClickListener(null);
        tvSeatChoseBookSubmitView = null;
    }
}
