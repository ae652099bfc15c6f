/*
 * Binds the views of a single-trip row to a OneTripViewHoler and sends clicks on the code-share
 * and usage-instruction labels to the holder's onClick. The constructor fills thirteen holder
 * fields, and two of those views also get click listeners. The two listener-bearing views are also
 * kept in this object, so unbind can detach their listeners after it has nulled the holder's
 * fields. unbind may run only once per binding.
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

public class TicketBookConfirmActivity$OneTripViewHoler_ViewBinding implements Unbinder {
  private TicketBookConfirmActivity.OneTripViewHoler target;

  /**
   * Kept only for unbind: by the time listeners are removed, the holder's own tv_code_share is
   * already null and can no longer reach this view.
   */
  private View viewCodeShare;

  private View viewUseInstruction;

  @UiThread
  public TicketBookConfirmActivity$OneTripViewHoler_ViewBinding(
      final TicketBookConfirmActivity.OneTripViewHoler target, View source) {
    this.target = target;

    View view;
    target.tv_depart_date = Utils.findRequiredViewAsType(source, R.id.tv_depart_date, "field 'tv_depart_date'", TextView.class);
    target.tv_flight_distance = Utils.findRequiredViewAsType(source, R.id.tv_flight_distance, "field 'tv_flight_distance'", TextView.class);
    target.tv_cabin_name = Utils.findRequiredViewAsType(source, R.id.tv_cabin_name, "field 'tv_cabin_name'", TextView.class);
    target.tv_depart_time = Utils.findRequiredViewAsType(source, R.id.tv_depart_time, "field 'tv_depart_time'", TextView.class);
    target.tv_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tv_arrive_time'", TextView.class);
    target.tv_depart_airport = Utils.findRequiredViewAsType(source, R.id.tv_depart_airport, "field 'tv_depart_airport'", MarqueeTextView.class);
    target.tv_arrive_airport = Utils.findRequiredViewAsType(source, R.id.tv_arrive_airport, "field 'tv_arrive_airport'", MarqueeTextView.class);
    target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    // The view is first found as a plain View, so one reference can be both cast into the field
    // and given the listener. The description names both the field and the method, so a missing id
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_code_share, "field 'tv_code_share' and method 'onClick'");
    target.tv_code_share = Utils.castView(view, R.id.tv_code_share, "field 'tv_code_share'", TextView.class);
    viewCodeShare = view;
    // The listener captures target, so the view keeps the holder reachable until unbind clears it.
    // The debouncing base class drops further clicks posted in the same frame. The enter and exit
    // calls bracket the handler for click instrumentation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_share_airline = Utils.findRequiredViewAsType(source, R.id.tv_share_airline, "field 'tv_share_airline'", TextView.class);
    target.tv_change_trip = Utils.findRequiredViewAsType(source, R.id.tv_change_trip, "field 'tv_change_trip'", TextView.class);
    // Same pattern as the code-share label. Both listeners call the same target.onClick, which has
    // to tell them apart by the view it is given.
    view = Utils.findRequiredView(source, R.id.tv_use_instruction, "field 'tv_use_instruction' and method 'onClick'");
    target.tv_use_instruction = Utils.castView(view, R.id.tv_use_instruction, "field 'tv_use_instruction'", TextView.class);
    viewUseInstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketBookConfirmActivity.OneTripViewHoler target = this.target;
    // This.target is cleared before any field, so the guard trips on every call after the first,
    // even if a later step in this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_depart_date = null;
    target.tv_flight_distance = null;
    target.tv_cabin_name = null;
    target.tv_depart_time = null;
    target.tv_arrive_time = null;
    target.tv_depart_airport = null;
    target.tv_arrive_airport = null;
    target.tv_flight_info = null;
    target.tv_distance = null;
    target.tv_code_share = null;
    target.tv_share_airline = null;
    target.tv_change_trip = null;
    target.tv_use_instruction = null;

    // Clearing the listeners removes the views' last references to the holder, which the anonymous
    // listeners captured.
    viewCodeShare.setOnClickListener(null);
    viewCodeShare = null;
    viewUseInstruction.setOnClickListener(null);
    viewUseInstruction = null;
  }
}
