/*
 * Holds the views of a passenger seat row whose root is a LinearLayout. inflate creates the layout
 * and passes it to bind, which looks up three required children by id. bind builds an instance
 * only when all three are found; otherwise it throws a NullPointerException naming the first
 * missing id. All view fields are final and set once in the private constructor.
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

import com.talrarix.base.view.AirTextView;
import com.talrarix.elder.R;

public final class ItemECheckinChangeSeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AirTextView tvCheckinPassCardNum;

  @NonNull
  public final AirTextView tvCheckinPassName;

  @NonNull
  public final TextView tvCheckinPassSeatNum;

  private ItemECheckinChangeSeatBinding(@NonNull LinearLayout rootView,
      @NonNull AirTextView tvCheckinPassCardNum, @NonNull AirTextView tvCheckinPassName,
      @NonNull TextView tvCheckinPassSeatNum) {
    this.rootView = rootView;
    this.tvCheckinPassCardNum = tvCheckinPassCardNum;
    this.tvCheckinPassName = tvCheckinPassName;
    this.tvCheckinPassSeatNum = tvCheckinPassSeatNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the row is neither attached nor given parent layout params.
   */
  @NonNull
  public static ItemECheckinChangeSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, then adds the view itself. The inflated
   * row, not parent, is what gets bound, while it still gets parent-based layout params. A null
   * parent combined with attachToParent true fails at addView.
   */
  @NonNull
  public static ItemECheckinChangeSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_e_checkin_change_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast at construction throws ClassCastException after
   * all three lookups succeed.
   */
  @NonNull
  public static ItemECheckinChangeSeatBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. On a break it is the id that was not found, which the message
    // after the block reports.
    int id;
    missingId: {
      id = R.id.tv_checkin_pass_card_num;
      AirTextView tvCheckinPassCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckinPassCardNum == null) {
        break missingId;
      }

      id = R.id.tv_checkin_pass_name;
      AirTextView tvCheckinPassName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckinPassName == null) {
        break missingId;
      }

      id = R.id.tv_checkin_pass_seat_num;
      TextView tvCheckinPassSeatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckinPassSeatNum == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view.
      return new ItemECheckinChangeSeatBinding((LinearLayout) rootView, tvCheckinPassCardNum,
          tvCheckinPassName, tvCheckinPassSeatNum);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the layout
    // id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
