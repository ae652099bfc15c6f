/*
 * Binds the item_e_ticket_order_details_fee_title layout, a ConstraintLayout root holding three
 * TextViews and a separate View. inflate builds the view tree and hands it to bind. bind resolves
 * each required child by id in a fixed order and returns a binding that holds them all, or throws
 * naming the first id it could not find. All fields are final, so one binding always refers to the
 * same view tree.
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

import com.talrarix.elder.R;

public final class ItemETicketOrderDetailsFeeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * infLayout is the root itself, not a child, so it is always the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout infLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  private ItemETicketOrderDetailsFeeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout infLayout, @NonNull TextView tvCount, @NonNull TextView tvFee,
      @NonNull TextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.infLayout = infLayout;
    this.tvCount = tvCount;
    this.tvFee = tvFee;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemETicketOrderDetailsFeeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it gets no parent-specific layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemETicketOrderDetailsFeeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_e_ticket_order_details_fee_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemETicketOrderDetailsFeeTitleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break from any check skips the constructor and falls through to the throw, with id still
    // set to the failed lookup. For example, if tv_count is present but tv_fee is not, id is
    // R.id.tv_fee and the message names tv_fee.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any
      // lookup runs.
      ConstraintLayout infLayout = (ConstraintLayout) rootView;

      // Lookups run in this order, so only the first missing view is reported even when several
      // are absent.
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemETicketOrderDetailsFeeTitleBinding((ConstraintLayout) rootView, infLayout,
          tvCount, tvFee, tvName, viewLine);
    }
    // getResourceName gives the full package:id/entry form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
