/*
 * Gives typed access to a RecyclerView and the included toolbar binding of the
 * activity_e_check_in_success_list layout, plus one bindable toolbar model. Every static factory
 * ends in inflateInternal or the base bind call with that layout id. The subclass implements
 * setToolbarModel to store the model and pass it on to the toolbar, while the two view fields stay
 * fixed after construction.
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

public abstract class ActivityECheckInSuccessListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  /**
   * Holds the last value passed to setToolbarModel; getToolbarModel returns it unchanged, and it
   * is null until a caller sets it.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * Only subclasses call this; both view arguments are stored once and never reassigned.
   */
  protected ActivityECheckInSuccessListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, LayoutEToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityECheckInSuccessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The shortcut overloads fill in the default binding component and pass through to the
    // component-taking variants below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityECheckInSuccessListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityECheckInSuccessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityECheckInSuccessListBinding>inflateInternal(inflater, R.layout.activity_e_check_in_success_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityECheckInSuccessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a hierarchy itself.
    return ViewDataBinding.<ActivityECheckInSuccessListBinding>inflateInternal(inflater, R.layout.activity_e_check_in_success_list, null, false, component);
  }

  public static ActivityECheckInSuccessListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityECheckInSuccessListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_e_check_in_success_list, the
    // layout id passed here.
    return (ActivityECheckInSuccessListBinding)bind(component, view, R.layout.activity_e_check_in_success_list);
  }
}
