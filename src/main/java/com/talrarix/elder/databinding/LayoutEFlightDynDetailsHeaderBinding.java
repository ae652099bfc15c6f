/*
 * Wraps the layout_e_flight_dyn_details_header layout and exposes thirteen views from it,
 * including a plain View, two ImageViews, a TextureMapView, a TextLayout and eight TextViews. It
 * declares no bindable variables, so callers set the content of each view through these fields.
 * The parameterless inflate and bind overloads forward DataBindingUtil's default component to the
 * deprecated overloads. Those overloads pass the layout id to ViewDataBinding, which builds the
 * concrete subclass and maps each id to its field.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;

/**
 * Binding for the layout_e_flight_dyn_details_header layout.
 */
public abstract class LayoutEFlightDynDetailsHeaderBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so a caller needs a cast to use any widget-specific methods.
   */
  @NonNull
  public final View flightDynDetailsHeader;

  @NonNull
  public final ImageView ivFlightAirportInfo;

  @NonNull
  public final ImageView ivImageMall;

  /**
   * Exposed as the concrete TextureMapView class rather than a base View, so callers can use the
   * map API directly.
   */
  @NonNull
  public final TextureMapView map;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvAirportName;

  @NonNull
  public final TextView tvFengsu;

  @NonNull
  public final TextView tvTianqi;

  /**
   * This field is a TextLayout, unlike the TextView fields around it; code that treats all the
   * text fields alike must allow for that.
   */
  @NonNull
  public final TextLayout tlFlightReason;

  @NonNull
  public final TextView tvFlightOtherDesc;

  @NonNull
  public final TextView tvFlightStatus;

  @NonNull
  public final TextView tvFlightStatusDescCenter;

  @NonNull
  public final TextView tvFlightStatusDescTop;

  /**
   * Parameter order must match the cast order in the subclass's private constructor, slots 1 to
   * 13. Swapping two TextView arguments would still compile and would bind the wrong views to
   * these fields.
   */
  protected LayoutEFlightDynDetailsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View flightDynDetailsHeader, ImageView ivFlightAirportInfo,
      ImageView ivImageMall, TextureMapView map, TextView title2, TextView tvAirportName,
      TextView tvFengsu, TextView tvTianqi, TextLayout tlFlightReason, TextView tvFlightOtherDesc,
      TextView tvFlightStatus, TextView tvFlightStatusDescCenter, TextView tvFlightStatusDescTop) {
    // The fields are set after super returns and before any caller can read them; each one is
    // final.
    super(_bindingComponent, _root, _localFieldCount);
    this.flightDynDetailsHeader = flightDynDetailsHeader;
    this.ivFlightAirportInfo = ivFlightAirportInfo;
    this.ivImageMall = ivImageMall;
    this.map = map;
    this.title2 = title2;
    this.tvAirportName = tvAirportName;
    this.tvFengsu = tvFengsu;
    this.tvTianqi = tvTianqi;
    this.tlFlightReason = tlFlightReason;
    this.tvFlightOtherDesc = tvFlightOtherDesc;
    this.tvFlightStatus = tvFlightStatus;
    this.tvFlightStatusDescCenter = tvFlightStatusDescCenter;
    this.tvFlightStatusDescTop = tvFlightStatusDescTop;
  }

  @NonNull
  public static LayoutEFlightDynDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEFlightDynDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutEFlightDynDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEFlightDynDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the header is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<LayoutEFlightDynDetailsHeaderBinding>inflateInternal(inflater, R.layout.layout_e_flight_dyn_details_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEFlightDynDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the header detached, without parent layout parameters.
    return ViewDataBinding.<LayoutEFlightDynDetailsHeaderBinding>inflateInternal(inflater, R.layout.layout_e_flight_dyn_details_header, null, false, component);
  }

  @Deprecated
  public static LayoutEFlightDynDetailsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from layout_e_flight_dyn_details_header.
    return (LayoutEFlightDynDetailsHeaderBinding)bind(component, view, R.layout.layout_e_flight_dyn_details_header);
  }
}
