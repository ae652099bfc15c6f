/*
 * Binds the pop_online_service_order_add layout, a RelativeLayout root with three required
 * TextViews: tvOnlineCamera, tvOnlineOrder and tvOnlinePhoto. It shares the tv_online_camera and
 * tv_online_photo IDs with the pop_online_service_add binding and adds tv_online_order. The flow
 * is the same: inflate delegates to bind, which resolves all three children or throws.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;

public final class PopOnlineServiceOrderAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvOnlineCamera;

  @NonNull
  public final TextView tvOnlineOrder;

  @NonNull
  public final TextView tvOnlinePhoto;

  private PopOnlineServiceOrderAddBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvOnlineCamera, @NonNull TextView tvOnlineOrder,
      @NonNull TextView tvOnlinePhoto) {
    this.rootView = rootView;
    this.tvOnlineCamera = tvOnlineCamera;
    this.tvOnlineOrder = tvOnlineOrder;
    this.tvOnlinePhoto = tvOnlinePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOnlineServiceOrderAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater ignores the root's layout_ attributes, so the returned root
    // carries no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOnlineServiceOrderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_online_service_order_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOnlineServiceOrderAddBinding bind(@NonNull View rootView) {
    // id holds the ID of the first child view that could not be found.
    int id;
    // Lookups run camera, then order, then photo. For example, a layout lacking only
    // tv_online_photo passes the first two checks and then breaks with id set to tv_online_photo.
    missingId: {
      id = R.id.tv_online_camera;
      TextView tvOnlineCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCamera == null) {
        break missingId;
      }

      id = R.id.tv_online_order;
      TextView tvOnlineOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineOrder == null) {
        break missingId;
      }

      id = R.id.tv_online_photo;
      TextView tvOnlinePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlinePhoto == null) {
        break missingId;
      }

      return new PopOnlineServiceOrderAddBinding((RelativeLayout) rootView, tvOnlineCamera,
          tvOnlineOrder, tvOnlinePhoto);
    }
    // Formats the failing id as its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
