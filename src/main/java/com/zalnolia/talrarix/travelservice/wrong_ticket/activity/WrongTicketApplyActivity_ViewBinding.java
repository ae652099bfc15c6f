/*
 * Finds the eight views of WrongTicketApplyActivity in the source view and assigns them to its
 * fields; unbind sets each one back to null. Each lookup fails if its id is absent, and each typed
 * lookup also fails if the view has another type. The quoted field name identifies which lookup
 * failed.
 */
package com.zalnolia.talrarix.travelservice.wrong_ticket.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ChineseLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class WrongTicketApplyActivity_ViewBinding implements Unbinder {
  private WrongTicketApplyActivity target;

  @UiThread
  public WrongTicketApplyActivity_ViewBinding(WrongTicketApplyActivity target, View source) {
    this.target = target;

    // findRequiredView is used without a type, because this field is a plain View and no cast is
    // needed.
    target.viewBgMask = Utils.findRequiredView(source, R.id.view_bg_wrong_ticket_apply_mask, "field 'viewBgMask'");
    target.ivCertificate = Utils.findRequiredViewAsType(source, R.id.iv_wrong_ticket_apply_certificate, "field 'ivCertificate'", ImageView.class);
    target.tvCertificateAdd = Utils.findRequiredViewAsType(source, R.id.tv_wrong_ticket_apply_certificate_add, "field 'tvCertificateAdd'", TextView.class);
    target.clTicketOriginalName = Utils.findRequiredViewAsType(source, R.id.layout_wrong_ticket_apply_original_name, "field 'clTicketOriginalName'", TitleContentLayout.class);
    target.ilFirstName = Utils.findRequiredViewAsType(source, R.id.input_wrong_ticket_apply_first_name, "field 'ilFirstName'", ChineseLayout.class);
    target.ilLastName = Utils.findRequiredViewAsType(source, R.id.input_wrong_ticket_apply_last_name, "field 'ilLastName'", ChineseLayout.class);
    target.clTicketInfo = Utils.findRequiredViewAsType(source, R.id.cl_wrong_ticket_info, "field 'clTicketInfo'", ConstraintLayout.class);
    // btnNext must be an AirButton, because the activity relies on that type for text, enabled
    // state and listeners.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_wrong_ticket_apply_next, "field 'btnNext'", AirButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTicketApplyActivity target = this.target;
    // unbind clears target before the fields, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are released, so the activity holds no view references after unbind.
    target.viewBgMask = null;
    target.ivCertificate = null;
    target.tvCertificateAdd = null;
    target.clTicketOriginalName = null;
    target.ilFirstName = null;
    target.ilLastName = null;
    target.clTicketInfo = null;
    target.btnNext = null;
  }
}
