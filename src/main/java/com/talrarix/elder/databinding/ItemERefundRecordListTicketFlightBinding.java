/*
 * Declares the binding type for the item_e_refund_record_list_ticket_flight layout, exposing an
 * ImageView and two MarqueeTextViews and holding one bindable FlightModel. Callers set the model
 * through the abstract setFlightModel, which a subclass implements to store it and schedule a
 * rebind, and read it back through getFlightModel. The static inflate and bind methods add
 * DataBindingUtil.getDefaultComponent() where none is given. They forward to deprecated overloads
 * that pass this layout's id to the library.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.refund.RefundRecordListModel.FlightModel;

/**
 * Binding for the item_e_refund_record_list_ticket_flight layout.
 */
public abstract class ItemERefundRecordListTicketFlightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final MarqueeTextView tvArrival;

  @NonNull
  public final MarqueeTextView tvDeparture;

  /**
   * Stays null until setFlightModel stores a model; null is also accepted.
   */
  @Bindable
  protected FlightModel mFlightModel;

  /**
   * The three views arrive from the subclass's cast slots in this parameter order.
   */
  protected ItemERefundRecordListTicketFlightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, MarqueeTextView tvArrival,
      MarqueeTextView tvDeparture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvArrival = tvArrival;
    this.tvDeparture = tvDeparture;
  }

  /**
   * Implementations must also mark the model dirty and request a rebind, since nothing in this
   * class updates the views.
   */
  public abstract void setFlightModel(@Nullable FlightModel flightModel);

  @Nullable
  public FlightModel getFlightModel() {
    // Returns the stored reference as is, which may be null.
    return mFlightModel;
  }

  @NonNull
  public static ItemERefundRecordListTicketFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemERefundRecordListTicketFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemERefundRecordListTicketFlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemERefundRecordListTicketFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemERefundRecordListTicketFlightBinding>inflateInternal(inflater, R.layout.item_e_refund_record_list_ticket_flight, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemERefundRecordListTicketFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ItemERefundRecordListTicketFlightBinding>inflateInternal(inflater, R.layout.item_e_refund_record_list_ticket_flight, null, false, component);
  }

  @Deprecated
  public static ItemERefundRecordListTicketFlightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemERefundRecordListTicketFlightBinding)bind(component, view, R.layout.item_e_refund_record_list_ticket_flight);
  }
}
