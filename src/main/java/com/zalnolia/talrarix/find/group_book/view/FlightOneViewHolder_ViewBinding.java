/*
 * Connects FlightOneViewHolder to its row layout. Each of the eleven view fields is looked up by
 * id and type and assigned. The ff_go_select and ff_go_detail views get debounced click listeners
 * that call the holder's onClick. unbind reverses this by nulling the fields, removing both
 * listeners and dropping the target, and it throws IllegalStateException if called twice.
 */
package com.zalnolia.talrarix.find.group_book.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class FlightOneViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private FlightOneViewHolder target;

  /**
   * Kept so that unbind can detach the listener from the select view.
   */
  private View viewSelect;

  private View viewDetail;

  @UiThread
  public FlightOneViewHolder_ViewBinding(final FlightOneViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type, naming the
    // field in the message. The two airport fields and the change-city field must be
    // MarqueeTextView.
    target.tv_flight_date_no = Utils.findRequiredViewAsType(source, R.id.tv_flight_date_no, "field 'tv_flight_date_no'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_depart_time = Utils.findRequiredViewAsType(source, R.id.tv_depart_time, "field 'tv_depart_time'", TextView.class);
    target.tv_depart_airport = Utils.findRequiredViewAsType(source, R.id.tv_depart_airport, "field 'tv_depart_airport'", MarqueeTextView.class);
    target.tv_change_trip = Utils.findRequiredViewAsType(source, R.id.tv_change_trip, "field 'tv_change_trip'", TextView.class);
    target.tv_change_city = Utils.findRequiredViewAsType(source, R.id.tv_change_city, "field 'tv_change_city'", MarqueeTextView.class);
    target.tv_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tv_arrive_time'", TextView.class);
    target.tv_arrive_airport = Utils.findRequiredViewAsType(source, R.id.tv_arrive_airport, "field 'tv_arrive_airport'", MarqueeTextView.class);
    target.tv_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tv_ticket_price'", TextView.class);
    target.tv_ticket_number = Utils.findRequiredViewAsType(source, R.id.tv_ticket_number, "field 'tv_ticket_number'", TextView.class);
    target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ff_go_select, "method 'onClick'");
    viewSelect = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ff_go_detail, "method 'onClick'");
    viewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second call fail at once.
    FlightOneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_flight_date_no = null;
    target.tv_distance = null;
    target.tv_depart_time = null;
    target.tv_depart_airport = null;
    target.tv_change_trip = null;
    target.tv_change_city = null;
    target.tv_arrive_time = null;
    target.tv_arrive_airport = null;
    target.tv_ticket_price = null;
    target.tv_ticket_number = null;
    target.iv_selected = null;

    // Removing the listeners stops the views from keeping a reference to the holder after unbind.
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewDetail.setOnClickListener(null);
    viewDetail = null;
  }
}
