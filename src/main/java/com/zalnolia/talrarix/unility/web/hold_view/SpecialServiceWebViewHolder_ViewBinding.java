/*
 * Binds SpecialServiceWebViewHolder's button field and sends its clicks to onClick through a
 * debounced, instrumented listener. The same view is kept so unbind can detach the listener.
 * Unbind also nulls the holder's field and throws if called twice.
 */
package com.zalnolia.talrarix.unility.web.hold_view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class SpecialServiceWebViewHolder_ViewBinding implements Unbinder {
  private SpecialServiceWebViewHolder target;

  private View btnDoingView;

  @UiThread
  public SpecialServiceWebViewHolder_ViewBinding(SpecialServiceWebViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_doing, "field 'btn_doing' and method 'onClick'");
    // castView fails if the id names something other than a Button, which the holder's setText
    // call relies on.
    target.btn_doing = Utils.castView(view, R.id.btn_doing, "field 'btn_doing'", Button.class);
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
    SpecialServiceWebViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_doing = null;

    // Removing the listener drops the reference from the view back to the holder.
    btnDoingView.setOnClickListener(null);
    btnDoingView = null;
  }
}
