/*
 * Declares the image and title views of the flight model inset item layout, plus static methods
 * that inflate or bind it. A subclass resolves both views and passes them to the constructor,
 * which keeps them in final fields. Overloads without a component use the default component and
 * delegate to the ones that pass R.layout.item_e_flg_dyn_details_model_inset to inflateInternal or
 * bind.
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

import com.talrarix.elder.R;

public abstract class ItemEFlgDynDetailsModelInsetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * The local field count is forwarded to ViewDataBinding. The two views must already be resolved
   * from the inflated layout.
   */
  protected ItemEFlgDynDetailsModelInsetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root supplies only layout parameters. With true, the inflated view is
   * also added to it.
   */
  @NonNull
  public static ItemEFlgDynDetailsModelInsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEFlgDynDetailsModelInsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEFlgDynDetailsModelInsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing this layout id makes the runtime build the matching concrete binding, which the cast
    // relies on.
    return ViewDataBinding.<ItemEFlgDynDetailsModelInsetBinding>inflateInternal(inflater, R.layout.item_e_flg_dyn_details_model_inset, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEFlgDynDetailsModelInsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEFlgDynDetailsModelInsetBinding>inflateInternal(inflater, R.layout.item_e_flg_dyn_details_model_inset, null, false, component);
  }

  /**
   * The view must come from the inset layout for the runtime to return this binding type.
   */
  public static ItemEFlgDynDetailsModelInsetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEFlgDynDetailsModelInsetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the runtime's result for this layout to the abstract type.
    return (ItemEFlgDynDetailsModelInsetBinding)bind(component, view, R.layout.item_e_flg_dyn_details_model_inset);
  }
}
