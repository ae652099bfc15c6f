/*
 * Binds the item_e_ticket_order_details_other layout, whose single view is a TextLayout root, so
 * bind only casts that root and keeps it twice. Both inflate overloads end in bind.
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

public final class ItemETicketOrderDetailsOtherBinding implements ViewBinding {
  @NonNull
  private final TextLayout rootView;

  @NonNull
  public final TextLayout tlFee;

  private ItemETicketOrderDetailsOtherBinding(@NonNull TextLayout rootView,
      @NonNull TextLayout tlFee) {
    this.rootView = rootView;
    // tlFee is the root view itself, so it and getRoot always return the same TextLayout.
    this.tlFee = tlFee;
  }

  @Override
  @NonNull
  public TextLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemETicketOrderDetailsOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload without a parent produces a detached root that has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemETicketOrderDetailsOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the view is added below only when attachToParent
    // is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_e_ticket_order_details_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemETicketOrderDetailsOtherBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the inflated root is not a TextLayout.
    TextLayout tlFee = (TextLayout) rootView;

    return new ItemETicketOrderDetailsOtherBinding((TextLayout) rootView, tlFee);
  }
}
