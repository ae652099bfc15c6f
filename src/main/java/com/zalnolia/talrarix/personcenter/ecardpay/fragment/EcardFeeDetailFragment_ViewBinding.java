/*
 * Links EcardFeeDetailFragment's layout to its fields and click handlers. The constructor looks up
 * the fee text view and the bottom pay bar as required views of fixed types, and sends clicks on
 * the close and confirm views to the fragment's onClick through debounced listeners. unbind clears
 * the fragment's fields and both listeners. It throws if it is called a second time.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.personcenter.ecardpay.view.EcardPayBottomView;

public class EcardFeeDetailFragment_ViewBinding implements Unbinder {
  private EcardFeeDetailFragment target;

  private View closeView;

  private View confirmView;

  @UiThread
  public EcardFeeDetailFragment_ViewBinding(final EcardFeeDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails right away if its id is missing from the layout or the view is not of the
    // expected class, so bindContent can use these fields without null checks.
    target.tv_fee_info = Utils.findRequiredViewAsType(source, R.id.tv_fee_info, "field 'tv_fee_info'", AirHtmlTextView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", EcardPayBottomView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    confirmView = view;
    // Both debounced listeners call the same onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EcardFeeDetailFragment target = this.target;
    // target is set to null here, so any later call takes this branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fee_info = null;
    target.layout_bottom = null;

    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
