/*
 * Binds TicketInsureActivity's view fields by id from the inflated layout and routes taps on
 * tv_right to the activity's onClick. The click view is kept so unbind can detach its listener,
 * and unbind nulls every field it set.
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

public class TicketInsureActivity_ViewBinding implements Unbinder {
  private TicketInsureActivity target;

  /**
   * Kept only so unbind can clear the click listener it installed.
   */
  private View tvRightView;

  @UiThread
  public TicketInsureActivity_ViewBinding(final TicketInsureActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // The view is looked up once and reused both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not return the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.recycle_view_insure = Utils.findRequiredViewAsType(source, R.id.recycle_view_insure, "field 'recycle_view_insure'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketInsureActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.tv_right = null;
    target.recycle_view_insure = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
