/*
 * Connects DialogCompensateTipFragment to its layout. The constructor assigns tv_tip on the target
 * and attaches a click listener to iv_close, btn_confirm and btn_cancel, each forwarding to
 * target.onClick. unbind may run only once: it clears tv_tip and detaches the three listeners.
 */
package com.zalnolia.talrarix.common.dialogfragment.compensate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogCompensateTipFragment_ViewBinding implements Unbinder {
  private DialogCompensateTipFragment target;

  /**
   * The three view fields are held only so unbind can detach their listeners.
   */
  private View closeView;

  private View confirmView;

  private View cancelView;

  @UiThread
  public DialogCompensateTipFragment_ViewBinding(final DialogCompensateTipFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if tv_tip is missing from source or is not a TextView.
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // The three buttons are click-only, so no target field is set for them.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    // Each listener is debounced, so quick repeat taps collapse into a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's onClick adds its own enter and exit calls inside this pair.
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    confirmView = view;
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
    DialogCompensateTipFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling tv_tip keeps the fragment from holding a view after unbinding.
    target.tv_tip = null;

    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
