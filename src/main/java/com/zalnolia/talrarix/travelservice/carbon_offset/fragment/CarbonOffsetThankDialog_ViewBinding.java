/*
 * Wires the dialog's views: the constructor takes tvContent and the confirm button from the
 * inflated source and forwards confirm clicks to the dialog's onClick, and unbind undoes both.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class CarbonOffsetThankDialog_ViewBinding implements Unbinder {
  private CarbonOffsetThankDialog target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View confirmView;

  @UiThread
  public CarbonOffsetThankDialog_ViewBinding(CarbonOffsetThankDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // Throws if the layout lacks either id, and the description names the field or method in the
    // error message.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
    confirmView = view;
    // The debouncing listener ignores rapid repeated clicks; together with the dialog's own
    // instrumentation calls, each click is bracketed twice.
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
    CarbonOffsetThankDialog target = this.target;
    // A null target marks the bindings as cleared, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
