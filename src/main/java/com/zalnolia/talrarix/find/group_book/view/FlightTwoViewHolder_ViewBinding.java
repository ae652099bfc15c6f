/*
 * Binds twenty-one views from a layout onto a FlightTwoViewHolder's fields and connects two more
 * views to the holder's onClick; unbind undoes both. The constructor looks up every view under
 * source by id. The two click targets are found by numeric ids and kept in fields only so that
 * unbind can detach their listeners later. Each click goes through a debouncing listener that
 * wraps holder.onClick in paired instrumentation enter and exit calls. unbind works once: it
 * clears the holder reference first, so a second call throws.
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

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class FlightTwoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private FlightTwoViewHolder holder;

  /**
   * First click target, kept only so unbind can remove its listener; the holder has no field for
   * this view.
   */
  private View clickView;

  /**
   * Second click target, kept for the same reason as clickView.
   */
  private View viewClick;

  /**
   * Must run on the UI thread. Each findRequired call throws when the view is missing or has
   * another type, and the quoted string names the field in that error.
   */
  @UiThread
  public FlightTwoViewHolder_ViewBinding(final FlightTwoViewHolder holder, View source) {
    this.holder = holder;

    holder.tv_trip_type = Utils.findRequiredViewAsType(source, R.id.tv_trip_type, "field 'tv_trip_type'", TextView.class);
    holder.tv_flight_date_no = Utils.findRequiredViewAsType(source, R.id.tv_flight_date_no, "field 'tv_flight_date_no'", TextView.class);
    holder.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    holder.tv_depart_time = Utils.findRequiredViewAsType(source, R.id.tv_depart_time, "field 'tv_depart_time'", TextView.class);
    holder.tv_depart_airport = Utils.findRequiredViewAsType(source, R.id.tv_depart_airport, "field 'tv_depart_airport'", MarqueeTextView.class);
    holder.tv_change_trip = Utils.findRequiredViewAsType(source, R.id.tv_change_trip, "field 'tv_change_trip'", TextView.class);
    holder.tv_change_city = Utils.findRequiredViewAsType(source, R.id.tv_change_city, "field 'tv_change_city'", MarqueeTextView.class);
    holder.tv_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tv_arrive_time'", TextView.class);
    holder.tv_arrive_airport = Utils.findRequiredViewAsType(source, R.id.tv_arrive_airport, "field 'tv_arrive_airport'", MarqueeTextView.class);
    holder.tv_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tv_ticket_price'", TextView.class);
    holder.tv_ticket_number = Utils.findRequiredViewAsType(source, R.id.tv_ticket_number, "field 'tv_ticket_number'", TextView.class);
    holder.tv_trip_type_two = Utils.findRequiredViewAsType(source, R.id.tv_trip_type_two, "field 'tv_trip_type_two'", TextView.class);
    holder.tv_flight_date_no_two = Utils.findRequiredViewAsType(source, R.id.tv_flight_date_no_two, "field 'tv_flight_date_no_two'", TextView.class);
    holder.tv_distance_two = Utils.findRequiredViewAsType(source, R.id.tv_distance_two, "field 'tv_distance_two'", TextView.class);
    holder.tv_depart_time_two = Utils.findRequiredViewAsType(source, R.id.tv_depart_time_two, "field 'tv_depart_time_two'", TextView.class);
    holder.tv_depart_airport_two = Utils.findRequiredViewAsType(source, R.id.tv_depart_airport_two, "field 'tv_depart_airport_two'", MarqueeTextView.class);
    holder.tv_change_trip_two = Utils.findRequiredViewAsType(source, R.id.tv_change_trip_two, "field 'tv_change_trip_two'", TextView.class);
    holder.tv_change_city_two = Utils.findRequiredViewAsType(source, R.id.tv_change_city_two, "field 'tv_change_city_two'", MarqueeTextView.class);
    holder.tv_arrive_time_two = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time_two, "field 'tv_arrive_time_two'", TextView.class);
    holder.tv_arrive_airport_two = Utils.findRequiredViewAsType(source, R.id.tv_arrive_airport_two, "field 'tv_arrive_airport_two'", MarqueeTextView.class);
    holder.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
    // Looked up by a numeric id rather than an R.id constant; the description string ties it to
    // the holder's onClick.
    clickView = Utils.findRequiredView(source, 2131363720, "method 'onClick'");
    // In ButterKnife, the debouncing listener drops a repeat click that arrives before the first
    // one has been handled, so holder.onClick does not run twice for one double tap.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Enter and exit calls bracket the holder call so the instrumentation records it as one
        // click event.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        holder.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Shares holder.onClick with the first target, so onClick has to tell the two apart by the id
    // of v.
    viewClick = Utils.findRequiredView(source, 2131367797, "method 'onClick'");
    viewClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        holder.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy, so the field can be cleared before the views are released.
    FlightTwoViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the views, so a later unbind finds null and throws instead of running again.
    this.holder = null;

    holder.tv_trip_type = null;
    holder.tv_flight_date_no = null;
    holder.tv_distance = null;
    holder.tv_depart_time = null;
    holder.tv_depart_airport = null;
    holder.tv_change_trip = null;
    holder.tv_change_city = null;
    holder.tv_arrive_time = null;
    holder.tv_arrive_airport = null;
    holder.tv_ticket_price = null;
    holder.tv_ticket_number = null;
    holder.tv_trip_type_two = null;
    holder.tv_flight_date_no_two = null;
    holder.tv_distance_two = null;
    holder.tv_depart_time_two = null;
    holder.tv_depart_airport_two = null;
    holder.tv_change_trip_two = null;
    holder.tv_change_city_two = null;
    holder.tv_arrive_time_two = null;
    holder.tv_arrive_airport_two = null;
    holder.iv_selected = null;

    // Detaching the listeners drops the anonymous classes that hold the holder, so the views no
    // longer keep it reachable.
    clickView.setOnClickListener(null);
    clickView = null;
    viewClick.setOnClickListener(null);
    viewClick = null;
  }
}
