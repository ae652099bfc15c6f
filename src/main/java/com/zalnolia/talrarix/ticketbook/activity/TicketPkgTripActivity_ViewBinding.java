/*
 * Binds the package-trip activity's toolbar, list and confirm button to its fields and sends
 * confirm taps to the activity's onClick. The constructor resolves each view by id with a type
 * check, then hooks a debouncing listener wrapped in instrumentation calls onto the confirm
 * button. unbind nulls those fields, removes the listener and throws if called again.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class TicketPkgTripActivity_ViewBinding implements Unbinder {
  private TicketPkgTripActivity target;

  /**
   * Held so the listener can be removed even after target.btn_confirm is nulled.
   */
  private View btnConfirmView;

  @UiThread
  public TicketPkgTripActivity_ViewBinding(final TicketPkgTripActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    // The description mentions both the field and onClick so a missing id reports what depended on
    // it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    // Quick repeat taps are dropped, so one burst of taps triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketPkgTripActivity target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.recycle_view = null;
    target.btn_confirm = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
