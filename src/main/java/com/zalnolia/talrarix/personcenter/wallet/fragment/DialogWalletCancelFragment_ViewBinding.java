/*
 * Connects DialogWalletCancelFragment to its inflated layout. The constructor looks up ll_view and
 * the two clickable views, then wires debounced listeners that forward to target.onClick between
 * the instrumentation enter and exit hooks. A click therefore passes through those hooks here and
 * again inside onClick. unbind reverses this once: it clears the field, detaches the listeners and
 * drops the references.
 */
package com.zalnolia.talrarix.personcenter.wallet.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogWalletCancelFragment_ViewBinding implements Unbinder {
  private DialogWalletCancelFragment target;

  /**
   * Kept only so unbind can detach its listener; closeView works the same way.
   */
  private View confirmView;

  private View closeView;

  @UiThread
  public DialogWalletCancelFragment_ViewBinding(final DialogWalletCancelFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails if the layout lacks this id, and the quoted text names the field in that
    // error.
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    closeView = view;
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
    DialogWalletCancelFragment target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_view = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
