/*
 * Binds the footer holder's tv_other_paytype view to its onClick and later releases that binding.
 * The constructor finds the view in source, keeps it in viewOtherPaytype and installs a debouncing
 * listener that calls target.onClick between instrumentation enter and exit calls. unbind clears
 * the target, the listener and the kept view.
 */
package com.zalnolia.talrarix.pay.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class PayGroupActivity$FooterViewHoler_ViewBinding implements Unbinder {
  private PayGroupActivity.FooterViewHoler target;

  private View viewOtherPaytype;

  @UiThread
  public PayGroupActivity$FooterViewHoler_ViewBinding(final PayGroupActivity.FooterViewHoler target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_other_paytype, "method 'onClick'");
    viewOtherPaytype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewOtherPaytype.setOnClickListener(null);
    viewOtherPaytype = null;
  }
}
