/*
 * Holds the three parts of the activity_eus_address layout, a RecyclerView, a TextView and the
 * included toolbar binding, as final fields set once by the constructor, with a ToolbarModel
 * variable written by a subclass through setToolbarModel. The static inflate and bind methods all
 * resolve to that layout id, the short overloads passing DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

/**
 * Binding for the activity_eus_address layout.
 */
public abstract class ActivityEusAddressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The included toolbar layout's binding object, not a view.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvAdd;

  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * The views are stored as passed, without checks, so their order must follow this parameter
   * list.
   */
  protected ActivityEusAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LayoutEToolbarBinding toolbar, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
  }

  /**
   * getToolbarModel returns whatever this setter's implementation last stored, or null before any
   * call.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityEusAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case nothing is attached and no parent layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEusAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEusAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEusAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null and is passed to the new binding unchanged.
    return ViewDataBinding.<ActivityEusAddressBinding>inflateInternal(inflater, R.layout.activity_eus_address, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEusAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEusAddressBinding>inflateInternal(inflater, R.layout.activity_eus_address, null, false, component);
  }

  @Deprecated
  public static ActivityEusAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from activity_eus_address.
    return (ActivityEusAddressBinding)bind(component, view, R.layout.activity_eus_address);
  }
}
