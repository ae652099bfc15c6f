/*
 * Holds direct references to the airport header layout's views: a ConstraintLayout root, a map
 * view, a frame, two images, a divider and five text views. inflate always inflates
 * R.layout.layout_e_header_dyn_airport without attaching it, adds the root to the parent itself
 * when asked, and then hands the root to bind. bind looks up each required child by id. It either
 * builds the immutable binding or throws an exception naming the first id it could not find.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;
import com.amap.api.maps.TextureMapView;

public final class LayoutEHeaderDynAirportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMall;

  @NonNull
  public final ImageView ivFlightAirportInfo;

  @NonNull
  public final ImageView ivImageMall;

  @NonNull
  public final View line1;

  @NonNull
  public final TextureMapView map;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvAirportName;

  @NonNull
  public final TextView tvFengsu;

  @NonNull
  public final TextView tvTianqi;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private LayoutEHeaderDynAirportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMall, @NonNull ImageView ivFlightAirportInfo,
      @NonNull ImageView ivImageMall, @NonNull View line1, @NonNull TextureMapView map,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView tvAirportName,
      @NonNull TextView tvFengsu, @NonNull TextView tvTianqi) {
    this.rootView = rootView;
    this.flMall = flMall;
    this.ivFlightAirportInfo = ivFlightAirportInfo;
    this.ivImageMall = ivImageMall;
    this.line1 = line1;
    this.map = map;
    this.title1 = title1;
    this.title2 = title2;
    this.tvAirportName = tvAirportName;
    this.tvFengsu = tvFengsu;
    this.tvTianqi = tvTianqi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEHeaderDynAirportBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEHeaderDynAirportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from it. It
    // also returns the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_e_header_dyn_airport, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEHeaderDynAirportBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    // Lookups run top to bottom and stop at the first null. If both title_1 and tv_tianqi are
    // absent, only title_1 is reported.
    missingId: {
      id = R.id.fl_mall;
      FrameLayout flMall = ViewBindings.findChildViewById(rootView, id);
      if (flMall == null) {
        break missingId;
      }

      id = R.id.iv_flight_airport_info;
      ImageView ivFlightAirportInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivFlightAirportInfo == null) {
        break missingId;
      }

      id = R.id.iv_image_mall;
      ImageView ivImageMall = ViewBindings.findChildViewById(rootView, id);
      if (ivImageMall == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.map;
      // The declared type must match the view in the layout, because the result is assigned to a
      // TextureMapView.
      TextureMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tv_airport_name;
      TextView tvAirportName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirportName == null) {
        break missingId;
      }

      id = R.id.tv_fengsu;
      TextView tvFengsu = ViewBindings.findChildViewById(rootView, id);
      if (tvFengsu == null) {
        break missingId;
      }

      id = R.id.tv_tianqi;
      TextView tvTianqi = ViewBindings.findChildViewById(rootView, id);
      if (tvTianqi == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root is cast to ConstraintLayout, so a root
      // of another type throws ClassCastException here.
      return new LayoutEHeaderDynAirportBinding((ConstraintLayout) rootView, flMall,
          ivFlightAirportInfo, ivImageMall, line1, map, title1, title2, tvAirportName, tvFengsu,
          tvTianqi);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException from bind, not as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
