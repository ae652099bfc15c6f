/*
 * Holds the eight parts of the activity_e_refund_record_list layout, two buttons, a LinearLayout,
 * two RecyclerViews, a RefreshLayout, a plain View and the included toolbar binding, as final
 * fields set by the constructor. A subclass writes the ToolbarModel variable through
 * setToolbarModel. The static inflate and bind overloads all target that layout id; the short ones
 * fill in DataBindingUtil.getDefaultComponent() and call the deprecated ones.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.common.widget.refresh.RefreshLayout;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

/**
 * Binding for the activity_e_refund_record_list layout.
 */
public abstract class ActivityERefundRecordListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  /**
   * The included toolbar layout's binding object rather than a view.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final RecyclerView typeView;

  /**
   * Typed as a plain View, so nothing beyond View methods is reachable through this field.
   */
  @NonNull
  public final View viewTypeBg;

  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * Views come in already cast and are stored without checks; the order is fixed by this parameter
   * list, not by their slots in the layout.
   */
  protected ActivityERefundRecordListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, Button btnReset, LinearLayout llType,
      RecyclerView recyclerView, RefreshLayout refreshLayout, LayoutEToolbarBinding toolbar,
      RecyclerView typeView, View viewTypeBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.llType = llType;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.typeView = typeView;
    this.viewTypeBg = viewTypeBg;
  }

  /**
   * The Impl class stores the model, sets a dirty bit and requests a rebind; getToolbarModel
   * returns the last value stored, or null before the first call.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityERefundRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case attachToRoot has nothing to attach to and no parent layout
    // params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityERefundRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityERefundRecordListBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityERefundRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null and is passed to the new binding as given.
    return ViewDataBinding.<ActivityERefundRecordListBinding>inflateInternal(inflater, R.layout.activity_e_refund_record_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityERefundRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityERefundRecordListBinding>inflateInternal(inflater, R.layout.activity_e_refund_record_list, null, false, component);
  }

  @Deprecated
  public static ActivityERefundRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view coming from activity_e_refund_record_list.
    return (ActivityERefundRecordListBinding)bind(component, view, R.layout.activity_e_refund_record_list);
  }
}
