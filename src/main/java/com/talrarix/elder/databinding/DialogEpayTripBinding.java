/*
 * Wraps dialog_epay_trip with typed fields for ivCloseDialog and the LinearLayout llContent, plus
 * static factories that inflate the layout or bind an inflated view. All overloads resolve to
 * ViewDataBinding calls with R.layout.dialog_epay_trip.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

/**
 * Binding for the dialog_epay_trip layout.
 */
public abstract class DialogEpayTripBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The two views arrive in the order of the casts in DialogEpayTripBindingImpl: slot 1, then slot
   * 2.
   */
  protected DialogEpayTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCloseDialog, LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseDialog = ivCloseDialog;
    this.llContent = llContent;
  }

  @NonNull
  public static DialogEpayTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEpayTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with root null and attachToRoot false, so the result is not added to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEpayTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEpayTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEpayTripBinding>inflateInternal(inflater, R.layout.dialog_epay_trip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogEpayTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with no parent.
    return ViewDataBinding.<DialogEpayTripBinding>inflateInternal(inflater, R.layout.dialog_epay_trip, null, false, component);
  }

  @Deprecated
  public static DialogEpayTripBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException when the view was not inflated from dialog_epay_trip.
    return (DialogEpayTripBinding)bind(component, view, R.layout.dialog_epay_trip);
  }
}
