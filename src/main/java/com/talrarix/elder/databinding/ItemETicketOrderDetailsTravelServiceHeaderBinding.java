/*
 * Binds the item_e_ticket_order_details_travel_service_header layout, whose root is a single
 * TextView. bind only casts that root and keeps it twice, and both inflate overloads end in bind.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrarix.elder.R;

public final class ItemETicketOrderDetailsTravelServiceHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * tvTitle is the root view itself, so setting its text changes the whole item.
   */
  @NonNull
  public final TextView tvTitle;

  private ItemETicketOrderDetailsTravelServiceHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemETicketOrderDetailsTravelServiceHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the view is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemETicketOrderDetailsTravelServiceHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; the view is added below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_e_ticket_order_details_travel_service_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemETicketOrderDetailsTravelServiceHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the inflated root is not a TextView, this cast throws ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new ItemETicketOrderDetailsTravelServiceHeaderBinding((TextView) rootView, tvTitle);
  }
}
