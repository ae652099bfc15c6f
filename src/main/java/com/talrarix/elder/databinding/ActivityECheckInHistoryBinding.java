/*
 * Declares the typed handle for the activity_e_check_in_history layout: a RecyclerView, the
 * included toolbar binding and one bindable ToolbarModel. Factories without a component use
 * DataBindingUtil's default component and route to inflateInternal or bind with this layout id.
 * Subclasses implement setToolbarModel; getToolbarModel returns the value it stored.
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

/**
 * Keeps references and the model field; the subclass turns model changes into view updates.
 */
public abstract class ActivityECheckInHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observed-field table from it.
   */
  protected ActivityECheckInHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, LayoutEToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setToolbarModel(
      @Nullable com.talrarix.elder.common.model.base.ToolbarModel toolbarModel);

  @Nullable
  public com.talrarix.elder.common.model.base.ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityECheckInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null, and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityECheckInHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityECheckInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the history layout and returns the binding built for it under this
    // type.
    return ViewDataBinding.<ActivityECheckInHistoryBinding>inflateInternal(inflater, R.layout.activity_e_check_in_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityECheckInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller decides where the returned root view goes.
    return ViewDataBinding.<ActivityECheckInHistoryBinding>inflateInternal(inflater, R.layout.activity_e_check_in_history, null, false, component);
  }

  public static ActivityECheckInHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityECheckInHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for the view; the result is cast to
    // this type.
    return (ActivityECheckInHistoryBinding)bind(component, view, R.layout.activity_e_check_in_history);
  }
}
