/*
 * Connects a DialogYMDFragment to its layout: the constructor assigns the picker container and the
 * title to the fragment's fields. It gives the confirm, cancel and close views debounced click
 * listeners that all call the fragment's onClick(View), which tells them apart by id. The three
 * clicked views are kept here so that unbind, allowed only once, can remove their listeners after
 * nulling the fragment's fields. A missing or mistyped view throws during construction, with the
 * quoted description in the message.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DialogYMDFragment_ViewBinding implements Unbinder {
  private DialogYMDFragment target;

  /**
   * This field and the next two keep the confirm, cancel and close views for unbind; none of them
   * becomes a field on the fragment.
   */
  private View view2131365809;

  private View view2131365520;

  private View view2131368120;

  @UiThread
  public DialogYMDFragment_ViewBinding(final DialogYMDFragment target, View source) {
    this.target = target;

    View view;
    target.ll_timepicker = Utils.findRequiredViewAsType(source, R.id.ll_timepicker, "field 'll_timepicker'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // No typed lookup is needed here because the view only hosts a listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131365809 = view;
    // Debouncing drops a repeat tap that arrives before the debounce resets, so such a tap never
    // reaches onClick; the instrumentation pair wraps the forwarded call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
         target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();}

    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131365520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
         target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();}

    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    view2131368120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
         target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();}

    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogYMDFragment target = this.target;
    // target doubles as the bound/unbound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_timepicker = null;
    target.tv_title = null;

    // Removing the listeners releases the fragment reference that each one captured.
    view2131365809.setOnClickListener(null);
    view2131365809 = null;
    view2131365520.setOnClickListener(null);
    view2131365520 = null;
    view2131368120.setOnClickListener(null);
    view2131368120 = null;
  }
}
