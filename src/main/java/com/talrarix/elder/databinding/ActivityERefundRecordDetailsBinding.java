/*
 * Declares the view fields and bindable ToolbarModel for the activity_e_refund_record_details
 * layout, together with static inflate and bind entry points that return its binding. The fields
 * include three RecyclerViews, a status layout, a time layout, a content LinearLayout, a TextView
 * and the included toolbar binding. A subclass supplies them through the constructor and
 * implements setToolbarModel. Each overload without a component argument passes DataBindingUtil's
 * default component to the overload that takes one.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;
import com.talrarix.elder.common.layout.EOrderStatusLayout;
import com.talrarix.elder.common.layout.EOrderTimeLayout;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityERefundRecordDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RecyclerView passengerView;

  @NonNull
  public final EOrderStatusLayout statusLayout;

  @NonNull
  public final RecyclerView statusView;

  @NonNull
  public final RecyclerView ticketView;

  @NonNull
  public final EOrderTimeLayout timeLayout;

  /**
   * Binding of the included toolbar layout rather than a view; the toolbar model set here is meant
   * to reach it.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvServiceConditions;

  /**
   * Returned by getToolbarModel; it stays null until a subclass's setToolbarModel stores a value.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * A subclass passes views positionally from its bindings array, so this parameter order must not
   * change. _localFieldCount sizes the set of observed objects.
   */
  protected ActivityERefundRecordDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentView, RecyclerView passengerView,
      EOrderStatusLayout statusLayout, RecyclerView statusView, RecyclerView ticketView,
      EOrderTimeLayout timeLayout, LayoutEToolbarBinding toolbar, TextView tvServiceConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.passengerView = passengerView;
    this.statusLayout = statusLayout;
    this.statusView = statusView;
    this.ticketView = ticketView;
    this.timeLayout = timeLayout;
    this.toolbar = toolbar;
    this.tvServiceConditions = tvServiceConditions;
  }

  /**
   * An implementation stores the model and requests a rebind; views change only when bindings next
   * run.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityERefundRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload below, which inflates without a parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityERefundRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityERefundRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, adding the root view to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityERefundRecordDetailsBinding>inflateInternal(inflater, R.layout.activity_e_refund_record_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityERefundRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is left detached.
    return ViewDataBinding.<ActivityERefundRecordDetailsBinding>inflateInternal(inflater, R.layout.activity_e_refund_record_details, null, false, component);
  }

  public static ActivityERefundRecordDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityERefundRecordDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast assumes the view
    // came from activity_e_refund_record_details.
    return (ActivityERefundRecordDetailsBinding)bind(component, view, R.layout.activity_e_refund_record_details);
  }
}
