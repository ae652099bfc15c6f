/*
 * Declares the binding for activity_eticket_flight_tip. It holds an included toolbar binding, a
 * TextView and a ViewPager, all assigned once in the constructor, plus static factories. It has no
 * bindable variables, so it exposes no setters. The overloads without a component add
 * DataBindingUtil.getDefaultComponent(), and, like bind, pass R.layout.activity_eticket_flight_tip
 * to ViewDataBinding.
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
import androidx.viewpager.widget.ViewPager;

import com.talrarix.elder.R;

public abstract class ActivityEticketFlightTipBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass passes the views it pulled from the layout; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ActivityEticketFlightTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutEToolbarBinding toolbar, TextView tvMeasure, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvMeasure = tvMeasure;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityEticketFlightTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, as in LayoutInflater.inflate.
   */
  @NonNull
  @Deprecated
  public static ActivityEticketFlightTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEticketFlightTipBinding>inflateInternal(inflater, R.layout.activity_eticket_flight_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEticketFlightTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the returned root is not in any hierarchy
   * yet.
   */
  @NonNull
  @Deprecated
  public static ActivityEticketFlightTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEticketFlightTipBinding>inflateInternal(inflater, R.layout.activity_eticket_flight_tip, null, false, component);
  }

  public static ActivityEticketFlightTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from the layout id passed here.
   */
  @Deprecated
  public static ActivityEticketFlightTipBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityEticketFlightTipBinding)bind(component, view, R.layout.activity_eticket_flight_tip);
  }
}
