/*
 * Binds the pop_online_service_add layout: a RelativeLayout root with two required TextViews,
 * tvOnlineCamera and tvOnlinePhoto. inflate creates the view tree. bind can also be used on its
 * own for an already inflated root; it looks up both text views and returns them with the root, or
 * throws a NullPointerException that names the first missing ID.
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

public final class PopOnlineServiceAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvOnlineCamera;

  @NonNull
  public final TextView tvOnlinePhoto;

  private PopOnlineServiceAddBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvOnlineCamera, @NonNull TextView tvOnlinePhoto) {
    this.rootView = rootView;
    this.tvOnlineCamera = tvOnlineCamera;
    this.tvOnlinePhoto = tvOnlinePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOnlineServiceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOnlineServiceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the new root. When
    // attachToParent is true, the root is then added as the last child of parent.
    View root = inflater.inflate(R.layout.pop_online_service_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOnlineServiceAddBinding bind(@NonNull View rootView) {
    // id holds the ID of the first child view that could not be found.
    int id;
    missingId: {
      id = R.id.tv_online_camera;
      TextView tvOnlineCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCamera == null) {
        break missingId;
      }

      id = R.id.tv_online_photo;
      TextView tvOnlinePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlinePhoto == null) {
        break missingId;
      }

      return new PopOnlineServiceAddBinding((RelativeLayout) rootView, tvOnlineCamera,
          tvOnlinePhoto);
    }
    // getResourceName turns the numeric id back into its resource name, so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
