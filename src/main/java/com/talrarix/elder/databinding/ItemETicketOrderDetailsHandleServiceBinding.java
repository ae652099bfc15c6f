/*
 * Binds the item_e_ticket_order_details_handle_service layout, a LinearLayout root with one
 * required TextView. inflate creates the tree and passes it to bind. bind looks up tv_service_name
 * and returns a binding holding it, or throws with that id's resource name.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

public final class ItemETicketOrderDetailsHandleServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvServiceName;

  private ItemETicketOrderDetailsHandleServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemETicketOrderDetailsHandleServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemETicketOrderDetailsHandleServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the view layout params that fit that
    // parent. If attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_e_ticket_order_details_handle_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemETicketOrderDetailsHandleServiceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // There is only one lookup, so reaching the throw below always means tv_service_name was not
    // found under the root.
    missingId: {
      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if the layout root is not a LinearLayout.
      return new ItemETicketOrderDetailsHandleServiceBinding((LinearLayout) rootView,
          tvServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
