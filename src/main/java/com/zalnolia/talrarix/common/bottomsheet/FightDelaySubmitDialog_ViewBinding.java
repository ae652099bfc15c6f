/*
 * Connects FightDelaySubmitDialog to the views under the given source view. The constructor finds
 * the recycler view and submit button, stores them in the dialog's fields and routes submit clicks
 * to onViewClick, and unbind reverses this. A lookup throws if a required id is missing or has the
 * wrong type, and the quoted field name appears in the message.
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

public class FightDelaySubmitDialog_ViewBinding implements Unbinder {
  private FightDelaySubmitDialog target;

  /**
   * Kept apart from the dialog's field so that unbind can still detach the listener after that
   * field is cleared.
   */
  private View submitView;

  @UiThread
  public FightDelaySubmitDialog_ViewBinding(final FightDelaySubmitDialog target, View source) {
    this.target = target;

    View view;
    target.recycler_view_dialog_sheet = Utils.findRequiredViewAsType(source, R.id.recycler_view_dialog_sheet, "field 'recycler_view_dialog_sheet'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit' and method 'onViewClick'");
    target.bt_dialog_conn_travel_submit = Utils.castView(view, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit'", Button.class);
    submitView = view;
    // Clicks go through a debouncing listener, and the instrumentation enter and exit calls
    // bracket the dialog's handler.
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
    FightDelaySubmitDialog target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_dialog_sheet = null;
    target.bt_dialog_conn_travel_submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
