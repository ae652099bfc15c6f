/*
 * Looks up the four views that CarbonOffsetUSActivity needs inside a given root view and stores
 * them in that activity's fields, then clears those fields again on unbind. The constructor has to
 * run before the activity reads the fields, and unbind may run only once.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.travelservice.CarbonOffsetLayout;

public class CarbonOffsetUSActivity_ViewBinding implements Unbinder {
  private CarbonOffsetUSActivity target;

  @UiThread
  public CarbonOffsetUSActivity_ViewBinding(CarbonOffsetUSActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another class, and the quoted
    // text names the field in that failure.
    target.carbonOffsetLayout = Utils.findRequiredViewAsType(source, R.id.col_carbon_offset_layout, "field 'carbonOffsetLayout'", CarbonOffsetLayout.class);
    target.tvNameAmountActually = Utils.findRequiredViewAsType(source, R.id.tv_name_amount_actually, "field 'tvNameAmountActually'", TextView.class);
    target.tvAmountActually = Utils.findRequiredViewAsType(source, R.id.tv_amount_actually, "field 'tvAmountActually'", TextView.class);
    target.btnConfirmRefund = Utils.findRequiredViewAsType(source, R.id.btn_confirm_refund, "field 'btnConfirmRefund'", AirButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarbonOffsetUSActivity target = this.target;
    // Only the first unbind finds a target; a second call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carbonOffsetLayout = null;
    target.tvNameAmountActually = null;
    target.tvAmountActually = null;
    target.btnConfirmRefund = null;
  }
}
