/*
 * Attaches a HeaderTwoViewHoler to the views of one inflated per-segment header and later detaches
 * it. The constructor finds each required view in source by id and stores it in the matching
 * holder field. A missing view or a view of the wrong type fails right there. tv_code_share also
 * gets a debounced click listener that forwards to the holder's onClick. unbind clears every field
 * and that listener, and it may run only once per binding.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class TicketBookCabinActivity$HeaderTwoViewHoler_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private TicketBookCabinActivity.HeaderTwoViewHoler target;

  /**
   * The code-share view is kept here as well, so unbind can still remove its listener after the
   * holder's field has been cleared.
   */
  private View codeShareView;

  @UiThread
  public TicketBookCabinActivity$HeaderTwoViewHoler_ViewBinding(
      final TicketBookCabinActivity.HeaderTwoViewHoler target, View source) {
    this.target = target;

    View view;
    target.tv_trans_time = Utils.findRequiredViewAsType(source, R.id.tv_trans_time, "field 'tv_trans_time'", TextView.class);
    target.tv_depart_date = Utils.findRequiredViewAsType(source, R.id.tv_depart_date, "field 'tv_depart_date'", TextView.class);
    target.tv_departdate_desc = Utils.findRequiredViewAsType(source, R.id.tv_departdate_desc, "field 'tv_departdate_desc'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_start_city = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tv_start_city'", TextView.class);
    target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
    // The view is fetched untyped first because the same View is both cast into the holder field
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_code_share, "field 'tv_code_share' and method 'onClick'");
    target.tv_code_share = Utils.castView(view, R.id.tv_code_share, "field 'tv_code_share'", TextView.class);
    codeShareView = view;
    // A debounced listener, so a burst of taps reaches the holder's onClick once instead of
    // opening several alerts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The enter and exit calls bracket the forwarded click for the instrumentation agent. Exit
        // must follow the holder's handler.
        NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_share_airline = Utils.findRequiredViewAsType(source, R.id.tv_share_airline, "field 'tv_share_airline'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_end_city = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tv_end_city'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_trans_stop = Utils.findRequiredViewAsType(source, R.id.tv_trans_stop, "field 'tv_trans_stop'", TextView.class);
    target.rl_trans_stop = Utils.findRequiredViewAsType(source, R.id.rl_trans_stop, "field 'rl_trans_stop'", RelativeLayout.class);
    target.tv_direct_desc = Utils.findRequiredViewAsType(source, R.id.tv_direct_desc, "field 'tv_direct_desc'", TextView.class);
    target.tv_share_macau_label = Utils.findRequiredViewAsType(source, R.id.tv_share_macau_label, "field 'tv_share_macau_label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketBookCabinActivity.HeaderTwoViewHoler target = this.target;
    // Fails fast on a repeated unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_trans_time = null;
    target.tv_depart_date = null;
    target.tv_departdate_desc = null;
    target.tv_start_time = null;
    target.tv_start_city = null;
    target.tv_flight_info = null;
    target.tv_code_share = null;
    target.tv_share_airline = null;
    target.tv_end_time = null;
    target.tv_end_city = null;
    target.tv_distance = null;
    target.tv_trans_stop = null;
    target.rl_trans_stop = null;
    target.tv_direct_desc = null;
    target.tv_share_macau_label = null;

    // Removing the listener drops its captured reference to the holder, so the view no longer
    // keeps the holder alive.
    codeShareView.setOnClickListener(null);
    codeShareView = null;
  }
}
