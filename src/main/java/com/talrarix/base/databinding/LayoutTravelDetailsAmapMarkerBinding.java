/*
 * Holds typed references to the three required children of the layout_travel_details_amap_marker
 * layout: a BubbleLayout, a ShapeImageView and a TextView, all under a FrameLayout root. Both
 * inflate overloads inflate the layout and pass its root to bind. bind finds each child once and
 * throws if one is absent, so callers read the final fields afterwards instead of searching the
 * tree again.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;
import com.talrarix.base.common.ui.bubble.BubbleLayout;
import com.talrarix.base.common.ui.imageview.ShapeImageView;

public final class LayoutTravelDetailsAmapMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final ShapeImageView ivIcon;

  @NonNull
  public final TextView tvCity;

  private LayoutTravelDetailsAmapMarkerBinding(@NonNull FrameLayout rootView,
      @NonNull BubbleLayout bubbleLayout, @NonNull ShapeImageView ivIcon,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.ivIcon = ivIcon;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravelDetailsAmapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTravelDetailsAmapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout's own root rather than the
    // parent. The parent only supplies layout params, and attaching happens on the next lines when
    // it is requested.
    View root = inflater.inflate(R.layout.layout_travel_details_amap_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravelDetailsAmapMarkerBinding bind(@NonNull View rootView) {
    // id holds the ID of the first child view that could not be found.
    int id;
    // Children are looked up in a fixed order, and the first null lookup breaks out of this block
    // with id still set. For example, a missing iv_icon skips the tv_city lookup and is the ID
    // that gets reported.
    missingId: {
      id = R.id.bubble_layout;
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      return new LayoutTravelDetailsAmapMarkerBinding((FrameLayout) rootView, bubbleLayout,
          ivIcon, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
