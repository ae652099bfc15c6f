/*
 * Looks up nineteen child views of ChargeGuideDetailsLayout by id in a source view, checks each
 * one's type, and stores them in the layout's fields. unbind later sets those fields back to null.
 * The constructor must run before the layout reads any of these fields. unbind may run only once,
 * because a second call finds no target and throws.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class ChargeGuideDetailsLayout_ViewBinding implements Unbinder {
  /**
   * Holds the layout whose fields are filled. It is set to null by the first unbind, and the null
   * is how a repeated unbind is detected.
   */
  private ChargeGuideDetailsLayout target;

  @UiThread
  public ChargeGuideDetailsLayout_ViewBinding(ChargeGuideDetailsLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name only appears in that error message.
    target.tlPaidBootstrapFee = Utils.findRequiredViewAsType(source, R.id.tl_paid_bootstrap_fee, "field 'tlPaidBootstrapFee'", TitleContentLayout.class);
    target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.order_title_layout, "field 'orderTitleLayout'", OrderTitleLayout.class);
    target.tvServiceDate = Utils.findRequiredViewAsType(source, R.id.tv_service_date, "field 'tvServiceDate'", TextView.class);
    target.tvArrivalDesc = Utils.findRequiredViewAsType(source, R.id.tv_arrival_desc, "field 'tvArrivalDesc'", TextView.class);
    target.tvArrivalTime = Utils.findRequiredViewAsType(source, R.id.tv_arrival_time, "field 'tvArrivalTime'", TextView.class);
    target.tvArrivalAddress = Utils.findRequiredViewAsType(source, R.id.tv_arrival_address, "field 'tvArrivalAddress'", TextView.class);
    target.tvDepartureDesc = Utils.findRequiredViewAsType(source, R.id.tv_departure_desc, "field 'tvDepartureDesc'", TextView.class);
    target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'tvDepartureTime'", TextView.class);
    target.tvDepartureAddress = Utils.findRequiredViewAsType(source, R.id.tv_departure_address, "field 'tvDepartureAddress'", TextView.class);
    target.clServiceContact = Utils.findRequiredViewAsType(source, R.id.cl_service_contact, "field 'clServiceContact'", TitleContentLayout.class);
    // This row and clFlightNo must be PhoneShowLayout views in the layout, while the rows around
    // them are TitleContentLayout. A type mismatch makes the constructor throw.
    target.clServiceNo = Utils.findRequiredViewAsType(source, R.id.cl_service_no, "field 'clServiceNo'", PhoneShowLayout.class);
    target.clFlightContact = Utils.findRequiredViewAsType(source, R.id.cl_flight_contact, "field 'clFlightContact'", TitleContentLayout.class);
    target.clFlightNo = Utils.findRequiredViewAsType(source, R.id.cl_flight_no, "field 'clFlightNo'", PhoneShowLayout.class);
    target.clFlightServiceNumber = Utils.findRequiredViewAsType(source, R.id.cl_flight_service_number, "field 'clFlightServiceNumber'", TitleContentLayout.class);
    target.clFlightNote = Utils.findRequiredViewAsType(source, R.id.cl_flight_note, "field 'clFlightNote'", TitleContentLayout.class);
    // The QR code group has a container, an image and an image drawn over it. All three ids must
    // exist even when the group is not shown.
    target.llShowQrCode = Utils.findRequiredViewAsType(source, R.id.ll_show_qr_code, "field 'llShowQrCode'", LinearLayout.class);
    target.ivShowQrCode = Utils.findRequiredViewAsType(source, R.id.iv_show_qr_code, "field 'ivShowQrCode'", ImageView.class);
    target.ivShowQrCodeMask = Utils.findRequiredViewAsType(source, R.id.iv_show_qr_code_mask, "field 'ivShowQrCodeMask'", ImageView.class);
    target.ivInvalid = Utils.findRequiredViewAsType(source, R.id.iv_invalid, "field 'ivInvalid'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeGuideDetailsLayout target = this.target;
    // A second unbind on the same binding ends here with an exception instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding already counts as unbound while the
    // fields below are being nulled.
    this.target = null;

    // Nulling every field drops the layout's references to its child views. From here on, code in
    // the layout that reads these fields gets null.
    target.tlPaidBootstrapFee = null;
    target.orderTitleLayout = null;
    target.tvServiceDate = null;
    target.tvArrivalDesc = null;
    target.tvArrivalTime = null;
    target.tvArrivalAddress = null;
    target.tvDepartureDesc = null;
    target.tvDepartureTime = null;
    target.tvDepartureAddress = null;
    target.clServiceContact = null;
    target.clServiceNo = null;
    target.clFlightContact = null;
    target.clFlightNo = null;
    target.clFlightServiceNumber = null;
    target.clFlightNote = null;
    target.llShowQrCode = null;
    target.ivShowQrCode = null;
    target.ivShowQrCodeMask = null;
    target.ivInvalid = null;
  }
}
