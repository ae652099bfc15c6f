/*
 * Binds the item_e_ticket_order_details_passenger_ticket layout, a LinearLayout root holding a
 * MarqueeTextView and a TextView. inflate feeds the new tree to bind. bind finds
 * tv_departure_arrival and then tv_ticket_number, and either stores both or throws naming the id
 * that was missing.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;

public final class ItemETicketOrderDetailsPassengerTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with this id must be a MarqueeTextView; the typed result of findChildViewById is cast
   * on assignment, so any other class fails with ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvDepartureArrival;

  @NonNull
  public final TextView tvTicketNumber;

  private ItemETicketOrderDetailsPassengerTicketBinding(@NonNull LinearLayout rootView,
      @NonNull MarqueeTextView tvDepartureArrival, @NonNull TextView tvTicketNumber) {
    this.rootView = rootView;
    this.tvDepartureArrival = tvDepartureArrival;
    this.tvTicketNumber = tvTicketNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemETicketOrderDetailsPassengerTicketBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is left detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemETicketOrderDetailsPassengerTicketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params that suit that parent. The
    // explicit addView then attaches it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_e_ticket_order_details_passenger_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemETicketOrderDetailsPassengerTicketBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break skips the constructor and leaves id at the failed lookup. For example, if
    // tv_departure_arrival is absent, id stays R.id.tv_departure_arrival and tv_ticket_number is
    // never searched.
    missingId: {
      id = R.id.tv_departure_arrival;
      MarqueeTextView tvDepartureArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureArrival == null) {
        break missingId;
      }

      id = R.id.tv_ticket_number;
      TextView tvTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ItemETicketOrderDetailsPassengerTicketBinding((LinearLayout) rootView,
          tvDepartureArrival, tvTicketNumber);
    }
    // The resource name, in package:id/entry form, is what makes the thrown message point to a
    // specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
