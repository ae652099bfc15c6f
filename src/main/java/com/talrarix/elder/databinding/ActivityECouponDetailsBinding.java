/*
 * Holds typed references to the coupon details screen's views and its toolbar model, and offers
 * static factories that inflate the layout or wrap a view that already exists. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated ones,
 * which hand this layout's id to ViewDataBinding. ActivityECouponDetailsBindingImpl supplies
 * setToolbarModel and the rebinding logic.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

/**
 * Binding for the activity_e_coupon_details layout.
 */
public abstract class ActivityECouponDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llUseImmediately;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding for the included toolbar layout, not a plain view; a rebind forwards the
   * toolbar model into it.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  /**
   * Only the subclass setter writes this field, and it marks the field dirty when it does.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * _localFieldCount is the number of observed slots the base class sets aside; the subclass
   * passes 1.
   */
  protected ActivityECouponDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llUseImmediately, RecyclerView recyclerView,
      LayoutEToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llUseImmediately = llUseImmediately;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  /**
   * Returns the value last given to setToolbarModel, or null if it was never called.
   */
  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static ActivityECouponDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityECouponDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static ActivityECouponDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id so the base class inflates it and builds the matching binding.
   */
  @Deprecated
  @NonNull
  public static ActivityECouponDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityECouponDetailsBinding>inflateInternal(inflater, R.layout.activity_e_coupon_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityECouponDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityECouponDetailsBinding>inflateInternal(inflater, R.layout.activity_e_coupon_details, null, false, component);
  }

  /**
   * The base bind returns the general binding type, so the result is cast to this layout's
   * binding.
   */
  @Deprecated
  public static ActivityECouponDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityECouponDetailsBinding)bind(component, view, R.layout.activity_e_coupon_details);
  }
}
