/*
 * Connects DialogCompensateFragment to its layout. The constructor assigns recycle_view and
 * btn_submit on the target. It attaches click listeners to btn_submit, iv_close and btn_cancel,
 * each forwarding to target.onClick. unbind, allowed once, nulls the two target fields and
 * detaches the three listeners.
 */
package com.zalnolia.talrarix.common.dialogfragment.compensate;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogCompensateFragment_ViewBinding implements Unbinder {
  private DialogCompensateFragment target;

  /**
   * Kept so unbind can remove the listener; only btn_submit is also exposed on the target.
   */
  private View submitView;

  private View closeView;

  private View cancelView;

  @UiThread
  public DialogCompensateFragment_ViewBinding(final DialogCompensateFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its type, throwing if it is missing or
    // is not a RecyclerView.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    // btn_submit is needed both as a field and as a click source, so it is found once and the same
    // view is used for both.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        // onClick in the fragment switches on the view id, so the same forwarding body works for
        // all three buttons.
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    DialogCompensateFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are cleared before the listeners so that the fragment keeps no references to
    // views after unbinding.
    target.recycle_view = null;
    target.btn_submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
