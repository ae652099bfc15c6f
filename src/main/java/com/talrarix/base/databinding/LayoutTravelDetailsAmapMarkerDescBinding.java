/*
 * Binds the layout_travel_details_amap_marker_desc layout, whose LinearLayout root holds two
 * required TextViews, tvDuration and tvOmnidistance. The single-argument inflate delegates with no
 * parent and no attaching, while the three-argument one inflates and optionally adds the root to
 * the parent. Both finish in bind, which either returns a binding with both fields set or throws.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;

public final class LayoutTravelDetailsAmapMarkerDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvOmnidistance;

  private LayoutTravelDetailsAmapMarkerDescBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDuration, @NonNull TextView tvOmnidistance) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvOmnidistance = tvOmnidistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravelDetailsAmapMarkerDescBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTravelDetailsAmapMarkerDescBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_travel_details_amap_marker_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravelDetailsAmapMarkerDescBinding bind(@NonNull View rootView) {
    // id holds the ID of the first child view that could not be found.
    int id;
    // The only normal exit is the return at the end of this block. Any break jumps past it to the
    // exception, which names the resource held in id at that moment.
    missingId: {
      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_omnidistance;
      TextView tvOmnidistance = ViewBindings.findChildViewById(rootView, id);
      if (tvOmnidistance == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes bind
      // fail with ClassCastException.
      return new LayoutTravelDetailsAmapMarkerDescBinding((LinearLayout) rootView, tvDuration,
          tvOmnidistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
