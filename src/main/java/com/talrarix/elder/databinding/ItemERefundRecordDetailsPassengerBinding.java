/*
 * Declares the typed bindings for the refund record passenger item: public fields for its views
 * and a bindable passenger model. The static inflate and bind factories fill in the default
 * binding component when none is given and return an instance of a concrete subclass, which
 * implements setPassengerModel and writes the model into the views.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.refund.RefundRecordDetailsModel.PassengerModel;

public abstract class ItemERefundRecordDetailsPassengerBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final TextLayout tlIdCard;

  @NonNull
  public final TextView tvPassenger;

  @NonNull
  public final MarqueeTextView tvPassengerName;

  @NonNull
  public final MarqueeTextView tvPassengerType;

  @NonNull
  public final TextView tvTicketNumber;

  @NonNull
  public final MarqueeTextView tvTicketNumberText;

  @Bindable
  protected PassengerModel mPassengerModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ItemERefundRecordDetailsPassengerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier1, TextLayout tlIdCard, TextView tvPassenger,
      MarqueeTextView tvPassengerName, MarqueeTextView tvPassengerType, TextView tvTicketNumber,
      MarqueeTextView tvTicketNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier1 = barrier1;
    this.tlIdCard = tlIdCard;
    this.tvPassenger = tvPassenger;
    this.tvPassengerName = tvPassengerName;
    this.tvPassengerType = tvPassengerType;
    this.tvTicketNumber = tvTicketNumber;
    this.tvTicketNumberText = tvTicketNumberText;
  }

  /**
   * Each concrete subclass must store the model, mark itself dirty and schedule a rebind.
   */
  public abstract void setPassengerModel(@Nullable PassengerModel passengerModel);

  @Nullable
  public PassengerModel getPassengerModel() {
    return mPassengerModel;
  }

  @NonNull
  public static ItemERefundRecordDetailsPassengerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemERefundRecordDetailsPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemERefundRecordDetailsPassengerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated standalone and its root is the
    // binding's root.
    return ViewDataBinding.<ItemERefundRecordDetailsPassengerBinding>inflateInternal(inflater, R.layout.item_e_refund_record_details_passenger, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemERefundRecordDetailsPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches to root only when attachToRoot is true, and returns the binding for
    // the layout id.
    return ViewDataBinding.<ItemERefundRecordDetailsPassengerBinding>inflateInternal(inflater, R.layout.item_e_refund_record_details_passenger, root, attachToRoot, component);
  }

  public static ItemERefundRecordDetailsPassengerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemERefundRecordDetailsPassengerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id from the view; the cast assumes the
    // view was inflated from this item layout.
    return (ItemERefundRecordDetailsPassengerBinding)bind(component, view, R.layout.item_e_refund_record_details_passenger);
  }
}
