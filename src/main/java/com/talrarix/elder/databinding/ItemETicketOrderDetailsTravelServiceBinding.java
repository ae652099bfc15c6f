/*
 * Binds the item_e_ticket_order_details_travel_service layout, a ConstraintLayout root with one
 * ImageView and three TextViews. inflate builds the tree and passes it to bind. bind resolves the
 * four children by id in a fixed order, and either returns a binding holding all of them or stops
 * at the first missing one and throws with its resource name. The fields are final, so a binding
 * keeps one view tree for its whole life.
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

public final class ItemETicketOrderDetailsTravelServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivStatus and the three TextViews are children found under the root by id, not the root itself.
   */
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvTravelServiceDesc;

  @NonNull
  public final TextView tvTravelServiceDetails;

  @NonNull
  public final TextView tvTravelServiceTitle;

  private ItemETicketOrderDetailsTravelServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatus, @NonNull TextView tvTravelServiceDesc,
      @NonNull TextView tvTravelServiceDetails, @NonNull TextView tvTravelServiceTitle) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvTravelServiceDesc = tvTravelServiceDesc;
    this.tvTravelServiceDetails = tvTravelServiceDetails;
    this.tvTravelServiceTitle = tvTravelServiceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemETicketOrderDetailsTravelServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The parentless overload leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemETicketOrderDetailsTravelServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies that parent's layout params. Attaching
    // then happens only on request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_e_ticket_order_details_travel_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemETicketOrderDetailsTravelServiceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed check breaks straight to the throw, leaving id at the id that failed. For
    // example, if iv_status and tv_travel_service_desc exist but tv_travel_service_details does
    // not, id is R.id.tv_travel_service_details and tv_travel_service_title is never looked up.
    missingId: {
      // The lookups follow this order, so when several views are absent only the earliest one here
      // is reported.
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_travel_service_desc;
      TextView tvTravelServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelServiceDesc == null) {
        break missingId;
      }

      id = R.id.tv_travel_service_details;
      TextView tvTravelServiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelServiceDetails == null) {
        break missingId;
      }

      id = R.id.tv_travel_service_title;
      TextView tvTravelServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelServiceTitle == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded; the root must still be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ItemETicketOrderDetailsTravelServiceBinding((ConstraintLayout) rootView, ivStatus,
          tvTravelServiceDesc, tvTravelServiceDetails, tvTravelServiceTitle);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
