/*
 * Typed binding for layout_e_footer_flight_status_tracking that exposes eight views from the
 * layout as public final fields. A subclass resolves those views and passes them to the protected
 * constructor, which stores each one once. The static inflate and bind methods only choose a
 * layout resource and binding component, and let ViewDataBinding build the concrete object. The
 * overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to the
 * @Deprecated ones that take a component explicitly.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.widget.line.EImaginaryLineView;
import com.talrarix.elder.R;

/**
 * Binding for the layout_e_footer_flight_status_tracking layout.
 */
public abstract class LayoutEFooterFlightStatusTrackingBinding extends ViewDataBinding {
  @NonNull
  public final EImaginaryLineView lineBottom;

  @NonNull
  public final EImaginaryLineView lineTop1;

  @NonNull
  public final TextView tvFlightDynDate;

  @NonNull
  public final TextView tvFlightDynTime;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemFlightTrack;

  /**
   * viewPoint is a plain View, while viewPoint1 is a TextView, so only the second accepts text.
   */
  @NonNull
  public final View viewPoint;

  @NonNull
  public final TextView viewPoint1;

  /**
   * Views arrive in field declaration order after _localFieldCount. Swapping two arguments of the
   * same type, such as two of the TextViews, would compile but bind the wrong views.
   */
  protected LayoutEFooterFlightStatusTrackingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EImaginaryLineView lineBottom, EImaginaryLineView lineTop1,
      TextView tvFlightDynDate, TextView tvFlightDynTime, TextView tvItemDesc,
      TextView tvItemFlightTrack, View viewPoint, TextView viewPoint1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineBottom = lineBottom;
    this.lineTop1 = lineTop1;
    this.tvFlightDynDate = tvFlightDynDate;
    this.tvFlightDynTime = tvFlightDynTime;
    this.tvItemDesc = tvItemDesc;
    this.tvItemFlightTrack = tvItemFlightTrack;
    this.viewPoint = viewPoint;
    this.viewPoint1 = viewPoint1;
  }

  @NonNull
  public static LayoutEFooterFlightStatusTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component from DataBindingUtil on each call, so it reflects whatever is
    // installed at that moment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEFooterFlightStatusTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutEFooterFlightStatusTrackingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEFooterFlightStatusTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEFooterFlightStatusTrackingBinding>inflateInternal(inflater, R.layout.layout_e_footer_flight_status_tracking, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEFooterFlightStatusTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEFooterFlightStatusTrackingBinding>inflateInternal(inflater, R.layout.layout_e_footer_flight_status_tracking, null, false, component);
  }

  @Deprecated
  public static LayoutEFooterFlightStatusTrackingBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEFooterFlightStatusTrackingBinding)bind(component, view, R.layout.layout_e_footer_flight_status_tracking);
  }
}
