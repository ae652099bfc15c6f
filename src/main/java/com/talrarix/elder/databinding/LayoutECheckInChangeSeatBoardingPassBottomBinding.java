/*
 * Binds layout_e_check_in_change_seat_boarding_pass_bottom, whose LinearLayout root is also
 * exposed as llBottomSheetBoardingPass. bind checks the six required children in a fixed order and
 * stops at the first one missing, turning its id into a readable NullPointerException message.
 * inflate always routes through bind, so a binding exists only when every child was found.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;

public final class LayoutECheckInChangeSeatBoardingPassBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivAirlinesIcon;

  @NonNull
  public final ImageView ivBottomClose;

  @NonNull
  public final View lineDashes;

  @NonNull
  public final LinearLayout llBottomSheetBoardingPass;

  @NonNull
  public final LinearLayout llPassengerInfo;

  @NonNull
  public final TextLayout tlPassengerCard;

  /**
   * All eight references are final and non-null, and rootView and llBottomSheetBoardingPass
   * receive the same object.
   */
  private LayoutECheckInChangeSeatBoardingPassBottomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivAirlinesIcon,
      @NonNull ImageView ivBottomClose, @NonNull View lineDashes,
      @NonNull LinearLayout llBottomSheetBoardingPass, @NonNull LinearLayout llPassengerInfo,
      @NonNull TextLayout tlPassengerCard) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivAirlinesIcon = ivAirlinesIcon;
    this.ivBottomClose = ivBottomClose;
    this.lineDashes = lineDashes;
    this.llBottomSheetBoardingPass = llBottomSheetBoardingPass;
    this.llPassengerInfo = llPassengerInfo;
    this.tlPassengerCard = tlPassengerCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutECheckInChangeSeatBoardingPassBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutECheckInChangeSeatBoardingPassBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes layout params here; the addView below attaches the
    // view so that attaching happens only once.
    View root = inflater.inflate(R.layout.layout_e_check_in_change_seat_boarding_pass_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutECheckInChangeSeatBoardingPassBottomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_airlines_icon;
      ImageView ivAirlinesIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAirlinesIcon == null) {
        break missingId;
      }

      id = R.id.iv_bottom_close;
      ImageView ivBottomClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomClose == null) {
        break missingId;
      }

      // lineDashes is typed as plain View, so any view type with this id is accepted.
      id = R.id.line_dashes;
      View lineDashes = ViewBindings.findChildViewById(rootView, id);
      if (lineDashes == null) {
        break missingId;
      }

      // The root itself is the bottom-sheet container, so it needs no lookup; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llBottomSheetBoardingPass = (LinearLayout) rootView;

      id = R.id.ll_passenger_info;
      LinearLayout llPassengerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPassengerInfo == null) {
        break missingId;
      }

      id = R.id.tl_passenger_card;
      // The generic lookup result is cast to TextLayout on assignment, so a view of another class
      // under this id fails with ClassCastException.
      TextLayout tlPassengerCard = ViewBindings.findChildViewById(rootView, id);
      if (tlPassengerCard == null) {
        break missingId;
      }

      return new LayoutECheckInChangeSeatBoardingPassBottomBinding((LinearLayout) rootView,
          flContent, ivAirlinesIcon, ivBottomClose, lineDashes, llBottomSheetBoardingPass,
          llPassengerInfo, tlPassengerCard);
    }
    // For example, if iv_airlines_icon exists but iv_bottom_close does not, the block breaks with
    // id set to R.id.iv_bottom_close, and that view's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
