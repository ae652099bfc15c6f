/*
 * Abstract binding for the item_e_home_travel layout that exposes the travel card's views as
 * public final fields and holds one bindable HomeTravelModel. The subclass
 * ItemEHomeTravelBindingImpl fills these fields from its bindings array. It copies text, icons and
 * visibilities from the model into a subset of them whenever the model is set or everything is
 * invalidated. Callers get an instance through the static inflate or bind overloads, which all end
 * in ViewDataBinding.inflateInternal or bind with the layout id, and then call setTravelModel.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.travel.HomeTravelModel;
import com.talrarix.elder.speech.widget.SpeechView;

public abstract class ItemEHomeTravelBinding extends ViewDataBinding {
  /**
   * The Impl sets this button's start drawable, text and visibility from the model's check-in
   * icon, check-in text and check-in visibility.
   */
  @NonNull
  public final Button btnBoardingPass;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCityArrow;

  @NonNull
  public final LinearLayout llBaggage;

  @NonNull
  public final LinearLayout llBoardingGate;

  @NonNull
  public final LinearLayout llMeals;

  @NonNull
  public final LinearLayout llSeatNumber;

  @NonNull
  public final PromptView promptView;

  @NonNull
  public final SpeechView speechView;

  /**
   * In the Impl, the title shows the departure airport text and the body shows the arrival airport
   * text.
   */
  @NonNull
  public final TextLayout tlDepartArrivalAirport;

  /**
   * Both its visibility and its text come from the model's next-flight values.
   */
  @NonNull
  public final TextLayout tlNextFlight;

  /**
   * Receives the company icon as its start icon, the McFlightNumber value as its title and the
   * ticket number text as its body.
   */
  @NonNull
  public final TextLayout tlTicketNumber;

  @NonNull
  public final TextView tvArrivalCity;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvBaggage;

  @NonNull
  public final TextView tvBoardingGate;

  @NonNull
  public final TextView tvCheckInStatus;

  /**
   * The Impl's executeBindings writes to neither code-share view; only their references are kept.
   */
  @NonNull
  public final TextView tvCodeShare;

  @NonNull
  public final TextView tvCodeShareDesc;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvDepartureCity;

  @NonNull
  public final TextView tvFlightDistance;

  @NonNull
  public final TextView tvFlightDuration;

  @NonNull
  public final TextView tvLocalTime;

  @NonNull
  public final TextView tvMeals;

  @NonNull
  public final TextView tvSeatNumber;

  @NonNull
  public final TextView tvTravelDate;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewPoint;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewTop;

  /**
   * Holds the last model passed to setTravelModel, or null before any call; the Impl reads it on
   * the next executeBindings.
   */
  @Bindable
  protected HomeTravelModel mTravelModel;

  /**
   * Every view reference is assigned once, in parameter order; the Impl passes them from its
   * bindings array.
   */
  protected ItemEHomeTravelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBoardingPass, CardView cardView, ConstraintLayout clItem, ImageView ivArrow,
      ImageView ivCityArrow, LinearLayout llBaggage, LinearLayout llBoardingGate,
      LinearLayout llMeals, LinearLayout llSeatNumber, PromptView promptView,
      SpeechView speechView, TextLayout tlDepartArrivalAirport, TextLayout tlNextFlight,
      TextLayout tlTicketNumber, TextView tvArrivalCity, TextView tvArrivalTime, TextView tvBaggage,
      TextView tvBoardingGate, TextView tvCheckInStatus, TextView tvCodeShare,
      TextView tvCodeShareDesc, TextView tvDepartTime, TextView tvDepartureCity,
      TextView tvFlightDistance, TextView tvFlightDuration, TextView tvLocalTime, TextView tvMeals,
      TextView tvSeatNumber, TextView tvTravelDate, View viewBottom, View viewPoint,
      View viewShadow, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBoardingPass = btnBoardingPass;
    this.cardView = cardView;
    this.clItem = clItem;
    this.ivArrow = ivArrow;
    this.ivCityArrow = ivCityArrow;
    this.llBaggage = llBaggage;
    this.llBoardingGate = llBoardingGate;
    this.llMeals = llMeals;
    this.llSeatNumber = llSeatNumber;
    this.promptView = promptView;
    this.speechView = speechView;
    this.tlDepartArrivalAirport = tlDepartArrivalAirport;
    this.tlNextFlight = tlNextFlight;
    this.tlTicketNumber = tlTicketNumber;
    this.tvArrivalCity = tvArrivalCity;
    this.tvArrivalTime = tvArrivalTime;
    this.tvBaggage = tvBaggage;
    this.tvBoardingGate = tvBoardingGate;
    this.tvCheckInStatus = tvCheckInStatus;
    this.tvCodeShare = tvCodeShare;
    this.tvCodeShareDesc = tvCodeShareDesc;
    this.tvDepartTime = tvDepartTime;
    this.tvDepartureCity = tvDepartureCity;
    this.tvFlightDistance = tvFlightDistance;
    this.tvFlightDuration = tvFlightDuration;
    this.tvLocalTime = tvLocalTime;
    this.tvMeals = tvMeals;
    this.tvSeatNumber = tvSeatNumber;
    this.tvTravelDate = tvTravelDate;
    this.viewBottom = viewBottom;
    this.viewPoint = viewPoint;
    this.viewShadow = viewShadow;
    this.viewTop = viewTop;
  }

  /**
   * The Impl stores the model, marks it dirty, notifies listeners of the travelModel property and
   * schedules a rebind.
   */
  public abstract void setTravelModel(@Nullable HomeTravelModel travelModel);

  @Nullable
  public HomeTravelModel getTravelModel() {
    return mTravelModel;
  }

  @NonNull
  public static ItemEHomeTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEHomeTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingUtil component; with attachToRoot true, the view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEHomeTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEHomeTravelBinding>inflateInternal(inflater, R.layout.item_e_home_travel, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEHomeTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and attachToRoot false.
    return ViewDataBinding.<ItemEHomeTravelBinding>inflateInternal(inflater, R.layout.item_e_home_travel, null, false, component);
  }

  public static ItemEHomeTravelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEHomeTravelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view that was inflated from item_e_home_travel.
    return (ItemEHomeTravelBinding)bind(component, view, R.layout.item_e_home_travel);
  }
}
