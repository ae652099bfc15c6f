/*
 * Connects a DialogYMFragment to its layout: the constructor assigns the picker container to the
 * fragment's field and attaches debounced listeners to the confirm, cancel and close views, each
 * calling the fragment's onClick(View). The clicked views are kept in fields so that unbind, which
 * may run only once, can null the fragment's field and detach all three listeners. A missing or
 * mistyped view throws during construction, with the quoted description in the message.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DialogYMFragment_ViewBinding implements Unbinder {
  private DialogYMFragment target;

  /**
   * Together with the next two fields, holds a clicked view only for unbind.
   */
  private View view2131365809;

  private View view2131365520;

  private View view2131368120;

  @UiThread
  public DialogYMFragment_ViewBinding(final DialogYMFragment target, View source) {
    this.target = target;

    View view;
    target.ll_timepicker = Utils.findRequiredViewAsType(source, R.id.ll_timepicker, "field 'll_timepicker'", LinearLayout.class);
    // Looked up only as a plain View, since the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131365809 = view;
    // The listener wraps the forward to onClick in an instrumentation enter/exit pair, and onClick
    // adds its own pair inside.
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
    DialogYMFragment target = this.target;
    // A null target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_timepicker = null;

    // Detaching the listeners frees the fragment reference that each anonymous listener captured.
    view2131365809.setOnClickListener(null);
    view2131365809 = null;
    view2131365520.setOnClickListener(null);
    view2131365520 = null;
    view2131368120.setOnClickListener(null);
    view2131368120 = null;
  }
}
