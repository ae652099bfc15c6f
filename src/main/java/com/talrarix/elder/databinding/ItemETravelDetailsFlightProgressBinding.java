/*
 * Binds the item_e_travel_details_flight_progress layout, a ConstraintLayout root with an
 * ImageView, a TextView and two plain Views. inflate creates the tree and bind resolves iv_status,
 * tv_title, view_line_left and view_line_right in that order. bind returns a binding holding all
 * four, or throws naming the first id it could not find.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

public final class ItemETravelDetailsFlightProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewLineLeft and viewLineRight are typed only as View, so any view class with those ids
   * satisfies the binding.
   */
  @NonNull
  public final View viewLineLeft;

  @NonNull
  public final View viewLineRight;

  private ItemETravelDetailsFlightProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatus, @NonNull TextView tvTitle, @NonNull View viewLineLeft,
      @NonNull View viewLineRight) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvTitle = tvTitle;
    this.viewLineLeft = viewLineLeft;
    this.viewLineRight = viewLineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemETravelDetailsFlightProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemETravelDetailsFlightProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off gives the root that parent's layout params. The optional
    // addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_e_travel_details_flight_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemETravelDetailsFlightProgressBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break skips the constructor and falls through to the throw with id still set to the failed
    // lookup. For example, if only view_line_right is absent, the first three lookups succeed and
    // the message names view_line_right.
    missingId: {
      // Lookup order matters: with iv_status and tv_title both missing, the message reports only
      // iv_status.
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line_left;
      View viewLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLeft == null) {
        break missingId;
      }

      id = R.id.view_line_right;
      View viewLineRight = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRight == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ItemETravelDetailsFlightProgressBinding((ConstraintLayout) rootView, ivStatus,
          tvTitle, viewLineLeft, viewLineRight);
    }
    // The failed id's package:id/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
