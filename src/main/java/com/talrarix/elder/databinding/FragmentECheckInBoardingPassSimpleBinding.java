/*
 * Declares the typed view fields and the single bindable boarding pass model for the simple
 * boarding pass layout. It also supplies static factories that inflate that layout or wrap an
 * existing view and return the binding. The view fields are set once by the constructor and never
 * change. Storing the model is left to a subclass, which writes it into mBoardingPassModel so that
 * getBoardingPassModel can return it.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.model.checkin.CheckInBPModel;
import com.talrarix.elder.R;

public abstract class FragmentECheckInBoardingPassSimpleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivVerifyCode;

  @NonNull
  public final View lineDashes;

  @NonNull
  public final TextLayout tlAircraftCabin;

  @NonNull
  public final TextLayout tlBoardingGate;

  @NonNull
  public final TextLayout tlBoardingNumber;

  @NonNull
  public final TextLayout tlBoardingTime;

  @NonNull
  public final TextLayout tlDepartArrivalAirport;

  @NonNull
  public final TextLayout tlFlightNumber;

  @NonNull
  public final TextLayout tlPassengerCard;

  @NonNull
  public final TextLayout tlSeatNumber;

  @NonNull
  public final TextLayout tlTicketRates;

  @NonNull
  public final TextLayout tlTraveller;

  @NonNull
  public final TextView tvArrivalCode;

  @NonNull
  public final TextView tvDepartCode;

  @NonNull
  public final TextView tvQrCode;

  /**
   * Holds the last model handed to the subclass setter; it stays null until one is set.
   */
  @Bindable
  protected CheckInBPModel mBoardingPassModel;

  /**
   * The subclass must pass the views in exactly this parameter order. Each field is assigned
   * directly, so two swapped arguments of the same type would bind a view under the wrong name
   * without any error.
   */
  protected FragmentECheckInBoardingPassSimpleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLogo, ImageView ivQrCode, ImageView ivVerifyCode,
      View lineDashes, TextLayout tlAircraftCabin, TextLayout tlBoardingGate,
      TextLayout tlBoardingNumber, TextLayout tlBoardingTime, TextLayout tlDepartArrivalAirport,
      TextLayout tlFlightNumber, TextLayout tlPassengerCard, TextLayout tlSeatNumber,
      TextLayout tlTicketRates, TextLayout tlTraveller, TextView tvArrivalCode,
      TextView tvDepartCode, TextView tvQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
    this.ivVerifyCode = ivVerifyCode;
    this.lineDashes = lineDashes;
    this.tlAircraftCabin = tlAircraftCabin;
    this.tlBoardingGate = tlBoardingGate;
    this.tlBoardingNumber = tlBoardingNumber;
    this.tlBoardingTime = tlBoardingTime;
    this.tlDepartArrivalAirport = tlDepartArrivalAirport;
    this.tlFlightNumber = tlFlightNumber;
    this.tlPassengerCard = tlPassengerCard;
    this.tlSeatNumber = tlSeatNumber;
    this.tlTicketRates = tlTicketRates;
    this.tlTraveller = tlTraveller;
    this.tvArrivalCode = tvArrivalCode;
    this.tvDepartCode = tvDepartCode;
    this.tvQrCode = tvQrCode;
  }

  public abstract void setBoardingPassModel(@Nullable CheckInBPModel boardingPassModel);

  @Nullable
  public CheckInBPModel getBoardingPassModel() {
    return mBoardingPassModel;
  }

  /**
   * Uses the library's default binding component. As with LayoutInflater, attachToRoot decides
   * whether the layout is added to root or root only supplies layout parameters.
   */
  @NonNull
  public static FragmentECheckInBoardingPassSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentECheckInBoardingPassSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentECheckInBoardingPassSimpleBinding>inflateInternal(inflater, R.layout.fragment_e_check_in_boarding_pass_simple, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentECheckInBoardingPassSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentECheckInBoardingPassSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentECheckInBoardingPassSimpleBinding>inflateInternal(inflater, R.layout.fragment_e_check_in_boarding_pass_simple, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the cast assumes the binding found for that
   * view is of this type.
   */
  public static FragmentECheckInBoardingPassSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentECheckInBoardingPassSimpleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentECheckInBoardingPassSimpleBinding)bind(component, view, R.layout.fragment_e_check_in_boarding_pass_simple);
  }
}
