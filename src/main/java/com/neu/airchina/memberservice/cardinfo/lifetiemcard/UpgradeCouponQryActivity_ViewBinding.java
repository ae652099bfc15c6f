/*
 * Connects the coupon query screen to its layout. The constructor finds the coupon RecyclerView
 * and the order RadioGroup in source and stores them in the target's fields. It then gives the two
 * order radio buttons checked-change listeners that both forward the button and its new state to
 * target.checkBut. unbind reverses this by clearing the fields and removing both listeners.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class UpgradeCouponQryActivity_ViewBinding<T extends UpgradeCouponQryActivity> extends BaseButterknifeActivity_ViewBinding<T> {
  /**
   * Both button references are kept only so unbind can detach their listeners afterwards.
   */
  private View unfilledOrderView;
  private View allOrderView;

  @UiThread
  public UpgradeCouponQryActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.recycle_coupon = Utils.findRequiredViewAsType(source, R.id.recycle_coupon, "field 'recycle_coupon'", RecyclerView.class);
    target.rg_order_list = Utils.findRequiredViewAsType(source, R.id.rg_order_list, "field 'rg_order_list'", RadioGroup.class);
    View view;
    // findRequiredView raises an error naming 'checkBut' when the id is absent, and the cast below
    // assumes the view is a CompoundButton.
    view = Utils.findRequiredView(source, R.id.rb_unfilled_order, "method 'checkBut'");
    unfilledOrderView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checkBut(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_all_order, "method 'checkBut'");
    allOrderView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checkBut(buttonView, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), and the fields are cleared through
    // that local.
    T target = this.target;
    super.unbind();

    target.recycle_coupon = null;
    target.rg_order_list = null;

    ((CompoundButton) unfilledOrderView).setOnCheckedChangeListener(null);
    unfilledOrderView = null;
    ((CompoundButton) allOrderView).setOnCheckedChangeListener(null);
    allOrderView = null;
  }
}
