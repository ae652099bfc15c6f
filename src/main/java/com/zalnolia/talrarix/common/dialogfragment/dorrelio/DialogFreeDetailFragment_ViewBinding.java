/*
 * Connects the three view fields and four click targets of DialogFreeDetailFragment to views found
 * in the dialog layout, sends every click to the fragment's onClick, and undoes both on unbind. A
 * missing or mistyped view throws in the constructor.
 */
package com.zalnolia.talrarix.common.dialogfragment.dorrelio;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogFreeDetailFragment_ViewBinding implements Unbinder {
  private DialogFreeDetailFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners; iv_close, v_dismiss and
   * tv_cancel are stored only here, not on the fragment.
   */
  private View payConfirmView;
  private View closeView;
  private View dismissView;
  private View cancelView;

  @UiThread
  public DialogFreeDetailFragment_ViewBinding(final DialogFreeDetailFragment target,
      View source) {
    this.target = target;

    target.ll_ticket_info = Utils.findRequiredViewAsType(source
        , R.id.ll_ticket_info, "field 'll_ticket_info'", LinearLayout.class);
    target.tv_pay_info = Utils.findRequiredViewAsType(source
        , R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
    View view;
    // tv_pay_confirm is looked up once and serves both as the fragment field and as a click
    // target, so the error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_pay_confirm, "field 'tv_pay_confirm' " +
        "and method 'onClick'");
    target.tv_pay_confirm = Utils.castView(view, R.id.tv_pay_confirm, "field 'tv_pay_confirm'",
        TextView.class);
    payConfirmView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
    // posts after a click, so two taps in quick succession reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_dismiss, "method 'onClick'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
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
    DialogFreeDetailFragment target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_ticket_info = null;
    target.tv_pay_info = null;
    target.tv_pay_confirm = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // fragment through the anonymous listeners.
    payConfirmView.setOnClickListener(null);
    payConfirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
