/*
 * Connects a TravelDetailsFood to its layout with ButterKnife: the constructor looks up the five
 * text views by id into the target's fields. It also attaches click listeners to the seat and
 * package rows that forward to onViewClick. unbind reverses this by clearing the fields, replacing
 * the two listeners and dropping the references, and it may run only once per binding.
 */
package com.zalnolia.talrarix.common.widget.traveldetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.common.widget.textview.AutofitTextView;
import com.tendcloud.dot.DotOnclickListener;

public class TravelDetailsFood_ViewBinding<T extends TravelDetailsFood> implements Unbinder {
  protected T target;

  /**
   * Row views are kept here so unbind can reach them to replace their listeners.
   */
  private View packageView;

  private View seatView;

  public TravelDetailsFood_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view has this id or the view is of another type; the
    // quoted text names the field in that error.
    target.tv_travel_details_seat_desc = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_seat_desc, "field 'tv_travel_details_seat_desc'", AirTextView.class);
    target.tv_travel_details_food_content = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_food_content, "field 'tv_travel_details_food_content'", AutofitTextView.class);
    target.tv_travel_details_package_content = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_package_content, "field 'tv_travel_details_package_content'", AirTextView.class);
    target.tv_travel_details_seat_content = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_seat_content, "field 'tv_travel_details_seat_content'", AirTextView.class);
    target.tv_travel_details_seat_title = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_seat_title, "field 'tv_travel_details_seat_title'", AirTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_travel_details_package, "method 'onViewClick'");
    packageView = view;
    // The debouncing listener ignores repeat clicks in quick succession; the instrumentation enter
    // and exit calls bracket the forwarded onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);

        target.onViewClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Same forwarding for the seat row; onViewClick tells the two rows apart by view id.
    view = Utils.findRequiredView(source, R.id.cl_travel_details_seat, "method 'onViewClick'");
    seatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);

        target.onViewClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so unbind works once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_travel_details_seat_desc = null;
    target.tv_travel_details_food_content = null;
    target.tv_travel_details_package_content = null;
    target.tv_travel_details_seat_content = null;
    target.tv_travel_details_seat_title = null;

    // The listener is swapped for one built from null rather than cleared, then the row reference
    // is dropped.
    packageView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    packageView = null;
    seatView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    seatView = null;

    this.target = null;
  }
}
