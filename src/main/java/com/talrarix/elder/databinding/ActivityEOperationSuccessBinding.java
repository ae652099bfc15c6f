/*
 * Declares the fields and bindable ToolbarModel for the activity_e_operation_success layout: an
 * included toolbar binding and two TextViews. It also provides static inflate and bind entry
 * points for that layout. Overloads without a component argument pass DataBindingUtil's default
 * component on, and setToolbarModel is left to a subclass.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityEOperationSuccessBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout; a subclass passes the toolbar model into it.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvMessage;

  /**
   * Stays null until a subclass's setToolbarModel stores a model; getToolbarModel returns it.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * Views arrive positionally from a subclass's bindings array, so this parameter order must not
   * change.
   */
  protected ActivityEOperationSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutEToolbarBinding toolbar, TextView tvCustom, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvCustom = tvCustom;
    this.tvMessage = tvMessage;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityEOperationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload below, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEOperationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEOperationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated root to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityEOperationSuccessBinding>inflateInternal(inflater, R.layout.activity_e_operation_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEOperationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEOperationSuccessBinding>inflateInternal(inflater, R.layout.activity_e_operation_success, null, false, component);
  }

  public static ActivityEOperationSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEOperationSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_e_operation_success.
    return (ActivityEOperationSuccessBinding)bind(component, view, R.layout.activity_e_operation_success);
  }
}
