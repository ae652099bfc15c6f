/*
 * Connects the views of an inflated boarding-pass layout to the fields of a CheckInBPFragment and
 * later clears them, following ButterKnife's Unbinder contract. The constructor must run once the
 * layout exists: it looks up each resource id in the source view and assigns the match to one
 * fragment field. unbind reverses this by setting each of those same fields to null. Between the
 * two calls the fragment can use its view fields directly. After unbind they read null, and a
 * second unbind throws.
 */
package com.zalnolia.talrarix.checkin.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.base.common.widget.AirButton;
import com.zalnolia.talrarix.R;

public class CheckInBPFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is held only until unbind, which sets it to null so the
   * binding no longer references the fragment and a repeated unbind can be detected.
   */
  private CheckInBPFragment target;

  /**
   * Must run on the main thread with the fragment's inflated root as source. Each
   * findRequiredViewAsType call looks up one id and casts the view to the given class. If an id is
   * missing or its view has another type, ButterKnife's Utils throws with a message built from the
   * quoted field description, so a layout that drops or retypes one of these views fails here
   * rather than at first use.
   */
  @UiThread
  public CheckInBPFragment_ViewBinding(CheckInBPFragment target, View source) {
    this.target = target;

    target.tvPassengerName = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tvPassengerName'", TextView.class);
    target.tvZhiyinCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_zhiyin_card_title, "field 'tvZhiyinCardTitle'", MarqueeTextView.class);
    target.tvZhiyinCard = Utils.findRequiredViewAsType(source, R.id.tv_zhiyin_card, "field 'tvZhiyinCard'", MarqueeTextView.class);
    target.tvDepTTitle = Utils.findRequiredViewAsType(source, R.id.tv_dep_t_title, "field 'tvDepTTitle'", MarqueeTextView.class);
    target.tvDepT = Utils.findRequiredViewAsType(source, R.id.tv_dep_t, "field 'tvDepT'", TextView.class);
    target.tvBoardingGateTitle = Utils.findRequiredViewAsType(source, R.id.tv_boarding_gate_title, "field 'tvBoardingGateTitle'", TextView.class);
    target.tvBoardingGate = Utils.findRequiredViewAsType(source, R.id.tv_boarding_gate, "field 'tvBoardingGate'", TextView.class);
    target.tvDepartureTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_departure_time_title, "field 'tvDepartureTimeTitle'", TextView.class);
    target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'tvDepartureTime'", TextView.class);
    target.tvSeatNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_seat_number_title, "field 'tvSeatNumberTitle'", TextView.class);
    target.tvSeatNumber = Utils.findRequiredViewAsType(source, R.id.tv_seat_number, "field 'tvSeatNumber'", TextView.class);
    target.tvRandomSeatHint = Utils.findRequiredViewAsType(source, R.id.tv_random_seat_hint, "field 'tvRandomSeatHint'", ImageView.class);
    target.tvTicketPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price_title, "field 'tvTicketPriceTitle'", MarqueeTextView.class);
    target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tvTicketPrice'", TextView.class);
    target.tvBoardingNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_boarding_number_title, "field 'tvBoardingNumberTitle'", MarqueeTextView.class);
    target.tvBoardingNumber = Utils.findRequiredViewAsType(source, R.id.tv_boarding_number, "field 'tvBoardingNumber'", TextView.class);
    target.tvBoardingTime = Utils.findRequiredViewAsType(source, R.id.tv_boarding_time, "field 'tvBoardingTime'", TextView.class);
    target.tvBoardingPassType = Utils.findRequiredViewAsType(source, R.id.tv_boarding_pass_type, "field 'tvBoardingPassType'", TextView.class);
    // boardingPassPromptView and promptView are two separate PromptView fields bound to different
    // ids, boarding_pass_prompt_view and prompt_view.
    target.boardingPassPromptView = Utils.findRequiredViewAsType(source, R.id.boarding_pass_prompt_view, "field 'boardingPassPromptView'", PromptView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.ivCityBg = Utils.findRequiredViewAsType(source, R.id.iv_city_bg, "field 'ivCityBg'", ImageView.class);
    target.ivCheckChapter = Utils.findRequiredViewAsType(source, R.id.iv_check_chapter, "field 'ivCheckChapter'", ImageView.class);
    target.tvAdcStatus = Utils.findRequiredViewAsType(source, R.id.tv_adc_status, "field 'tvAdcStatus'", TextView.class);
    target.tvSpread = Utils.findRequiredViewAsType(source, R.id.tv_spread, "field 'tvSpread'", TextView.class);
    target.promptView = Utils.findRequiredViewAsType(source, R.id.prompt_view, "field 'promptView'", PromptView.class);
    target.btnSavePicture = Utils.findRequiredViewAsType(source, R.id.btn_save_picture, "field 'btnSavePicture'", AirButton.class);
    target.btnBoardingUpgrade = Utils.findRequiredViewAsType(source, R.id.btn_boarding_upgrade, "field 'btnBoardingUpgrade'", AirButton.class);
    target.ivSaveWallet = Utils.findRequiredViewAsType(source, R.id.iv_save_wallet, "field 'ivSaveWallet'", ImageView.class);
    target.ivTalrarixLogo = Utils.findRequiredViewAsType(source, R.id.iv_talrarix_logo, "field 'ivTalrarixLogo'", ImageView.class);
    // This lookup alone has no cast, so viewBottomLine is bound as a plain View and any view type
    // under that id is accepted.
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    target.tvFlightDetails = Utils.findRequiredViewAsType(source, R.id.tv_flight_details, "field 'tvFlightDetails'", MarqueeTextView.class);
    target.tvCancelCheckin = Utils.findRequiredViewAsType(source, R.id.tv_cancel_checkin, "field 'tvCancelCheckin'", MarqueeTextView.class);
    target.tvSeatMap = Utils.findRequiredViewAsType(source, R.id.tv_seat_map, "field 'tvSeatMap'", MarqueeTextView.class);
    // The field clCheckinBoarding is bound to the id cl_bp, so the field name and the layout id do
    // not match when searching for either one.
    target.clCheckinBoarding = Utils.findRequiredViewAsType(source, R.id.cl_bp, "field 'clCheckinBoarding'", ConstraintLayout.class);
    target.tvCardLevel = Utils.findRequiredViewAsType(source, R.id.tv_card_level, "field 'tvCardLevel'", TextView.class);
    target.clBottomLayout = Utils.findRequiredViewAsType(source, R.id.cl_bottom_layout, "field 'clBottomLayout'", ConstraintLayout.class);
  }

  /**
   * Subclasses that override this must call it, as CallSuper requires. The member target is copied
   * to a local and cleared before the fields are nulled, so the binding drops its reference to the
   * fragment whatever happens afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    CheckInBPFragment target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 36 fields the constructor set, in the same order. A field added to the
    // constructor needs a matching line here, or the fragment keeps a reference to a view from a
    // layout that is gone.
    target.tvPassengerName = null;
    target.tvZhiyinCardTitle = null;
    target.tvZhiyinCard = null;
    target.tvDepTTitle = null;
    target.tvDepT = null;
    target.tvBoardingGateTitle = null;
    target.tvBoardingGate = null;
    target.tvDepartureTimeTitle = null;
    target.tvDepartureTime = null;
    target.tvSeatNumberTitle = null;
    target.tvSeatNumber = null;
    target.tvRandomSeatHint = null;
    target.tvTicketPriceTitle = null;
    target.tvTicketPrice = null;
    target.tvBoardingNumberTitle = null;
    target.tvBoardingNumber = null;
    target.tvBoardingTime = null;
    target.tvBoardingPassType = null;
    target.boardingPassPromptView = null;
    target.ivQrCode = null;
    target.ivCityBg = null;
    target.ivCheckChapter = null;
    target.tvAdcStatus = null;
    target.tvSpread = null;
    target.promptView = null;
    target.btnSavePicture = null;
    target.btnBoardingUpgrade = null;
    target.ivSaveWallet = null;
    target.ivTalrarixLogo = null;
    target.viewBottomLine = null;
    target.tvFlightDetails = null;
    target.tvCancelCheckin = null;
    target.tvSeatMap = null;
    target.clCheckinBoarding = null;
    target.tvCardLevel = null;
    target.clBottomLayout = null;
  }
}
