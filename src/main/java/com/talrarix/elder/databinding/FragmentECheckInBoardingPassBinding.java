/*
 * Holds the view references and the bindable boarding-pass model for
 * R.layout.fragment_e_check_in_boarding_pass. A subclass must implement setBoardingPassModel. The
 * constructor stores each view given to it in a final field, once, after the ViewDataBinding super
 * constructor. The static inflate and bind methods either inflate this layout or attach to an
 * existing view, and the shorter overloads fill in DataBindingUtil's default component before
 * delegating to the deprecated ones.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.widget.AirButton;
import com.talrarix.base.model.checkin.CheckInBPModel;
import com.talrarix.elder.R;

public abstract class FragmentECheckInBoardingPassBinding extends ViewDataBinding {
  @NonNull
  public final AirButton btnCancelCheckIn;

  @NonNull
  public final AirButton btnSeatImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSaveWallet;

  @NonNull
  public final ImageView ivVerifyCode;

  /**
   * Typed only as View, so callers get just the base View methods without a cast.
   */
  @NonNull
  public final View lineDashes;

  @NonNull
  public final LinearLayout llLogoBottom;

  @NonNull
  public final LinearLayout llSaveBoardingPass;

  /**
   * The scrolling container. The views it encloses stay reachable through their own fields.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PromptView promptView;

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
  public final TextLayout tlDepartureDate;

  @NonNull
  public final TextLayout tlFlightNumber;

  @NonNull
  public final TextLayout tlPassengerCard;

  @NonNull
  public final TextLayout tlSeatNumber;

  @NonNull
  public final TextLayout tlTaxesFees;

  @NonNull
  public final TextLayout tlTicketRates;

  @NonNull
  public final TextView tvArrivalCode;

  @NonNull
  public final TextView tvDepartCode;

  @NonNull
  public final TextView tvQrCode;

  @NonNull
  public final TextView tvTraveller;

  /**
   * Protected and bindable. The subclass setter writes it, and getBoardingPassModel returns it, or
   * null until a model is set.
   */
  @Bindable
  protected CheckInBPModel mBoardingPassModel;

  /**
   * Each view argument is assigned to the field of the same name. The argument order must match
   * the order the subclass passes its looked-up views, because fields of the same type, such as
   * the TextLayouts, would be swapped silently.
   */
  protected FragmentECheckInBoardingPassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AirButton btnCancelCheckIn, AirButton btnSeatImage, CardView cardView,
      ImageView ivLogo, ImageView ivQrCode, ImageView ivSaveWallet, ImageView ivVerifyCode,
      View lineDashes, LinearLayout llLogoBottom, LinearLayout llSaveBoardingPass,
      NestedScrollView nestedScrollView, PromptView promptView, TextLayout tlAircraftCabin,
      TextLayout tlBoardingGate, TextLayout tlBoardingNumber, TextLayout tlBoardingTime,
      TextLayout tlDepartArrivalAirport, TextLayout tlDepartureDate, TextLayout tlFlightNumber,
      TextLayout tlPassengerCard, TextLayout tlSeatNumber, TextLayout tlTaxesFees,
      TextLayout tlTicketRates, TextView tvArrivalCode, TextView tvDepartCode, TextView tvQrCode,
      TextView tvTraveller) {
    // The super constructor has to run before any field is assigned, so the base binding is set up
    // with the root and the observed field count first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelCheckIn = btnCancelCheckIn;
    this.btnSeatImage = btnSeatImage;
    this.cardView = cardView;
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
    this.ivSaveWallet = ivSaveWallet;
    this.ivVerifyCode = ivVerifyCode;
    this.lineDashes = lineDashes;
    this.llLogoBottom = llLogoBottom;
    this.llSaveBoardingPass = llSaveBoardingPass;
    this.nestedScrollView = nestedScrollView;
    this.promptView = promptView;
    this.tlAircraftCabin = tlAircraftCabin;
    this.tlBoardingGate = tlBoardingGate;
    this.tlBoardingNumber = tlBoardingNumber;
    this.tlBoardingTime = tlBoardingTime;
    this.tlDepartArrivalAirport = tlDepartArrivalAirport;
    this.tlDepartureDate = tlDepartureDate;
    this.tlFlightNumber = tlFlightNumber;
    this.tlPassengerCard = tlPassengerCard;
    this.tlSeatNumber = tlSeatNumber;
    this.tlTaxesFees = tlTaxesFees;
    this.tlTicketRates = tlTicketRates;
    this.tvArrivalCode = tvArrivalCode;
    this.tvDepartCode = tvDepartCode;
    this.tvQrCode = tvQrCode;
    this.tvTraveller = tvTraveller;
  }

  /**
   * An abstract setter, so the subclass decides how a new model marks bindings dirty and is
   * applied to the views.
   */
  public abstract void setBoardingPassModel(@Nullable CheckInBPModel boardingPassModel);

  @Nullable
  public CheckInBPModel getBoardingPassModel() {
    return mBoardingPassModel;
  }

  @NonNull
  public static FragmentECheckInBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attachToRoot choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentECheckInBoardingPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentECheckInBoardingPassBinding bind(@NonNull View view) {
    // Wraps a view that already exists rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentECheckInBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id with the given parent and attach flag and returns
    // the binding typed to this class.
    return ViewDataBinding.<FragmentECheckInBoardingPassBinding>inflateInternal(inflater, R.layout.fragment_e_check_in_boarding_pass, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentECheckInBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, the same as the one-argument inflate, but with an explicit
    // component.
    return ViewDataBinding.<FragmentECheckInBoardingPassBinding>inflateInternal(inflater, R.layout.fragment_e_check_in_boarding_pass, null, false, component);
  }

  @Deprecated
  public static FragmentECheckInBoardingPassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid when the view comes from this layout, since the layout id is passed to
    // ViewDataBinding.bind.
    return (FragmentECheckInBoardingPassBinding)bind(component, view, R.layout.fragment_e_check_in_boarding_pass);
  }
}
