/*
 * Binds the success activity's message TextView and details button. A debounced click on the
 * button calls target.onClick between NBS click-enter and click-exit calls. The constructor sets
 * the view fields on the target. unbind clears them and removes the listener, and a second call
 * throws IllegalStateException.
 */
package com.zalnolia.talrarix.personcenter.invoice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class InvoiceApplySuccessActivity_ViewBinding implements Unbinder {
  private InvoiceApplySuccessActivity target;

  /**
   * Kept so that unbind can remove the click listener after the target reference is gone.
   */
  private View detailsView;

  @UiThread
  public InvoiceApplySuccessActivity_ViewBinding(final InvoiceApplySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_details, "method 'onClick'");
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceApplySuccessActivity target = this.target;
    // A null target means unbind already ran, so repeat calls fail here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;

    detailsView.setOnClickListener(null);
    detailsView = null;
  }
}
