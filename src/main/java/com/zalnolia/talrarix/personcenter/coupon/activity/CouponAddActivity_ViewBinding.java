/*
 * Binds the code input and confirm button of CouponAddActivity and routes button clicks to
 * target.onClick, wrapped in NBS click enter and exit calls. The button view is kept in
 * btnSaveView so unbind can remove the listener. unbind clears both fields, and a second call
 * throws IllegalStateException because target is already null.
 */
package com.zalnolia.talrarix.personcenter.coupon.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;

public class CouponAddActivity_ViewBinding implements Unbinder {
  private CouponAddActivity target;

  /**
   * Kept separately from target.btnSave because unbind nulls the target reference before removing
   * the click listener.
   */
  private View btnSaveView;

  @UiThread
  public CouponAddActivity_ViewBinding(final CouponAddActivity target, View source) {
    this.target = target;

    View view;
    target.ilCouponCode = Utils.findRequiredViewAsType(source, R.id.il_coupon_code, "field 'ilCouponCode'", TitleInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_confirm, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not run onClick,
    // and with it presenter.queryCoupon, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked,this);
        target.onClick();
		NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ilCouponCode = null;
    target.btnSave = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
