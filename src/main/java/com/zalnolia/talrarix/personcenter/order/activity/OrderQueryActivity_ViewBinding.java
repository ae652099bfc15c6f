/*
 * Binds the three input layouts and the query button into OrderQueryActivity. It attaches a click
 * listener that calls the activity's onClick between the instrumentation enter and exit hooks.
 * unbind clears those fields, detaches the listener and refuses to run twice.
 */
package com.zalnolia.talrarix.personcenter.order.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.OrderNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.SmsCodeLayout;

public class OrderQueryActivity_ViewBinding implements Unbinder {
  private OrderQueryActivity target;

  /**
   * Keeps the button view so unbind can remove its listener after target.btnQuery has been nulled.
   */
  private View view2131362205;

  @UiThread
  public OrderQueryActivity_ViewBinding(final OrderQueryActivity target, View source) {
    this.target = target;

    View view;
    target.ilOrderNumber = Utils.findRequiredViewAsType(source, R.id.il_order_number, "field 'ilOrderNumber'", OrderNumberLayout.class);
    target.ilPhoneNumber = Utils.findRequiredViewAsType(source, R.id.il_phone_number, "field 'ilPhoneNumber'", PhoneLayout.class);
    target.ilVerificationCode = Utils.findRequiredViewAsType(source, R.id.il_verification_code, "field 'ilVerificationCode'", SmsCodeLayout.class);
    // Looked up once and then cast, so the field and the listener share the same view.
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onClick'");
    target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", AirButton.class);
    view2131362205 = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap does not send two
    // queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderQueryActivity target = this.target;
    // Once target has been cleared, a repeated unbind throws instead of touching freed fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ilOrderNumber = null;
    target.ilPhoneNumber = null;
    target.ilVerificationCode = null;
    target.btnQuery = null;

    // Removing the listener drops the anonymous class's hold on the activity, which it captured as
    // the final target.
    view2131362205.setOnClickListener(null);
    view2131362205 = null;
  }
}
