/*
 * Wraps the item_e_ticket_order_details_fee layout, whose root is itself a TextLayout, so binding
 * needs no child lookups. Both inflate overloads end in bind, which casts the root and stores it
 * in two fields.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;

public final class ItemETicketOrderDetailsFeeBinding implements ViewBinding {
  @NonNull
  private final TextLayout rootView;

  @NonNull
  public final TextLayout tlFee;

  private ItemETicketOrderDetailsFeeBinding(@NonNull TextLayout rootView,
      @NonNull TextLayout tlFee) {
    this.rootView = rootView;
    // tlFee and rootView hold the same object, so a change made through either field shows on one
    // view.
    this.tlFee = tlFee;
  }

  @Override
  @NonNull
  public TextLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemETicketOrderDetailsFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-specific layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemETicketOrderDetailsFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view. The addView below attaches it only on request, and it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_e_ticket_order_details_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemETicketOrderDetailsFeeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A ClassCastException is thrown here if the layout's root is not a TextLayout.
    TextLayout tlFee = (TextLayout) rootView;

    return new ItemETicketOrderDetailsFeeBinding((TextLayout) rootView, tlFee);
  }
}
