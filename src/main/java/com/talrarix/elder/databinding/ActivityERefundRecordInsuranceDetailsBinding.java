/*
 * Holds the views of the activity_e_refund_record_insurance_details layout as final fields set
 * once in the constructor, together with the ToolbarModel variable that a subclass writes through
 * setToolbarModel. The static inflate and bind methods all resolve to that layout id through
 * ViewDataBinding.inflateInternal or bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() into the deprecated ones that take it. What comes back is
 * the binding the library creates for the layout, cast to this type.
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

/**
 * Binding for the activity_e_refund_record_insurance_details layout.
 */
public abstract class ActivityERefundRecordInsuranceDetailsBinding extends ViewDataBinding {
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
   * The binding object of the included toolbar layout, not a view.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvInsuranceTotalFee;

  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * _localFieldCount tells the base class how many observed fields to track. The views arrive
   * already cast and are stored without checks, so callers must pass them in this parameter order.
   */
  protected ActivityERefundRecordInsuranceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentView, RecyclerView passengerView,
      EOrderStatusLayout statusLayout, RecyclerView statusView, RecyclerView ticketView,
      EOrderTimeLayout timeLayout, LayoutEToolbarBinding toolbar, TextView tvInsuranceTotalFee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.passengerView = passengerView;
    this.statusLayout = statusLayout;
    this.statusView = statusView;
    this.ticketView = ticketView;
    this.timeLayout = timeLayout;
    this.toolbar = toolbar;
    this.tvInsuranceTotalFee = tvInsuranceTotalFee;
  }

  /**
   * The Impl class stores the model, marks it dirty and schedules a rebind; getToolbarModel
   * returns whatever was last stored, or null before any call.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityERefundRecordInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root is added to root; root may be null, in which case no
    // parent layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityERefundRecordInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityERefundRecordInsuranceDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityERefundRecordInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; it is handed to the new binding as given.
    return ViewDataBinding.<ActivityERefundRecordInsuranceDetailsBinding>inflateInternal(inflater, R.layout.activity_e_refund_record_insurance_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityERefundRecordInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityERefundRecordInsuranceDetailsBinding>inflateInternal(inflater, R.layout.activity_e_refund_record_insurance_details, null, false, component);
  }

  @Deprecated
  public static ActivityERefundRecordInsuranceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from
    // activity_e_refund_record_insurance_details.
    return (ActivityERefundRecordInsuranceDetailsBinding)bind(component, view, R.layout.activity_e_refund_record_insurance_details);
  }
}
