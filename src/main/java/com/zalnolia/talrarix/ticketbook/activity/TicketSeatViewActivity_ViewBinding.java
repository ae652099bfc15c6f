/*
 * Connects the seat activity's fields and clicks to its views, in the form ButterKnife uses for
 * @BindView and @OnClick. The constructor looks up each field's view by id in source and throws if
 * one is missing or of the wrong type, so the layout must hold them all. Both clickable views
 * route to target.onClick with instrumentation around the call. They are kept so that unbind can
 * detach their listeners, and unbind also clears every field and may run only once.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.common.seat.SeatOverViewWithOutSeat;
import com.talrarix.base.common.widget.seat.SeatLoadingView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.nestedscrollview.NestedScrollChangeView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;

public class TicketSeatViewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private TicketSeatViewActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View seatConfirmView;
  private View infoView;

  /**
   * Runs on the UI thread, as the annotation states, since it looks up views and sets listeners.
   */
  @UiThread
  public TicketSeatViewActivity_ViewBinding(final TicketSeatViewActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field in the error raised when the view is missing or has
    // another type.
    target.nest_scroll_view = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nest_scroll_view'", NestedScrollChangeView.class);
    target.rl_shawn = Utils.findRequiredViewAsType(source, R.id.rl_shawn, "field 'rl_shawn'", SeatOverViewWithOutSeat.class);
    target.cl_bottom_sheet = Utils.findRequiredView(source, R.id.cl_bottom_sheet, "field 'cl_bottom_sheet'");
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tv_seat_num = Utils.findRequiredViewAsType(source, R.id.tv_seat_num, "field 'tv_seat_num'", TextView.class);
    target.cl_auto_checkin = Utils.findRequiredViewAsType(source, R.id.cl_auto_checkin, "field 'cl_auto_checkin'", ConstraintLayout.class);
    target.switch_button_checkin = Utils.findRequiredViewAsType(source, R.id.switch_button_checkin, "field 'switch_button_checkin'", SwitchButton.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.btn_seat_confirm, "field 'btn_seat_confirm' and method 'onClick'");
    target.btn_seat_confirm = Utils.castView(view, R.id.btn_seat_confirm, "field 'btn_seat_confirm'", Button.class);
    seatConfirmView = view;
    // The debouncing listener ignores clicks that follow one another too closely, which keeps a
    // quick double tap from confirming twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target.onClick makes the same enter and exit calls itself, so each click is recorded at
        // two nested levels.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.recycler_view_checkin_header = Utils.findRequiredViewAsType(source, R.id.recycler_view_checkin_header, "field 'recycler_view_checkin_header'", RecyclerView.class);
    target.tv_flight_no = Utils.findRequiredViewAsType(source, R.id.tv_flight_no, "field 'tv_flight_no'", AirTextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.seat_loading_view = Utils.findRequiredViewAsType(source, R.id.seat_loading_view, "field 'seat_loading_view'", SeatLoadingView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_flight_no1 = Utils.findRequiredViewAsType(source, R.id.tv_flight_no1, "field 'tv_flight_no1'", AirTextView.class);
    // tv_info has no field; it is looked up only for its click listener.
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onClick'");
    infoView = view;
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
   * Detaches the activity: every bound field becomes null, so code that runs afterwards, such as a
   * late animation frame, sees null views.
   */
  @Override
  @CallSuper
  public void unbind() {
    TicketSeatViewActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nest_scroll_view = null;
    target.rl_shawn = null;
    target.cl_bottom_sheet = null;
    target.ll_parent = null;
    target.tv_seat_num = null;
    target.cl_auto_checkin = null;
    target.switch_button_checkin = null;
    target.btn_seat_confirm = null;
    target.recycler_view_checkin_header = null;
    target.tv_flight_no = null;
    target.tv_name = null;
    target.seat_loading_view = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.tv_flight_no1 = null;

    // Removes the click listeners so the views no longer hold references back to this binding and
    // the activity.
    seatConfirmView.setOnClickListener(null);
    seatConfirmView = null;
    infoView.setOnClickListener(null);
    infoView = null;
  }
}
