/*
 * Declares the data-binding holder for item_e_check_in_choose_segment: nine view references plus
 * one bindable CheckInTravelListModel variable. The class is abstract. The setter is implemented
 * by ItemECheckInChooseSegmentBindingImpl, which turns the model into text on four of the views.
 * The inflate and bind factories take an optional component and pass it, together with this
 * layout's ID, to the data binding library, which creates the concrete object. The two-argument
 * overloads fill in DataBindingUtil's default component.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.checkin.CheckInTravelListModel;

public abstract class ItemECheckInChooseSegmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final LinearLayout llArrival;

  @NonNull
  public final LinearLayout llDeparture;

  @NonNull
  public final MarqueeTextView tvArrivalAirport;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final MarqueeTextView tvDepartureAirport;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final View viewLineBottom;

  /**
   * Written by the subclass setter and read when bindings execute. It is null until a model is
   * set, and the getter returns it as is.
   */
  @Bindable
  protected CheckInTravelListModel mCheckInTravelListModel;

  protected ItemECheckInChooseSegmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, ImageView ivSelector, LinearLayout llArrival,
      LinearLayout llDeparture, MarqueeTextView tvArrivalAirport, TextView tvArrivalTime,
      MarqueeTextView tvDepartureAirport, TextView tvDepartureTime, View viewLineBottom) {
    // The local field count passed up tells the base class how many observable fields it must
    // track. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivSelector = ivSelector;
    this.llArrival = llArrival;
    this.llDeparture = llDeparture;
    this.tvArrivalAirport = tvArrivalAirport;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDepartureAirport = tvDepartureAirport;
    this.tvDepartureTime = tvDepartureTime;
    this.viewLineBottom = viewLineBottom;
  }

  /**
   * Implementations store the model, mark the binding dirty and request a rebind. The views change
   * only when the bindings execute, not during the call.
   */
  public abstract void setCheckInTravelListModel(@Nullable CheckInTravelListModel checkInTravelListModel);

  @Nullable
  public CheckInTravelListModel getCheckInTravelListModel() {
    return mCheckInTravelListModel;
  }

  @NonNull
  public static ItemECheckInChooseSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and uses the default component, which may be null when the app
    // registers none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemECheckInChooseSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload below, with the default component filled in. The parent, if
    // given, supplies layout params, and attachToRoot decides whether the root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemECheckInChooseSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID tells the library which binding class to build for the inflated tree. The
    // result is typed as this abstract class.
    return ViewDataBinding.<ItemECheckInChooseSegmentBinding>inflateInternal(inflater, R.layout.item_e_check_in_choose_segment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemECheckInChooseSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is left detached with no parent-derived layout
    // params.
    return ViewDataBinding.<ItemECheckInChooseSegmentBinding>inflateInternal(inflater, R.layout.item_e_check_in_choose_segment, null, false, component);
  }

  public static ItemECheckInChooseSegmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemECheckInChooseSegmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is looked up by layout ID and returns the general binding type, hence the cast
    // to this class.
    return (ItemECheckInChooseSegmentBinding)bind(component, view, R.layout.item_e_check_in_choose_segment);
  }
}
