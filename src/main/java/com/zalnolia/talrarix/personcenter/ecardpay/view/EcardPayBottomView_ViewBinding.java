/*
 * Wires an EcardPayBottomView to its views. The constructor finds the pay-info, see-detail and
 * confirm labels and stores them in the target's fields. It gives the see-detail and confirm
 * labels debouncing click listeners that call the target's onClick inside instrumentation enter
 * and exit calls. unbind clears those fields and detaches both listeners once; a second call
 * throws because target was already set to null.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class EcardPayBottomView_ViewBinding implements Unbinder {
  private EcardPayBottomView target;

  /**
   * Held so unbind can remove the see-detail listener; the next field does the same for the
   * confirm label.
   */
  private View view2131367308;

  private View view2131366863;

  @UiThread
  public EcardPayBottomView_ViewBinding(final EcardPayBottomView target, View source) {
    this.target = target;

    View view;
    // The pay-info label is only looked up and typed, with no click handling.
    target.tv_pay_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_detail, "field 'tv_see_detail' and method 'onClick'");
    target.tv_see_detail = Utils.castView(view, R.id.tv_see_detail, "field 'tv_see_detail'", TextView.class);
    view2131367308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // The target's onClick makes its own instrumentation enter and exit calls as well, so each
        // tap reports both pairs.
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_confirm, "field 'tv_pay_confirm' and method 'onClick'");
    target.tv_pay_confirm = Utils.castView(view, R.id.tv_pay_confirm, "field 'tv_pay_confirm'", TextView.class);
    view2131366863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EcardPayBottomView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pay_info = null;
    target.tv_see_detail = null;
    target.tv_pay_confirm = null;

    view2131367308.setOnClickListener(null);
    view2131367308 = null;
    view2131366863.setOnClickListener(null);
    view2131366863 = null;
  }
}
