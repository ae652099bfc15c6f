/*
 * Binds the item_e_ticket_order_details_service layout, a ConstraintLayout root holding a
 * ShapeImageView and a TextView. inflate produces the tree and bind resolves iv_image then
 * tv_title under the root. The result is a binding holding the root, the same root again as
 * clItem, and both children; if either child is missing, bind throws with its resource name.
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

import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.talrarix.elder.R;

public final class ItemETicketOrderDetailsServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clItem is the root cast to ConstraintLayout, not a child, so it always equals getRoot.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ShapeImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  private ItemETicketOrderDetailsServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ShapeImageView ivImage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemETicketOrderDetailsServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemETicketOrderDetailsServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root suitable layout params without attaching it. The addView below
    // attaches it only when asked, and a null parent then fails.
    View root = inflater.inflate(R.layout.item_e_ticket_order_details_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemETicketOrderDetailsServiceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // rather than a missing-view error.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // The order of lookups decides which id is reported: with both children missing, only
      // iv_image is named.
      id = R.id.iv_image;
      // The view under iv_image must be a ShapeImageView, or the assignment cast fails.
      ShapeImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemETicketOrderDetailsServiceBinding((ConstraintLayout) rootView, clItem, ivImage,
          tvTitle);
    }
    // id still holds the lookup that failed, so its package:id/entry name identifies the absent
    // view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
