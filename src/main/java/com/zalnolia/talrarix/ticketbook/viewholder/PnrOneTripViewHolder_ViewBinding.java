/*
 * Connects a PnrOneTripViewHolder to its layout. The constructor assigns the nine text views by id
 * and wires the fare rules view to the holder's onClick; unbind reverses both and throws if called
 * twice. ButterKnife.bind in the holder's constructor creates this binding, so the fields are set
 * before any of the holder's own code uses them.
 */
package com.zalnolia.talrarix.ticketbook.viewholder;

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

public class PnrOneTripViewHolder_ViewBinding implements Unbinder {
  private PnrOneTripViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener from the fare rules view.
   */
  private View fareRulesView;

  /**
   * target is final because the anonymous listener below captures it and calls its onClick.
   */
  @UiThread
  public PnrOneTripViewHolder_ViewBinding(final PnrOneTripViewHolder target, View source) {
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
    // The "method 'onClick'" text is only used in the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_fare_rules, "method 'onClick'");
    fareRulesView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // released, so a quick double tap opens the fare rules page once.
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
    PnrOneTripViewHolder target = this.target;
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

    // Clearing the listener drops the view's reference back to the holder through the anonymous
    // listener.
    fareRulesView.setOnClickListener(null);
    fareRulesView = null;
  }
}
