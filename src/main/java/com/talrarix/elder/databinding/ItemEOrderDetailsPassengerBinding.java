/*
 * Binds the passenger row layout of an order's details screen. It holds the row's views, already
 * looked up and typed, plus one bindable passenger model. The static inflate and bind methods
 * either inflate the layout or wrap an existing view of it, and both route through ViewDataBinding
 * helpers that build the concrete subclass. The model is pushed in through the abstract setter,
 * whose implementation marks the binding dirty and later copies model fields into the views. The
 * getter only returns the last value stored.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.base.model.order.TicketDetailsModel;
import com.talrarix.elder.R;

public abstract class ItemEOrderDetailsPassengerBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final RecyclerView ticketNumberView;

  @NonNull
  public final TextLayout tlIdCard;

  @NonNull
  public final TextLayout tlMwdIdCard;

  @NonNull
  public final TextView tvFold;

  @NonNull
  public final MarqueeTextView tvOnePriceTwoSeats;

  @NonNull
  public final TextView tvPassenger;

  @NonNull
  public final MarqueeTextView tvPassengerName;

  @NonNull
  public final MarqueeTextView tvPassengerType;

  @NonNull
  public final MarqueeTextView tvTicketNumberText;

  @NonNull
  public final MarqueeTextView tvTravelStatus;

  @NonNull
  public final View viewLine;

  /**
   * Last model handed to setPassengerModel, and null until one is set; the subclass reads it when
   * bindings run. It is marked bindable so changes can be announced under the passengerModel
   * binding id.
   */
  @Bindable
  protected TicketDetailsModel.PassengerModel mPassengerModel;

  /**
   * Receives views already resolved from the inflated layout; _localFieldCount is the number of
   * observable fields tracked, which the concrete subclass passes as zero.
   */
  protected ItemEOrderDetailsPassengerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier1, RecyclerView ticketNumberView, TextLayout tlIdCard,
      TextLayout tlMwdIdCard, TextView tvFold, MarqueeTextView tvOnePriceTwoSeats,
      TextView tvPassenger, MarqueeTextView tvPassengerName, MarqueeTextView tvPassengerType,
      MarqueeTextView tvTicketNumberText, MarqueeTextView tvTravelStatus, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier1 = barrier1;
    this.ticketNumberView = ticketNumberView;
    this.tlIdCard = tlIdCard;
    this.tlMwdIdCard = tlMwdIdCard;
    this.tvFold = tvFold;
    this.tvOnePriceTwoSeats = tvOnePriceTwoSeats;
    this.tvPassenger = tvPassenger;
    this.tvPassengerName = tvPassengerName;
    this.tvPassengerType = tvPassengerType;
    this.tvTicketNumberText = tvTicketNumberText;
    this.tvTravelStatus = tvTravelStatus;
    this.viewLine = viewLine;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating views at once; a
   * null model is accepted.
   */
  public abstract void setPassengerModel(@Nullable TicketDetailsModel.PassengerModel passengerModel);

  @Nullable
  public TicketDetailsModel.PassengerModel getPassengerModel() {
    return mPassengerModel;
  }

  /**
   * Inflates without a parent, using the app-wide default binding component.
   */
  @NonNull
  public static ItemEOrderDetailsPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given, its layout parameters apply to the inflated row; attachToRoot decides
   * whether the row is also added to it.
   */
  @NonNull
  public static ItemEOrderDetailsPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEOrderDetailsPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEOrderDetailsPassengerBinding>inflateInternal(inflater, R.layout.item_e_order_details_passenger, root, attachToRoot, component);
  }

  /**
   * Passes no parent and false, so the row is never attached and no parent-derived layout
   * parameters are applied.
   */
  @NonNull
  @Deprecated
  public static ItemEOrderDetailsPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEOrderDetailsPassengerBinding>inflateInternal(inflater, R.layout.item_e_order_details_passenger, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemEOrderDetailsPassengerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEOrderDetailsPassengerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base helper which binding class to build, and the general result is
    // cast back to this type.
    return (ItemEOrderDetailsPassengerBinding)bind(component, view, R.layout.item_e_order_details_passenger);
  }
}
