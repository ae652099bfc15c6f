/*
 * Holds the two views of a seat colour legend row under a LinearLayout root. inflate creates the
 * layout and passes it to bind, which requires an image and a text view by id. bind returns a
 * binding only when both are found; otherwise it throws a NullPointerException naming the missing
 * id.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

public final class ItemECheckinSeatColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckInPrice;

  @NonNull
  public final TextView tvGreenSeat;

  private ItemECheckinSeatColorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckInPrice, @NonNull TextView tvGreenSeat) {
    this.rootView = rootView;
    this.ivCheckInPrice = ivCheckInPrice;
    this.tvGreenSeat = tvGreenSeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static ItemECheckinSeatColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the row to parent separately after inflating with attachToRoot false, so the binding
   * wraps the row rather than parent. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ItemECheckinSeatColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_e_checkin_seat_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast throws ClassCastException after both lookups
   * succeed.
   */
  @NonNull
  public static ItemECheckinSeatColorBinding bind(@NonNull View rootView) {
    // Keeps the id being searched, so a break leaves the missing one in it for the message below.
    int id;
    missingId: {
      id = R.id.iv_check_in_price;
      ImageView ivCheckInPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInPrice == null) {
        break missingId;
      }

      id = R.id.tv_green_seat;
      TextView tvGreenSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenSeat == null) {
        break missingId;
      }

      return new ItemECheckinSeatColorBinding((LinearLayout) rootView, ivCheckInPrice,
          tvGreenSeat);
    }
    // The resource name of the missing id makes the exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
