/*
 * Holds the views of a passenger entry whose root is a RelativeLayout. The root is exposed twice:
 * as getRoot and as parentCheckinSeatPassenger. inflate creates the layout and passes it to bind,
 * which looks up the index and name views by id. bind builds an instance only when both are
 * present; otherwise it throws a NullPointerException naming the missing id.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.view.AirTextView;
import com.talrarix.elder.R;

public final class ItemECheckinPassangerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the root itself here.
   */
  @NonNull
  public final RelativeLayout parentCheckinSeatPassenger;

  @NonNull
  public final TextView tvCheckinPassangerIndex;

  @NonNull
  public final AirTextView tvCheckinPassangerName;

  private ItemECheckinPassangerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parentCheckinSeatPassenger,
      @NonNull TextView tvCheckinPassangerIndex,
      @NonNull AirTextView tvCheckinPassangerName) {
    this.rootView = rootView;
    this.parentCheckinSeatPassenger = parentCheckinSeatPassenger;
    this.tvCheckinPassangerIndex = tvCheckinPassangerIndex;
    this.tvCheckinPassangerName = tvCheckinPassangerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemECheckinPassangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view separately, so the returned binding wraps
   * the row itself and not parent. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ItemECheckinPassangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_e_checkin_passanger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemECheckinPassangerBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root that is not a RelativeLayout fails with
    // ClassCastException before any id is checked.
    RelativeLayout parentCheckinSeatPassenger = (RelativeLayout) rootView;

    // Keeps the id of the lookup in progress, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.tv_checkin_passanger_index;
      TextView tvCheckinPassangerIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckinPassangerIndex == null) {
        break missingId;
      }

      id = R.id.tv_checkin_passanger_name;
      AirTextView tvCheckinPassangerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckinPassangerName == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new ItemECheckinPassangerBinding((RelativeLayout) rootView,
          parentCheckinSeatPassenger, tvCheckinPassangerIndex, tvCheckinPassangerName);
    }
    // Converts the int id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
