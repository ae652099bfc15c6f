/*
 * Binds the eight views CarbonOffsetVoluntaryActivity reads, from the payment radio buttons to the
 * donate button, by looking each one up in a root view and writing it into the activity's fields;
 * unbind sets them back to null. The activity's listeners and text watcher use these fields, so
 * binding must happen before they are wired.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class CarbonOffsetVoluntaryActivity_ViewBinding implements Unbinder {
  private CarbonOffsetVoluntaryActivity target;

  @UiThread
  public CarbonOffsetVoluntaryActivity_ViewBinding(CarbonOffsetVoluntaryActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class fails here, and the quoted
    // field name appears in that failure.
    target.rbtnOnlinePayment = Utils.findRequiredViewAsType(source, R.id.rbtn_online_payment, "field 'rbtnOnlinePayment'", RadioButton.class);
    target.rbtnMileagePay = Utils.findRequiredViewAsType(source, R.id.rbtn_mileage_pay, "field 'rbtnMileagePay'", RadioButton.class);
    target.rgPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rg_payment_method, "field 'rgPaymentMethod'", RadioGroup.class);
    target.tvCustomDonationUnit = Utils.findRequiredViewAsType(source, R.id.tv_custom_donation_unit, "field 'tvCustomDonationUnit'", TextView.class);
    target.tvDonateDesc = Utils.findRequiredViewAsType(source, R.id.tv_donate_desc, "field 'tvDonateDesc'", TextView.class);
    target.etCustomDonation = Utils.findRequiredViewAsType(source, R.id.et_custom_donation, "field 'etCustomDonation'", EditText.class);
    target.tlOffsetCarbonEmissions = Utils.findRequiredViewAsType(source, R.id.tl_offset_carbon_emissions, "field 'tlOffsetCarbonEmissions'", TitleContentLayout.class);
    target.btnToDonate = Utils.findRequiredViewAsType(source, R.id.btn_to_donate, "field 'btnToDonate'", AirButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarbonOffsetVoluntaryActivity target = this.target;
    // Only the first call finds a target; later calls throw, so one binding cannot be released
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity once unbind starts.
    this.target = null;

    target.rbtnOnlinePayment = null;
    target.rbtnMileagePay = null;
    target.rgPaymentMethod = null;
    target.tvCustomDonationUnit = null;
    target.tvDonateDesc = null;
    target.etCustomDonation = null;
    target.tlOffsetCarbonEmissions = null;
    target.btnToDonate = null;
  }
}
