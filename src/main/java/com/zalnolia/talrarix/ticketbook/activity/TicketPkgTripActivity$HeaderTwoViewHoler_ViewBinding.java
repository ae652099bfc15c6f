/*
 * Binds the views of one multi-segment flight header to the fields of
 * TicketPkgTripActivity.HeaderTwoViewHoler, and sends taps on the code-share view to that holder's
 * onClick. unbind undoes both. The holder's constructor reads these fields right after
 * ButterKnife.bind returns, so every lookup here has to finish before the holder uses any of its
 * views. unbind clears the fields and detaches the listener, and it can succeed only once per
 * binding.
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

public class TicketPkgTripActivity$HeaderTwoViewHoler_ViewBinding implements Unbinder {
  private TicketPkgTripActivity.HeaderTwoViewHoler target;

  /**
   * Holds the code-share view separately so that unbind can remove the click listener from the
   * same instance after the holder's own field has been nulled.
   */
  private View codeShareView;

  @UiThread
  public TicketPkgTripActivity$HeaderTwoViewHoler_ViewBinding(final TicketPkgTripActivity.HeaderTwoViewHoler target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time, with the quoted field description in the message,
    // if the id is missing from source or the view has another type. A layout that lacks one of
    // these ids fails here instead of producing a null later.
    target.tv_trans_time = Utils.findRequiredViewAsType(source, R.id.tv_trans_time, "field 'tv_trans_time'", TextView.class);
    target.tv_depart_date = Utils.findRequiredViewAsType(source, R.id.tv_depart_date, "field 'tv_depart_date'", TextView.class);
    target.tv_departdate_desc = Utils.findRequiredViewAsType(source, R.id.tv_departdate_desc, "field 'tv_departdate_desc'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_start_city = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tv_start_city'", TextView.class);
    target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
    // The code-share view is fetched once as a plain View and then cast, because this one instance
    // both fills the field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_code_share, "field 'tv_code_share' and method 'onClick'");
    target.tv_code_share = Utils.castView(view, R.id.tv_code_share, "field 'tv_code_share'", TextView.class);
    codeShareView = view;
    // The debouncing listener drops repeat taps that arrive too close together. The enter and exit
    // instrumentation calls surround the holder's onClick and must stay paired around it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_share_airline = Utils.findRequiredViewAsType(source, R.id.tv_share_airline, "field 'tv_share_airline'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_end_city = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tv_end_city'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_trans_stop = Utils.findRequiredViewAsType(source, R.id.tv_trans_stop, "field 'tv_trans_stop'", TextView.class);
    target.tv_direct_desc = Utils.findRequiredViewAsType(source, R.id.tv_direct_desc, "field 'tv_direct_desc'", TextView.class);
    target.tv_share_macau_label = Utils.findRequiredViewAsType(source, R.id.tv_share_macau_label, "field 'tv_share_macau_label'", TextView.class);
    target.rl_trans_stop = Utils.findRequiredViewAsType(source, R.id.rl_trans_stop, "field 'rl_trans_stop'", RelativeLayout.class);
  }

  /**
   * Clears every reference the constructor set, so the holder no longer keeps the header's views
   * after the header is dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    TicketPkgTripActivity.HeaderTwoViewHoler target = this.target;
    // target is nulled before any other step, so a second unbind finds it null and throws instead
    // of clearing again.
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
    target.tv_direct_desc = null;
    target.tv_share_macau_label = null;
    target.rl_trans_stop = null;

    // This still works after the holder's fields are nulled, because codeShareView is this
    // binding's own copy of the reference.
    codeShareView.setOnClickListener(null);
    codeShareView = null;
  }
}
