/*
 * Binds TicketUSAddressActivity's toolbar views, the RecyclerView and the floating add button from
 * the given root, and routes button clicks to the no-argument onClick; unbind clears all of it.
 * Every lookup is required, so a missing id or a wrong view type throws during binding.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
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
import com.zalnolia.talrarix.common.widget.button.AirFloatingButton;

public class TicketUSAddressActivity_ViewBinding implements Unbinder {
  private TicketUSAddressActivity target;

  private View clickView;

  @UiThread
  public TicketUSAddressActivity_ViewBinding(final TicketUSAddressActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // The button is found as a plain View first because the same instance takes the click listener
    // and is kept in clickView.
    view = Utils.findRequiredView(source, R.id.fabAdd, "field 'fabAdd' and method 'onClick'");
    target.fabAdd = Utils.castView(view, R.id.fabAdd, "field 'fabAdd'", AirFloatingButton.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The activity's onClick takes no View, so the clicked view is passed only to the
        // instrumentation call.
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketUSAddressActivity target = this.target;
    // Guards against a second unbind: target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.recycler_view = null;
    target.fabAdd = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
