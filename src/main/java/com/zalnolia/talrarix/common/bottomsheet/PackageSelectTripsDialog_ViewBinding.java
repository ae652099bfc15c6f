/*
 * Connects PackageSelectTripsDialog to its inflated views. The constructor stores the
 * RecyclerView, the submit button and the tips icon in the dialog's fields. It sends clicks on the
 * button and the icon to onViewClick, wrapped in NBSActionInstrumentation enter and exit calls.
 * unbind can run only once: it nulls all three fields and removes both listeners, and a second
 * call throws IllegalStateException.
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

public class PackageSelectTripsDialog_ViewBinding implements Unbinder {
  private PackageSelectTripsDialog target;

  /**
   * Kept, like viewTips, only so unbind can remove the click listener.
   */
  private View viewSubmit;

  private View viewTips;

  @UiThread
  public PackageSelectTripsDialog_ViewBinding(final PackageSelectTripsDialog target, View source) {
    this.target = target;

    View view;
    target.recycler_view_dialog_sheet = Utils.findRequiredViewAsType(source, R.id.recycler_view_dialog_sheet, "field 'recycler_view_dialog_sheet'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit' and method 'onViewClick'");
    // Cast to Button to match the field's declared type; the description string names the field if
    // the cast fails.
    target.bt_dialog_conn_travel_submit = Utils.castView(view, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit'", Button.class);
    viewSubmit = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dialog_sheet_checkin_tips, "field 'iv_dialog_sheet_checkin_tips' and method 'onViewClick'");
    // The field is declared as a plain View, so no cast is needed here.
    target.iv_dialog_sheet_checkin_tips = view;
    viewTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because the field is cleared before the dialog's views are nulled.
    PackageSelectTripsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_dialog_sheet = null;
    target.bt_dialog_conn_travel_submit = null;
    target.iv_dialog_sheet_checkin_tips = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewTips.setOnClickListener(null);
    viewTips = null;
  }
}
