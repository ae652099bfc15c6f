/*
 * Connects PayGroupEcardView's sixteen view fields to the inflated layout and releases them again.
 * The constructor looks up each field's id in source and casts the view to the field's type.
 * ButterKnife's findRequiredViewAsType throws when a view is missing or has another type, and the
 * quoted field name is used in that error message.
 */
package com.zalnolia.talrarix.pay.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class PayGroupEcardView_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the binding as cleared.
   */
  private PayGroupEcardView target;

  /**
   * Assigns straight into the target's package-private fields, so this class must stay in the same
   * package as PayGroupEcardView. It touches views, hence UiThread.
   */
  @UiThread
  public PayGroupEcardView_ViewBinding(PayGroupEcardView target, View source) {
    this.target = target;

    target.iv_ecardpay = Utils.findRequiredViewAsType(source, R.id.iv_ecardpay, "field 'iv_ecardpay'", ImageView.class);
    target.tv_ecardpay_title = Utils.findRequiredViewAsType(source, R.id.tv_ecardpay_title, "field 'tv_ecardpay_title'", TextView.class);
    target.tv_wallet_ecardpay = Utils.findRequiredViewAsType(source, R.id.tv_wallet_ecardpay, "field 'tv_wallet_ecardpay'", TextView.class);
    target.rl_ecard_pay = Utils.findRequiredViewAsType(source, R.id.rl_ecard_pay, "field 'rl_ecard_pay'", RelativeLayout.class);
    target.tv_ecard_d = Utils.findRequiredViewAsType(source, R.id.tv_ecard_d, "field 'tv_ecard_d'", TextView.class);
    target.tv_ecard_d_money = Utils.findRequiredViewAsType(source, R.id.tv_ecard_d_money, "field 'tv_ecard_d_money'", TextView.class);
    target.iv_selected_d = Utils.findRequiredViewAsType(source, R.id.iv_selected_d, "field 'iv_selected_d'", ImageView.class);
    target.rl_ecard_d = Utils.findRequiredViewAsType(source, R.id.rl_ecard_d, "field 'rl_ecard_d'", RelativeLayout.class);
    target.tv_ecard_e = Utils.findRequiredViewAsType(source, R.id.tv_ecard_e, "field 'tv_ecard_e'", TextView.class);
    target.tv_ecard_e_money = Utils.findRequiredViewAsType(source, R.id.tv_ecard_e_money, "field 'tv_ecard_e_money'", TextView.class);
    target.tv_ecardpay_status = Utils.findRequiredViewAsType(source, R.id.tv_ecardpay_status, "field 'tv_ecardpay_status'", TextView.class);
    target.tv_money_less_e = Utils.findRequiredViewAsType(source, R.id.tv_money_less_e, "field 'tv_money_less_e'", TextView.class);
    target.tv_money_less_d = Utils.findRequiredViewAsType(source, R.id.tv_money_less_d, "field 'tv_money_less_d'", TextView.class);
    target.iv_selected_e = Utils.findRequiredViewAsType(source, R.id.iv_selected_e, "field 'iv_selected_e'", ImageView.class);
    target.rl_ecard_e = Utils.findRequiredViewAsType(source, R.id.rl_ecard_e, "field 'rl_ecard_e'", RelativeLayout.class);
    target.rl_ecard_pay_info = Utils.findRequiredViewAsType(source, R.id.rl_ecard_pay_info, "field 'rl_ecard_pay_info'", RelativeLayout.class);
  }

  /**
   * The target reference is nulled before the fields, so a second call fails the
   * IllegalStateException check instead of clearing twice. Afterwards every bound field on the
   * view is null, and any later use of them throws NullPointerException. An overriding subclass
   * must call super, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayGroupEcardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ecardpay = null;
    target.tv_ecardpay_title = null;
    target.tv_wallet_ecardpay = null;
    target.rl_ecard_pay = null;
    target.tv_ecard_d = null;
    target.tv_ecard_d_money = null;
    target.iv_selected_d = null;
    target.rl_ecard_d = null;
    target.tv_ecard_e = null;
    target.tv_ecard_e_money = null;
    target.tv_ecardpay_status = null;
    target.tv_money_less_e = null;
    target.tv_money_less_d = null;
    target.iv_selected_e = null;
    target.rl_ecard_e = null;
    target.rl_ecard_pay_info = null;
  }
}
