/*
 * Binds a coupon row whose only required child is a TextLayout with id tl_fee, with no bindable
 * variables and no rebinding. inflate inflates the row without attaching it, adds it to the parent
 * itself when asked, and then calls bind. bind looks the child up by id. If the child is absent,
 * bind throws NullPointerException naming the resource that was not found.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;

/**
 * View binding for item_e_ticket_order_details_coupon.
 */
public final class ItemETicketOrderDetailsCouponBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextLayout tlFee;

  private ItemETicketOrderDetailsCouponBinding(@NonNull View rootView, @NonNull TextLayout tlFee) {
    this.rootView = rootView;
    this.tlFee = tlFee;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemETicketOrderDetailsCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemETicketOrderDetailsCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards makes bind receive the row's own
    // root. Inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.item_e_ticket_order_details_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemETicketOrderDetailsCouponBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    // The labeled block lets a failed lookup leave with break, so the single throw below serves
    // every required view. id is set before each lookup so the message names the view that failed.
    missingId: {
      id = R.id.tl_fee;
      TextLayout tlFee = ViewBindings.findChildViewById(rootView, id);
      if (tlFee == null) {
        break missingId;
      }

      return new ItemETicketOrderDetailsCouponBinding((View) rootView, tlFee);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
