/*
 * Links EcardCouponFragment's layout to its fields and click handlers. The constructor stores the
 * required RecyclerView in the fragment and sends clicks on the close and instructions views to
 * the fragment's onClick. unbind reverses this and may be called only once.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class EcardCouponFragment_ViewBinding implements Unbinder {
  private EcardCouponFragment target;

  private View closeView;

  private View instructionsView;

  @UiThread
  public EcardCouponFragment_ViewBinding(final EcardCouponFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, so a
    // layout without this RecyclerView fails here rather than later.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    // DebouncingOnClickListener drops repeated taps that come in quick succession, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_instructions, "method 'onClick'");
    instructionsView = view;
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
    EcardCouponFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;

    // Listeners are removed before the references are cleared, so the views no longer point back
    // to the fragment after unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
    instructionsView.setOnClickListener(null);
    instructionsView = null;
  }
}
