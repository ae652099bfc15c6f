/*
 * Binds the check-in seat screen's views from a root view into a BaseCheckInSeatActivity and sends
 * two views' clicks, add-travel and submit, to the activity's onViewClick(View). The constructor
 * finds every view and wires the listeners; unbind(), callable once, nulls the fields and removes
 * the listeners. The two click-wired views are also held here so their listeners can be detached
 * later.
 */
package com.zalnolia.talrarix.checkin.activity.base;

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

import com.talrarix.base.common.widget.seat.SeatLoadingView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.gridview.DragGridView;
import com.zalnolia.talrarix.common.widget.nestedscrollview.NestedScrollChangeView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.common.widget.togglebutton.CheckInToggleButton;

public class BaseCheckInSeatActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); the null state is how a repeated unbind() is
     * detected.
     */
    private BaseCheckInSeatActivity target;

    /**
     * Kept only so unbind() can call setOnClickListener(null) on these two views.
     */
    private View viewCheckinSubmit;
    private View viewAddTravel;

    /**
     * Each lookup throws an IllegalStateException if source lacks the ID or, for typed lookups, if
     * the view is of the wrong class, so the layout must contain all seventeen views.
     */
    @UiThread
    public BaseCheckInSeatActivity_ViewBinding(BaseCheckInSeatActivity target, View source) {
        this.target = target;

        // cl_bottom_sheet and ll_bottom_sheet are taken as plain Views with no type check.
        target.cl_bottom_sheet = Utils.findRequiredView(source, R.id.cl_bottom_sheet, "field 'cl_bottom_sheet'");
        target.nest_scroll_view = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nest_scroll_view'", NestedScrollChangeView.class);
        target.ll_bottom_sheet = Utils.findRequiredView(source, R.id.ll_bottom_sheet, "field 'll_bottom_sheet'");
        target.toggle_checkin_seat = Utils.findRequiredViewAsType(source, R.id.toggle_checkin_seat, "field 'toggle_checkin_seat'", CheckInToggleButton.class);
        target.recycler_view_checkin_header = Utils.findRequiredViewAsType(source, R.id.recycler_view_checkin_header, "field 'recycler_view_checkin_header'", RecyclerView.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        target.drag_grid_view = Utils.findRequiredViewAsType(source, R.id.drag_grid_view, "field 'drag_grid_view'", DragGridView.class);
        target.recycler_view_checkin_passanger = Utils.findRequiredViewAsType(source, R.id.recycler_view_checkin_passanger, "field 'recycler_view_checkin_passanger'", RecyclerView.class);
        // Looked up once, cast to TextView for the field, and kept for unbind(). Its listener
        // captures the constructor's target, so clicks keep reaching the activity until that
        // listener is removed.
        View view = Utils.findRequiredView(source, R.id.tv_add_travel, "field 'tv_add_travel' and method 'onViewClick'");
        target.tv_add_travel = Utils.castView(view, R.id.tv_add_travel, "field 'tv_add_travel'", TextView.class);
        viewAddTravel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click passes through the instrumentation enter/exit pair around the same
                // onViewClick, which must switch on v's ID to tell add-travel from submit.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Here the submit button is both a typed AirButton field and a click source, so the
        // activity can change it directly as well as receive its clicks.
        view = Utils.findRequiredView(source, R.id.btn_checkin_submit, "field 'btn_checkin_submit' and method 'onViewClick'");
        target.btn_checkin_submit = Utils.castView(view, R.id.btn_checkin_submit, "field 'btn_checkin_submit'", AirButton.class);
        viewCheckinSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The remaining views are field-only and get no listener.
        target.seat_loading_view = Utils.findRequiredViewAsType(source, R.id.seat_loading_view, "field 'seat_loading_view'", SeatLoadingView.class);
        target.view_drag_line = Utils.findRequiredViewAsType(source, R.id.view_drag_line, "field 'view_drag_line'", LinearLayout.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_flight_no = Utils.findRequiredViewAsType(source, R.id.tv_flight_no, "field 'tv_flight_no'", AirTextView.class);
        target.tv_flight_no1 = Utils.findRequiredViewAsType(source, R.id.tv_flight_no1, "field 'tv_flight_no1'", AirTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseCheckInSeatActivity target = this.target;
        // Calling unbind() twice throws here, since the first call cleared this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields become null, so any later access from its code throws a
        // NullPointerException.
        target.cl_bottom_sheet = null;
        target.nest_scroll_view = null;
        target.ll_bottom_sheet = null;
        target.toggle_checkin_seat = null;
        target.recycler_view_checkin_header = null;
        target.ll_parent = null;
        target.drag_grid_view = null;
        target.recycler_view_checkin_passanger = null;
        target.tv_add_travel = null;
        target.btn_checkin_submit = null;
        target.seat_loading_view = null;
        target.view_drag_line = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_flight_no = null;
        target.tv_flight_no1 = null;

        // Detaching the listeners cuts the last path from these views back to the activity; the
        // holder fields are then dropped.
        viewAddTravel.setOnClickListener(null);
        viewAddTravel = null;
        viewCheckinSubmit.setOnClickListener(null);
        viewCheckinSubmit = null;
    }
}
