/*
 * Attaches a HeaderViewHoler to the views of the compact single-segment header and later detaches
 * it. The constructor looks up each required view by id in source and assigns it to the holder
 * field of the same name. A missing view or a wrong type throws at bind time. The two airport
 * fields are cast to MarqueeTextView. tv_code_share alone gets a debounced click listener that
 * calls the holder's onClick. unbind nulls all fields, removes that listener and throws if it is
 * called twice.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class TicketBookCabinActivity$HeaderViewHoler_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here marks the bindings as cleared.
   */
  private TicketBookCabinActivity.HeaderViewHoler target;

  /**
   * Separate reference to the code-share view, so its listener can be detached in unbind.
   */
  private View codeShareView;

  @UiThread
  public TicketBookCabinActivity$HeaderViewHoler_ViewBinding(
      final TicketBookCabinActivity.HeaderViewHoler target, View source) {
    this.target = target;

    View view;
    target.tv_depart_date = Utils.findRequiredViewAsType(source, R.id.tv_depart_date, "field 'tv_depart_date'", TextView.class);
    target.tv_departdate_desc = Utils.findRequiredViewAsType(source, R.id.tv_departdate_desc, "field 'tv_departdate_desc'", TextView.class);
    target.tv_flight_distance = Utils.findRequiredViewAsType(source, R.id.tv_flight_distance, "field 'tv_flight_distance'", TextView.class);
    target.tv_depart_time = Utils.findRequiredViewAsType(source, R.id.tv_depart_time, "field 'tv_depart_time'", TextView.class);
    target.tv_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tv_arrive_time'", TextView.class);
    target.tv_depart_airport = Utils.findRequiredViewAsType(source, R.id.tv_depart_airport, "field 'tv_depart_airport'", MarqueeTextView.class);
    target.tv_arrive_airport = Utils.findRequiredViewAsType(source, R.id.tv_arrive_airport, "field 'tv_arrive_airport'", MarqueeTextView.class);
    target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
    // Found untyped so that one View serves both as the cast field value and as the click-listener
    // host.
    view = Utils.findRequiredView(source, R.id.tv_code_share, "field 'tv_code_share' and method 'onClick'");
    target.tv_code_share = Utils.castView(view, R.id.tv_code_share, "field 'tv_code_share'", TextView.class);
    codeShareView = view;
    // Debounced, so rapid repeated taps forward a single onClick to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The instrumentation enter and exit calls wrap the holder's handler, in that order.
        NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_share_airline = Utils.findRequiredViewAsType(source, R.id.tv_share_airline, "field 'tv_share_airline'", TextView.class);
    target.tv_change_trip = Utils.findRequiredViewAsType(source, R.id.tv_change_trip, "field 'tv_change_trip'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_share_macau_label = Utils.findRequiredViewAsType(source, R.id.tv_share_macau_label, "field 'tv_share_macau_label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketBookCabinActivity.HeaderViewHoler target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_depart_date = null;
    target.tv_departdate_desc = null;
    target.tv_flight_distance = null;
    target.tv_depart_time = null;
    target.tv_arrive_time = null;
    target.tv_depart_airport = null;
    target.tv_arrive_airport = null;
    target.tv_flight_info = null;
    target.tv_code_share = null;
    target.tv_share_airline = null;
    target.tv_change_trip = null;
    target.tv_distance = null;
    target.tv_share_macau_label = null;

    // Clearing the listener releases the holder that the anonymous listener captured.
    codeShareView.setOnClickListener(null);
    codeShareView = null;
  }
}
