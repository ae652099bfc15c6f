/*
 * Fills the header holder's fields with views from its source layout and routes clicks on
 * tv_other_paytype to the holder's onClick. Every lookup is required, so a layout that lacks one
 * of these ids fails while binding rather than at first use. tv_other_paytype is found once as a
 * plain View, cast for its field and kept in viewOtherPaytype so unbind can remove its listener.
 * unbind nulls every bound field and that listener, and may run only once.
 */
package com.zalnolia.talrarix.pay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class PayGroupActivity$HeaderViewHoler_ViewBinding implements Unbinder {
  private PayGroupActivity.HeaderViewHoler target;

  private View viewOtherPaytype;

  @UiThread
  public PayGroupActivity$HeaderViewHoler_ViewBinding(final PayGroupActivity.HeaderViewHoler target,
      View source) {
    this.target = target;

    View view;
    target.tv_balance_info = Utils.findRequiredViewAsType(source, R.id.tv_balance_info, "field 'tv_balance_info'", TextView.class);
    target.tv_balance_money = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tv_balance_money'", TextView.class);
    target.iv_bank_icon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'iv_bank_icon'", ImageView.class);
    target.iv_balance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'iv_balance'", ImageView.class);
    target.tv_pay_bank = Utils.findRequiredViewAsType(source, R.id.tv_pay_bank, "field 'tv_pay_bank'", TextView.class);
    target.tv_other_money = Utils.findRequiredViewAsType(source, R.id.tv_other_money, "field 'tv_other_money'", TextView.class);
    // The description names both the field and the method, so a failed lookup or cast reports
    // every use of this id.
    view = Utils.findRequiredView(source, R.id.tv_other_paytype, "field 'tv_other_paytype' and method 'onClick'");
    target.tv_other_paytype = Utils.castView(view, R.id.tv_other_paytype, "field 'tv_other_paytype'", TextView.class);
    viewOtherPaytype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rl_group_payinfo = Utils.findRequiredViewAsType(source, R.id.rl_group_payinfo, "field 'rl_group_payinfo'", RelativeLayout.class);
    target.rl_change_paytype = Utils.findRequiredViewAsType(source, R.id.rl_change_paytype, "field 'rl_change_paytype'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be nulled after this.target is cleared, and a repeated call
    // throws before touching any of them.
    PayGroupActivity.HeaderViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_balance_info = null;
    target.tv_balance_money = null;
    target.iv_bank_icon = null;
    target.iv_balance = null;
    target.tv_pay_bank = null;
    target.tv_other_money = null;
    target.tv_other_paytype = null;
    target.rl_group_payinfo = null;
    target.rl_change_paytype = null;

    // The listener is removed through the kept reference because target.tv_other_paytype has
    // already been nulled above.
    viewOtherPaytype.setOnClickListener(null);
    viewOtherPaytype = null;
  }
}
