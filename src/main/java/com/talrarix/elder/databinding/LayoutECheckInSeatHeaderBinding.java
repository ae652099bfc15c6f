/*
 * Holds the RecyclerView and the two flight-number text views of the check-in seat header layout,
 * whose root is an AppBarLayout. inflate inflates the layout unattached, optionally adds it to the
 * parent, and calls bind. bind resolves each child by id and throws on the first one missing.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.view.AirTextView;
import com.talrarix.elder.R;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutECheckInSeatHeaderBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCheckinHeader;

  @NonNull
  public final AirTextView tvFlightNo;

  @NonNull
  public final AirTextView tvFlightNo1;

  private LayoutECheckInSeatHeaderBinding(@NonNull AppBarLayout rootView,
      @NonNull RecyclerView recyclerViewCheckinHeader, @NonNull AirTextView tvFlightNo,
      @NonNull AirTextView tvFlightNo1) {
    this.rootView = rootView;
    this.recyclerViewCheckinHeader = recyclerViewCheckinHeader;
    this.tvFlightNo = tvFlightNo;
    this.tvFlightNo1 = tvFlightNo1;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutECheckInSeatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutECheckInSeatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as this layout's root for bind. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_e_check_in_seat_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutECheckInSeatHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first view that is not found, so the message
    // names only that one.
    missingId: {
      id = R.id.recycler_view_checkin_header;
      RecyclerView recyclerViewCheckinHeader = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCheckinHeader == null) {
        break missingId;
      }

      id = R.id.tv_flight_no;
      AirTextView tvFlightNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightNo == null) {
        break missingId;
      }

      id = R.id.tv_flight_no1;
      AirTextView tvFlightNo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightNo1 == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException.
      return new LayoutECheckInSeatHeaderBinding((AppBarLayout) rootView,
          recyclerViewCheckinHeader, tvFlightNo, tvFlightNo1);
    }
    // The numeric id left over from the failed lookup is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
