/*
 * Declares the typed handle for the travel history item layout. Public final fields expose each
 * view, and a protected bindable field holds the HomeTravelModel shown by the row. Static inflate
 * and bind methods create an instance for the layout resource item_e_travel_history. The short
 * overloads fill in the default binding component and pass on to the component-taking overloads,
 * which hand the layout id to the data binding base class. ItemETravelHistoryBindingImpl supplies
 * the model setter and the view updates.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.travel.HomeTravelModel;
import com.talrarix.elder.speech.widget.SpeechView;

public abstract class ItemETravelHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final SpeechView speechView;

  @NonNull
  public final TextLayout tlTicketNumber;

  @NonNull
  public final TextView tvArrivalAirport;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvCouponStatus;

  @NonNull
  public final TextView tvDepartAirport;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvDepartureDate;

  @NonNull
  public final TextView tvTravelMonth;

  /**
   * Current model for the row; only the setter in the subclass writes it, and it stays null until
   * that setter runs.
   */
  @Bindable
  protected HomeTravelModel mTravelHistoryModel;

  /**
   * Receives the views the subclass has already located and stores them unchanged;
   * _localFieldCount is the number of observable fields the base class watches, and the subclass
   * passes zero.
   */
  protected ItemETravelHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout clItem, SpeechView speechView,
      TextLayout tlTicketNumber, TextView tvArrivalAirport, TextView tvArrivalTime,
      TextView tvCouponStatus, TextView tvDepartAirport, TextView tvDepartTime,
      TextView tvDepartureDate, TextView tvTravelMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clItem = clItem;
    this.speechView = speechView;
    this.tlTicketNumber = tlTicketNumber;
    this.tvArrivalAirport = tvArrivalAirport;
    this.tvArrivalTime = tvArrivalTime;
    this.tvCouponStatus = tvCouponStatus;
    this.tvDepartAirport = tvDepartAirport;
    this.tvDepartTime = tvDepartTime;
    this.tvDepartureDate = tvDepartureDate;
    this.tvTravelMonth = tvTravelMonth;
  }

  /**
   * The subclass stores the model and schedules a rebind, so the views show its values on the next
   * binding pass.
   */
  public abstract void setTravelHistoryModel(@Nullable HomeTravelModel travelHistoryModel);

  @Nullable
  public HomeTravelModel getTravelHistoryModel() {
    return mTravelHistoryModel;
  }

  @NonNull
  public static ItemETravelHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent, so parent must then be
    // non-null; with false, parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemETravelHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemETravelHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates item_e_travel_history and returns its binding, typed through the generic call;
    // component is handed on to the binding for any component-supplied adapters.
    return ViewDataBinding.<ItemETravelHistoryBinding>inflateInternal(inflater, R.layout.item_e_travel_history, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemETravelHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemETravelHistoryBinding>inflateInternal(inflater, R.layout.item_e_travel_history, null, false, component);
  }

  public static ItemETravelHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemETravelHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_e_travel_history layout.
    return (ItemETravelHistoryBinding)bind(component, view, R.layout.item_e_travel_history);
  }
}
