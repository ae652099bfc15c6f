/*
 * Declares the typed binding for the refund-record passenger item layout. It holds four view
 * references, set once by the constructor, and one bindable passenger model whose setter a
 * subclass supplies. Every static inflate and bind entry point ends in the base class's
 * inflateInternal or bind with the same layout resource.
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

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.refund.RefundRecordDetailsModel;

public abstract class ItemERefundRecordInsuranceDetailsPassengerBinding extends ViewDataBinding {
  @NonNull
  public final TextLayout tlIdCard;

  @NonNull
  public final TextView tvPassenger;

  @NonNull
  public final TextView tvPassengerInsurance;

  @NonNull
  public final MarqueeTextView tvPassengerType;

  /**
   * Holds the last model given to setPassengerModel, and the getter returns it as stored. It may
   * be null, in which case the implementation writes null into the bound views on the next rebind.
   */
  @Bindable
  protected RefundRecordDetailsModel.PassengerModel mPassengerModel;

  /**
   * The view arguments come in alphabetical name order, and the subclass casts them from its slot
   * array. The subclass passes zero for _localFieldCount because it tracks no observable fields.
   */
  protected ItemERefundRecordInsuranceDetailsPassengerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextLayout tlIdCard, TextView tvPassenger, TextView tvPassengerInsurance,
      MarqueeTextView tvPassengerType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlIdCard = tlIdCard;
    this.tvPassenger = tvPassenger;
    this.tvPassengerInsurance = tvPassengerInsurance;
    this.tvPassengerType = tvPassengerType;
  }

  /**
   * The implementation stores the model and schedules a rebind instead of updating the views at
   * once.
   */
  public abstract void setPassengerModel(@Nullable RefundRecordDetailsModel.PassengerModel passengerModel);

  @Nullable
  public RefundRecordDetailsModel.PassengerModel getPassengerModel() {
    return mPassengerModel;
  }

  /**
   * Uses the default binding component held by DataBindingUtil. When attachToRoot is true, the
   * inflated view is added to root.
   */
  @NonNull
  public static ItemERefundRecordInsuranceDetailsPassengerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach the view, so the caller must add the returned root
   * itself.
   */
  @NonNull
  public static ItemERefundRecordInsuranceDetailsPassengerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemERefundRecordInsuranceDetailsPassengerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemERefundRecordInsuranceDetailsPassengerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemERefundRecordInsuranceDetailsPassengerBinding>inflateInternal(inflater, R.layout.item_e_refund_record_insurance_details_passenger, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemERefundRecordInsuranceDetailsPassengerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemERefundRecordInsuranceDetailsPassengerBinding>inflateInternal(inflater, R.layout.item_e_refund_record_insurance_details_passenger, null, false, component);
  }

  @Deprecated
  public static ItemERefundRecordInsuranceDetailsPassengerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the passenger item layout.
    return (ItemERefundRecordInsuranceDetailsPassengerBinding)bind(component, view, R.layout.item_e_refund_record_insurance_details_passenger);
  }
}
