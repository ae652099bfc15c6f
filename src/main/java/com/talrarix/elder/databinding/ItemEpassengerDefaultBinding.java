/*
 * Wraps the item_epassenger_default layout, exposing its root RelativeLayout, an ImageView, a
 * TextView and a MarqueeTextView as final fields. Either inflate overload builds the view tree and
 * passes it to bind. bind resolves the three children in field order and the private constructor
 * stores them, so a caller gets either a complete binding or an exception.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;

public final class ItemEpassengerDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvAddPassenger;

  @NonNull
  public final MarqueeTextView tvPassengerInfo;

  private ItemEpassengerDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvAddPassenger,
      @NonNull MarqueeTextView tvPassengerInfo) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvAddPassenger = tvAddPassenger;
    this.tvPassengerInfo = tvPassengerInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpassengerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpassengerDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_epassenger_default, parent, false);
    // Attaches only when asked; a true flag with a null parent fails here with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpassengerDefaultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order iv_selected, tv_add_passenger, tv_passenger_info. For example, if
      // only tv_add_passenger is missing, the break happens with id equal to
      // R.id.tv_add_passenger, and tv_passenger_info is never searched.
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_add_passenger;
      TextView tvAddPassenger = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPassenger == null) {
        break missingId;
      }

      id = R.id.tv_passenger_info;
      MarqueeTextView tvPassengerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerInfo == null) {
        break missingId;
      }

      return new ItemEpassengerDefaultBinding((RelativeLayout) rootView, ivSelected, tvAddPassenger,
          tvPassengerInfo);
    }
    // Runs only after a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
