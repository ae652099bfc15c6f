/*
 * Binds the text views of the direct-flight header layout into a
 * MileageCabinActivity.HeaderViewHoler and routes clicks on the code-share label to the holder's
 * onClick. The constructor does the lookups and the listener setup together. unbind nulls the
 * holder's fields, removes the listener from the code-share view and can run only once per
 * binding.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.activity;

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

public class MileageCabinActivity$HeaderViewHoler_ViewBinding implements Unbinder {
  private MileageCabinActivity.HeaderViewHoler target;

  /**
   * The code-share view is kept here, apart from the holder field, so unbind can still remove its
   * click listener after the holder's own reference has been cleared.
   */
  private View codeShareView;

  @UiThread
  public MileageCabinActivity$HeaderViewHoler_ViewBinding(
      final MileageCabinActivity.HeaderViewHoler target, View source) {
    this.target = target;

    // Reused local for the one view that needs both a field assignment and a listener.
    View view;
    target.tv_depart_date = Utils.findRequiredViewAsType(source, R.id.tv_depart_date, "field 'tv_depart_date'", TextView.class);
    target.tv_departdate_desc = Utils.findRequiredViewAsType(source, R.id.tv_departdate_desc, "field 'tv_departdate_desc'", TextView.class);
    target.tv_flight_distance = Utils.findRequiredViewAsType(source, R.id.tv_flight_distance, "field 'tv_flight_distance'", TextView.class);
    target.tv_depart_time = Utils.findRequiredViewAsType(source, R.id.tv_depart_time, "field 'tv_depart_time'", TextView.class);
    target.tv_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tv_arrive_time'", TextView.class);
    // The two airport labels are looked up as MarqueeTextView, and the lookup throws if the layout
    // has any other view type at those ids.
    target.tv_depart_airport = Utils.findRequiredViewAsType(source, R.id.tv_depart_airport, "field 'tv_depart_airport'", MarqueeTextView.class);
    target.tv_arrive_airport = Utils.findRequiredViewAsType(source, R.id.tv_arrive_airport, "field 'tv_arrive_airport'", MarqueeTextView.class);
    target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
    // The description names both the field and the onClick method, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_code_share, "field 'tv_code_share' and method 'onClick'");
    target.tv_code_share = Utils.castView(view, R.id.tv_code_share, "field 'tv_code_share'", TextView.class);
    codeShareView = view;
    // The debouncing listener drops a click that arrives while another is still being handled. It
    // forwards each accepted click to the holder's onClick between the click-tracing enter and
    // exit hooks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_share_airline = Utils.findRequiredViewAsType(source, R.id.tv_share_airline, "field 'tv_share_airline'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_share_macau_label = Utils.findRequiredViewAsType(source, R.id.tv_share_macau_label, "field 'tv_share_macau_label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MileageCabinActivity.HeaderViewHoler target = this.target;
    // Single-use: target is cleared before the fields, so a second call throws rather than
    // touching a holder that is already released.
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
    target.tv_distance = null;
    target.tv_share_macau_label = null;

    // Removing the listener drops the anonymous class that captures the holder, so the view no
    // longer keeps the holder alive.
    codeShareView.setOnClickListener(null);
    codeShareView = null;
  }
}
