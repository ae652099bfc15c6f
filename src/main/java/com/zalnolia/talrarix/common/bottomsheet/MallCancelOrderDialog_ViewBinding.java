/*
 * Connects MallCancelOrderDialog to the views under the given source view. The constructor fills
 * the recycler view, the reason text view and the confirm button, and sends confirm clicks through
 * a debounced listener to onViewClick. unbind clears those fields and removes the listener. Each
 * lookup throws if its id is missing or the view has another type.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class MallCancelOrderDialog_ViewBinding implements Unbinder {
  private MallCancelOrderDialog target;

  /**
   * Held here so that unbind can detach the listener after the dialog's button field is nulled.
   */
  private View doingView;

  @UiThread
  public MallCancelOrderDialog_ViewBinding(final MallCancelOrderDialog target, View source) {
    this.target = target;

    View view;
    target.recycler_view_mall_cancel_order = Utils.findRequiredViewAsType(source, R.id.recycler_view_mall_cancel_order, "field 'recycler_view_mall_cancel_order'", RecyclerView.class);
    target.et_mall_cancel_reason = Utils.findRequiredViewAsType(source, R.id.et_mall_cancel_reason, "field 'et_mall_cancel_reason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_doing, "field 'btn_doing' and method 'onViewClick'");
    target.btn_doing = Utils.castView(view, R.id.btn_doing, "field 'btn_doing'", Button.class);
    doingView = view;
    // The instrumentation enter and exit calls wrap the dialog's click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallCancelOrderDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_mall_cancel_order = null;
    target.et_mall_cancel_reason = null;
    target.btn_doing = null;

    doingView.setOnClickListener(null);
    doingView = null;
  }
}
