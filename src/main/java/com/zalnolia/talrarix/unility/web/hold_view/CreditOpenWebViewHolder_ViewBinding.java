/*
 * Wires the credit holder's single button to its onClick through a debounced, instrumented
 * listener, and lets unbind detach it once. The holder declares no view fields, so the button is
 * looked up only to attach the listener.
 */
package com.zalnolia.talrarix.unility.web.hold_view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class CreditOpenWebViewHolder_ViewBinding implements Unbinder {
  private CreditOpenWebViewHolder target;

  private View btnDoingView;

  @UiThread
  public CreditOpenWebViewHolder_ViewBinding(CreditOpenWebViewHolder target, View source) {
    this.target = target;

    View view;
    // The description names the method, so a missing id fails with a message pointing to onClick.
    view = Utils.findRequiredView(source, R.id.btn_doing, "method 'onClick'");
    btnDoingView = view;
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
    CreditOpenWebViewHolder target = this.target;
    // target was nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnDoingView.setOnClickListener(null);
    btnDoingView = null;
  }
}
