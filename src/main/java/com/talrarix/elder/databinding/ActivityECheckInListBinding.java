/*
 * Holds typed references to the check-in list screen's search button, list view and included
 * toolbar binding, together with two bindable variables, and supplies static factories for the
 * activity_e_check_in_list layout. Every inflate overload ends in ViewDataBinding.inflateInternal,
 * and every bind overload ends in the base bind call with that same layout id. The concrete
 * subclass that comes back fills the final view fields through the protected constructor. The
 * setters are abstract so the subclass can mark its own dirty state and schedule a rebind; the
 * getters only read the protected fields.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;
import com.talrarix.elder.common.model.checkin.CheckInListModel;

public abstract class ActivityECheckInListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSearchTheTrip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  /**
   * Holds the last value passed to setModel; getModel returns it unchanged, and it may be null.
   */
  @Bindable
  protected CheckInListModel mModel;

  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * _localFieldCount is the number of observed sub-objects the base class tracks. The subclass
   * passes 1 here, for the included toolbar binding.
   */
  protected ActivityECheckInListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSearchTheTrip, RecyclerView recyclerView, LayoutEToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearchTheTrip = btnSearchTheTrip;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setModel(@Nullable CheckInListModel model);

  @Nullable
  public CheckInListModel getModel() {
    return mModel;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  /**
   * Delegates to the four-argument overload, passing the app-wide default component from
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityECheckInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityECheckInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityECheckInListBinding>inflateInternal(inflater, R.layout.activity_e_check_in_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityECheckInListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityECheckInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityECheckInListBinding>inflateInternal(inflater, R.layout.activity_e_check_in_list, null, false, component);
  }

  /**
   * Expects a view that was inflated from activity_e_check_in_list, because the returned binding
   * is cast on that layout id.
   */
  public static ActivityECheckInListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityECheckInListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityECheckInListBinding)bind(component, view, R.layout.activity_e_check_in_list);
  }
}
