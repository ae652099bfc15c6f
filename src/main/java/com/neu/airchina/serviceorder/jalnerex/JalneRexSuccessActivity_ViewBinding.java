/*
 * Binds the three view fields of JalneRexSuccessActivity from the inflated layout and clears them
 * on unbind, with the base binding handling its own fields first.
 */
package com.neu.airchina.serviceorder.jalnerex;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class JalneRexSuccessActivity_ViewBinding<T extends JalneRexSuccessActivity> extends BaseButterknifeActivity_ViewBinding<T> {
  @UiThread
  public JalneRexSuccessActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if a view id is missing from the layout or has a different
    // type, and the quoted field name is used in that error message.
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_upgrade_pay_success_notice = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_pay_success_notice, "field 'tv_upgrade_pay_success_notice'", TextView.class);
    target.btn_order_detail = Utils.findRequiredViewAsType(source, R.id.btn_order_detail, "field 'btn_order_detail'", Button.class);
  }

  @Override
  public void unbind() {
    // target is held in a local before super.unbind so the three fields below can still be reached
    // and nulled.
    T target = this.target;
    super.unbind();

    target.tv_order_num = null;
    target.tv_upgrade_pay_success_notice = null;
    target.btn_order_detail = null;
  }
}
