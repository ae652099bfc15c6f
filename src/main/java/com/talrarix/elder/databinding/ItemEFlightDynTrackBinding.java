/*
 * Binds the views of the item_e_flight_dyn_track layout to typed final fields, and the layout's
 * root must be a ConstraintLayout. Both inflate overloads end in bind, and a caller that already
 * has an inflated root can call bind directly. bind looks up each of the ten child views by id in
 * a fixed order and stops at the first one it cannot find, so a binding that is returned has every
 * field filled. The private constructor sets the fields once, and they never change afterwards.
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

public final class ItemEFlightDynTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View fontText;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final EImaginaryLineView lineBottom1;

  @NonNull
  public final View lineTop;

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

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ItemEFlightDynTrackBinding(@NonNull ConstraintLayout rootView, @NonNull View fontText,
      @NonNull View lineBottom, @NonNull EImaginaryLineView lineBottom1, @NonNull View lineTop,
      @NonNull EImaginaryLineView lineTop1, @NonNull TextView tvFlightDynDate,
      @NonNull TextView tvFlightDynTime, @NonNull TextView tvItemDesc,
      @NonNull TextView tvItemFlightTrack, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.fontText = fontText;
    this.lineBottom = lineBottom;
    this.lineBottom1 = lineBottom1;
    this.lineTop = lineTop;
    this.lineTop1 = lineTop1;
    this.tvFlightDynDate = tvFlightDynDate;
    this.tvFlightDynTime = tvFlightDynTime;
    this.tvItemDesc = tvItemDesc;
    this.tvItemFlightTrack = tvItemFlightTrack;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEFlightDynTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEFlightDynTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root gets matching layout params, but attachToRoot is
    // false, so inflate returns the inflated root and not the parent, which is what bind needs.
    // Attaching is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_e_flight_dyn_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEFlightDynTrackBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, and a failed lookup breaks out of this block
    // with id still naming the missing view, skipping every later lookup. For example, if
    // font_text is found but line_bottom is not, id is left at R.id.line_bottom and the exception
    // names that view.
    missingId: {
      id = R.id.font_text;
      View fontText = ViewBindings.findChildViewById(rootView, id);
      if (fontText == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_bottom_1;
      EImaginaryLineView lineBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom1 == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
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

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new ItemEFlightDynTrackBinding((ConstraintLayout) rootView, fontText, lineBottom,
          lineBottom1, lineTop, lineTop1, tvFlightDynDate, tvFlightDynTime, tvItemDesc,
          tvItemFlightTrack, viewPoint);
    }
    // Reached only by a break from the block above, and turns the numeric id into its resource
    // name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
