/*
 * Holds direct references to the flight-status tracking header layout's views. These are a
 * ConstraintLayout root, two EImaginaryLineView lines, five text views and a plain view. The
 * inflate overloads inflate R.layout.layout_e_header_flight_status_tracking unattached, attach it
 * to the parent only on request, and pass the root to bind. bind resolves each of the eight
 * required children by id in a fixed order. It returns a binding whose fields are all non-null, or
 * throws an exception naming the first missing id.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.widget.line.EImaginaryLineView;
import com.talrarix.elder.R;

public final class LayoutEHeaderFlightStatusTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EImaginaryLineView lineBottom;

  @NonNull
  public final EImaginaryLineView lineTop1;

  @NonNull
  public final TextView tvFlightDynDate;

  @NonNull
  public final TextView tvFlightDynTime;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemFlightTrack;

  @NonNull
  public final View viewPoint;

  @NonNull
  public final TextView viewPoint1;

  /**
   * Reachable only through bind, so every field is known to be non-null. Note that viewPoint is a
   * plain View while viewPoint1 is a TextView.
   */
  private LayoutEHeaderFlightStatusTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EImaginaryLineView lineBottom, @NonNull EImaginaryLineView lineTop1,
      @NonNull TextView tvFlightDynDate, @NonNull TextView tvFlightDynTime,
      @NonNull TextView tvItemDesc, @NonNull TextView tvItemFlightTrack, @NonNull View viewPoint,
      @NonNull TextView viewPoint1) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.lineTop1 = lineTop1;
    this.tvFlightDynDate = tvFlightDynDate;
    this.tvFlightDynTime = tvFlightDynTime;
    this.tvItemDesc = tvItemDesc;
    this.tvItemFlightTrack = tvItemFlightTrack;
    this.viewPoint = viewPoint;
    this.viewPoint1 = viewPoint1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEHeaderFlightStatusTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no container layout params and is not in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEHeaderFlightStatusTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is done below, so the
    // returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.layout_e_header_flight_status_tracking, parent, false);
    // addView is called on parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEHeaderFlightStatusTrackingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    // The checks short-circuit: the first absent id ends the block. For example, if view_point is
    // missing, view_point_1 is never looked up and the message names view_point.
    missingId: {
      id = R.id.line_bottom;
      EImaginaryLineView lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top_1;
      EImaginaryLineView lineTop1 = ViewBindings.findChildViewById(rootView, id);
      if (lineTop1 == null) {
        break missingId;
      }

      id = R.id.tv_flight_dyn_date;
      TextView tvFlightDynDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightDynDate == null) {
        break missingId;
      }

      id = R.id.tv_flight_dyn_time;
      TextView tvFlightDynTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightDynTime == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_flight_track;
      TextView tvItemFlightTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFlightTrack == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      id = R.id.view_point_1;
      // The result is assigned to a TextView, so the view with this id must be a TextView
      // subclass.
      TextView viewPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint1 == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. Casting the root to ConstraintLayout throws
      // ClassCastException if the layout's root has another type.
      return new LayoutEHeaderFlightStatusTrackingBinding((ConstraintLayout) rootView, lineBottom,
          lineTop1, tvFlightDynDate, tvFlightDynTime, tvItemDesc, tvItemFlightTrack, viewPoint,
          viewPoint1);
    }
    // The resource name gives the message a readable id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
