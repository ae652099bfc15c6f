/*
 * Binds the views of an UpgradeConfirmDialog to its fields and wires its click and checked-change
 * callbacks, then releases them again in unbind. The constructor looks up each required view in
 * the source view and casts it to the field's type. For the submit button, the mileage and money
 * radio buttons and the coupon title tag, it also keeps the view in a private field so unbind can
 * replace that view's listener. Clicks pass through a debouncing listener and instrumentation
 * enter and exit calls before reaching onViewClick. Checked changes go straight to onViewChecked.
 * unbind works once; a second call throws.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.support.constraint.Group;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.tendcloud.dot.DotOnCheckedChangeListener;
import com.tendcloud.dot.DotOnclickListener;

public class UpgradeConfirmDialog_ViewBinding<T extends UpgradeConfirmDialog> implements Unbinder {
  /**
   * Dialog that receives the views. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can swap the listener. The same view is also stored in
   * target.tv_seat_chose_book_submit.
   */
  private View viewBookSubmit;

  private View viewMileage;

  private View viewMoney;

  private View viewCouponTitleTag;

  public UpgradeConfirmDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from source or the view has the wrong
    // type. The quoted text names the field in that failure message.
    target.tv_upgrade_fee = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_fee, "field 'tv_upgrade_fee'", TextView.class);
    target.coupon_count = Utils.findRequiredViewAsType(source, R.id.coupon_count, "field 'coupon_count'", TextView.class);
    target.tv_seat_chose_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_coupon_name, "field 'tv_seat_chose_coupon_name'", TextView.class);
    target.tv_seat_num = Utils.findRequiredViewAsType(source, R.id.tv_seat_num, "field 'tv_seat_num'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // Looked up untyped first because this view is both a field and a click source, which is why
    // the description names both.
    view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit' and method 'onViewClick'");
    target.tv_seat_chose_book_submit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
    viewBookSubmit = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler runs between the instrumentation enter and exit calls.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.radio_groop_special_service_pay = Utils.findRequiredViewAsType(source, R.id.radio_groop_special_service_pay, "field 'radio_groop_special_service_pay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rbtn_seat_chose_mileage, "field 'rbtn_seat_chose_mileage' and method 'onViewChecked'");
    target.rbtn_seat_chose_mileage = Utils.castView(view, R.id.rbtn_seat_chose_mileage, "field 'rbtn_seat_chose_mileage'", RadioButton.class);
    viewMileage = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewChecked(p0, p1);
      }
    });
    target.group_up_grade = Utils.findRequiredViewAsType(source, R.id.group_up_grade, "field 'group_up_grade'", Group.class);
    target.tv_mileage_less = Utils.findRequiredViewAsType(source, R.id.tv_mileage_less, "field 'tv_mileage_less'", TextView.class);
    target.tv_seat_chose_free = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_free, "field 'tv_seat_chose_free'", TextView.class);
    target.iv_select_coupon = Utils.findRequiredViewAsType(source, R.id.iv_select_coupon, "field 'iv_select_coupon'", ImageView.class);
    // The money button has no field on the target. viewMoney and its listener are the only
    // references kept here.
    view = Utils.findRequiredView(source, R.id.rbtn_seat_chose_money, "method 'onViewChecked'");
    viewMoney = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewChecked(p0, p1);
      }
    });
    // The coupon title tag shares onViewClick with the submit button. The handler can tell them
    // apart only by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_seat_chose_coupon_title_tag, "method 'onViewClick'");
    viewCouponTitleTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is read into a local and the field is nulled before any cleanup, so an exception
    // part way through still marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_upgrade_fee = null;
    target.coupon_count = null;
    target.tv_seat_chose_coupon_name = null;
    target.tv_seat_num = null;
    target.tv_tag = null;
    target.tv_price = null;
    target.tv_seat_chose_book_submit = null;
    target.radio_groop_special_service_pay = null;
    target.rbtn_seat_chose_mileage = null;
    target.group_up_grade = null;
    target.tv_mileage_less = null;
    target.tv_seat_chose_free = null;
    target.iv_select_coupon = null;

    // Listeners are replaced with the value getDotOnclickListener returns for null, not set to
    // null. Each saved view must be used here before its field is cleared.
    viewBookSubmit.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewBookSubmit = null;
    ((CompoundButton) viewMileage).setOnCheckedChangeListener(DotOnCheckedChangeListener.getOnCheckChangeListener(null));
    viewMileage = null;
    ((CompoundButton) viewMoney).setOnCheckedChangeListener(DotOnCheckedChangeListener.getOnCheckChangeListener(null));
    viewMoney = null;
    viewCouponTitleTag.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewCouponTitleTag = null;
  }
}
