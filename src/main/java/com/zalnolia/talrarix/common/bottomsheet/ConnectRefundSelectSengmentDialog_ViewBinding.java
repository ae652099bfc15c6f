/*
 * Connects a ConnectRefundSelectSengmentDialog to the views under a source view. It fills the
 * dialog's list and confirm button fields and forwards confirm clicks to onViewClick. unbind
 * clears both fields and the listener and can succeed only once.
 */
package com.zalnolia.talrarix.common.bottomsheet;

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

public class ConnectRefundSelectSengmentDialog_ViewBinding implements Unbinder {
  private ConnectRefundSelectSengmentDialog target;

  /**
   * The confirm button, held only so unbind can remove its listener.
   */
  private View view2131362218;

  @UiThread
  public ConnectRefundSelectSengmentDialog_ViewBinding(ConnectRefundSelectSengmentDialog target,
      View source) {
    this.target = target;

    View view;
    target.recycler_menu = Utils.findRequiredViewAsType(source, R.id.recycler_menu, "field 'recycler_menu'", RecyclerView.class);
    // Fails immediately with this description if the button is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_refund_select_person, "field 'btn_refund_select_person' and method 'onViewClick'");
    target.btn_refund_select_person = Utils.castView(view, R.id.btn_refund_select_person, "field 'btn_refund_select_person'", Button.class);
    view2131362218 = view;
    // Debounced, with instrumentation enter and exit calls around the dialog's handler.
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
    ConnectRefundSelectSengmentDialog target = this.target;
    // Prevents a second unbind from touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_menu = null;
    target.btn_refund_select_person = null;

    view2131362218.setOnClickListener(null);
    view2131362218 = null;
  }
}
