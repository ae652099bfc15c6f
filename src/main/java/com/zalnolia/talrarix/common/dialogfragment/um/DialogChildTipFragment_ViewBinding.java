/*
 * Wires the tip dialog's cancel button, back button and close icon to its onClick, passing the
 * tapped view. No fields are bound, so unbind only clears the target and detaches the three
 * listeners.
 */
package com.zalnolia.talrarix.common.dialogfragment.um;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogChildTipFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the bindings as cleared.
   */
  private DialogChildTipFragment target;

  private View view2131363314;

  private View view2131362163;

  private View view2131368120;

  @UiThread
  public DialogChildTipFragment_ViewBinding(DialogChildTipFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view2131363314 = view;
    // Debouncing stops a double tap from running onClick twice; instrumentation hooks wrap each
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
    view2131362163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131368120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131363314.setOnClickListener(null);
    view2131363314 = null;
    view2131362163.setOnClickListener(null);
    view2131362163 = null;
    view2131368120.setOnClickListener(null);
    view2131368120 = null;
  }
}
