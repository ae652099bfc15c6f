/*
 * Abstract binding for one check-in history row, holding the row's views as public final fields
 * and the CheckInHistoryModel that fills them. Callers get an instance from inflate, which builds
 * R.layout.item_e_check_in_history, or from bind, which wraps a view already inflated from that
 * layout. A subclass implements setCheckInHistoryModel to move the model's texts into the views.
 * The recyclerView, ivArrow and tvMorePerson fields are handed to callers as plain views to drive
 * themselves.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.checkin.CheckInHistoryModel;

public abstract class ItemECheckInHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFlight;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextLayout tlDepartArrivalAirport;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvDepartureDate;

  @NonNull
  public final TextView tvFlightDuration;

  @NonNull
  public final TextView tvFlightInfo;

  @NonNull
  public final TextView tvLocalTime;

  @NonNull
  public final TextView tvMorePerson;

  @Bindable
  protected CheckInHistoryModel mCheckInHistoryModel;

  /**
   * Takes views the subclass has already looked up, so each field is non-null from construction
   * on; _localFieldCount is the number of observable fields the binding tracks.
   */
  protected ItemECheckInHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFlight, ImageView ivArrow, RecyclerView recyclerView,
      TextLayout tlDepartArrivalAirport, TextView tvArrivalTime, TextView tvDepartTime,
      TextView tvDepartureDate, TextView tvFlightDuration, TextView tvFlightInfo,
      TextView tvLocalTime, TextView tvMorePerson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFlight = clFlight;
    this.ivArrow = ivArrow;
    this.recyclerView = recyclerView;
    this.tlDepartArrivalAirport = tlDepartArrivalAirport;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDepartTime = tvDepartTime;
    this.tvDepartureDate = tvDepartureDate;
    this.tvFlightDuration = tvFlightDuration;
    this.tvFlightInfo = tvFlightInfo;
    this.tvLocalTime = tvLocalTime;
    this.tvMorePerson = tvMorePerson;
  }

  /**
   * The implementation decides how the model reaches the views; null is accepted.
   */
  public abstract void setCheckInHistoryModel(@Nullable CheckInHistoryModel checkInHistoryModel);

  @Nullable
  public CheckInHistoryModel getCheckInHistoryModel() {
    return mCheckInHistoryModel;
  }

  @NonNull
  public static ItemECheckInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, so a component set there applies to
    // rows made this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemECheckInHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemECheckInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the row gets no layout params from a
    // parent and the caller must add it to a container itself.
    return ViewDataBinding.<ItemECheckInHistoryBinding>inflateInternal(inflater, R.layout.item_e_check_in_history, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemECheckInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemECheckInHistoryBinding>inflateInternal(inflater, R.layout.item_e_check_in_history, root, attachToRoot, component);
  }

  public static ItemECheckInHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemECheckInHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_e_check_in_history; the cast relies on that layout mapping to
    // this binding type.
    return (ItemECheckInHistoryBinding)bind(component, view, R.layout.item_e_check_in_history);
  }
}
