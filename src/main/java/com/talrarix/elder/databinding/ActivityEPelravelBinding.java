/*
 * Holds typed references to the cabin RecyclerView, the flight tip TextView and the included
 * toolbar binding of the activity_e_pelravel layout, along with the toolbarModel variable. The
 * static inflate overloads create that layout, and the bind overloads wrap a root that is already
 * inflated. Each overload passes ViewDataBinding either the supplied component or
 * DataBindingUtil's default one. The object returned is a concrete subclass, since setToolbarModel
 * is abstract here.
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

public abstract class ActivityEPelravelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewCabin;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvFlightTip;

  /**
   * Read by getToolbarModel and null until a subclass assigns it in its setToolbarModel.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed local
   * fields with it; the view arguments are stored in final fields, so they cannot be replaced
   * after construction.
   */
  protected ActivityEPelravelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerviewCabin, LayoutEToolbarBinding toolbar,
      TextView tvFlightTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewCabin = recyclerviewCabin;
    this.toolbar = toolbar;
    this.tvFlightTip = tvFlightTip;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityEPelravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * window or container itself.
   */
  @NonNull
  public static ActivityEPelravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root, the inflated root takes its layout params from root; attachToRoot true
   * also adds it as a child of root.
   */
  @NonNull
  @Deprecated
  public static ActivityEPelravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEPelravelBinding>inflateInternal(inflater, R.layout.activity_e_pelravel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEPelravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEPelravelBinding>inflateInternal(inflater, R.layout.activity_e_pelravel, null, false, component);
  }

  public static ActivityEPelravelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEPelravelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an activity_e_pelravel layout, because the layout id passed here
    // decides which binding is created.
    return (ActivityEPelravelBinding)bind(component, view, R.layout.activity_e_pelravel);
  }
}
