/*
 * Declares the typed view and variable holders for the activity_e_travel_history layout: a
 * RecyclerView, the included toolbar binding, and two bindable variables, showEmpty and
 * toolbarModel, whose setters a subclass supplies. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. They differ only in the parent
 * view, the attach flag and the binding component, which defaults to
 * DataBindingUtil.getDefaultComponent().
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityETravelHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  /**
   * A nullable Boolean, so callers of getShowEmpty must handle null as well as true and false.
   */
  @Bindable
  protected Boolean mShowEmpty;

  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views arrive already resolved and are
   * kept as final fields.
   */
  protected ActivityETravelHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LayoutEToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Nullable
  public Boolean getShowEmpty() {
    return mShowEmpty;
  }

  public abstract void setShowEmpty(@Nullable Boolean showEmpty);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @NonNull
  public static ActivityETravelHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityETravelHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityETravelHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityETravelHistoryBinding>inflateInternal(inflater, R.layout.activity_e_travel_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityETravelHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityETravelHistoryBinding>inflateInternal(inflater, R.layout.activity_e_travel_history, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_e_travel_history layout; the result is cast
   * to this type.
   */
  public static ActivityETravelHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityETravelHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityETravelHistoryBinding)bind(component, view, R.layout.activity_e_travel_history);
  }
}
