/*
 * Declares the typed handle for layout_eticket_passenger, two RecyclerViews and a TextView,
 * together with static inflate and bind helpers. The helpers without a component argument supply
 * the default binding component and forward to the deprecated versions. Those pass the layout id
 * to ViewDataBinding so the framework constructs the concrete subclass that fills the fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;

/**
 * Binding for the layout_eticket_passenger layout.
 */
public abstract class LayoutEticketPassengerBinding extends ViewDataBinding {
  /**
   * The binding sets no adapter or layout manager on these RecyclerViews, since the concrete class
   * only casts and stores them.
   */
  @NonNull
  public final RecyclerView recycleDefaultPassenger;

  @NonNull
  public final RecyclerView recycleViewPass;

  @NonNull
  public final TextView tvAlertTip;

  /**
   * Called by the concrete subclass with slots 1, 2 and 3 in this parameter order.
   */
  protected LayoutEticketPassengerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleDefaultPassenger, RecyclerView recycleViewPass,
      TextView tvAlertTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleDefaultPassenger = recycleDefaultPassenger;
    this.recycleViewPass = recycleViewPass;
    this.tvAlertTip = tvAlertTip;
  }

  @NonNull
  public static LayoutEticketPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEticketPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutEticketPassengerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEticketPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEticketPassengerBinding>inflateInternal(inflater, R.layout.layout_eticket_passenger, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEticketPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEticketPassengerBinding>inflateInternal(inflater, R.layout.layout_eticket_passenger, null, false, component);
  }

  @Deprecated
  public static LayoutEticketPassengerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects the passenger binding class.
    return (LayoutEticketPassengerBinding)bind(component, view, R.layout.layout_eticket_passenger);
  }
}
