/*
 * Connects the seven row fields of MileageIncreaseDetailsActivity to views inside an inflated
 * layout, and releases them later. The constructor looks up each id under source and writes the
 * result straight into the activity's package-visible fields. unbind clears those same fields
 * along with its own reference, and only its first call succeeds.
 */
package com.zalnolia.talrarix.fhzy.mileage_increase.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class MileageIncreaseDetailsActivity_ViewBinding implements Unbinder {
  private MileageIncreaseDetailsActivity target;

  @UiThread
  public MileageIncreaseDetailsActivity_ViewBinding(MileageIncreaseDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing under source or its view is not a
    // TitleContentLayout. The quoted field name only labels that failure, so it must stay in step
    // with any field rename.
    target.clMembershipCard = Utils.findRequiredViewAsType(source, R.id.cl_membership_card, "field 'clMembershipCard'", TitleContentLayout.class);
    target.clMemberName = Utils.findRequiredViewAsType(source, R.id.cl_member_name, "field 'clMemberName'", TitleContentLayout.class);
    target.clCoBrandedCardBank = Utils.findRequiredViewAsType(source, R.id.cl_cobranded_card_bank, "field 'clCoBrandedCardBank'", TitleContentLayout.class);
    target.clActivationTime = Utils.findRequiredViewAsType(source, R.id.cl_activation_time, "field 'clActivationTime'", TitleContentLayout.class);
    target.clStatus = Utils.findRequiredViewAsType(source, R.id.cl_status, "field 'clStatus'", TitleContentLayout.class);
    target.clClosingParty = Utils.findRequiredViewAsType(source, R.id.cl_closing_party, "field 'clClosingParty'", TitleContentLayout.class);
    target.clClosingTime = Utils.findRequiredViewAsType(source, R.id.cl_closing_time, "field 'clClosingTime'", TitleContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MileageIncreaseDetailsActivity target = this.target;
    // target is cleared before the fields, so a second call finds null and throws instead of
    // clearing twice. After the first call the activity holds none of the seven rows.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clMembershipCard = null;
    target.clMemberName = null;
    target.clCoBrandedCardBank = null;
    target.clActivationTime = null;
    target.clStatus = null;
    target.clClosingParty = null;
    target.clClosingTime = null;
  }
}
