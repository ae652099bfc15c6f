/*
 * Binds the activity's toolbar, flight-info containers and circle-line text to its fields, and
 * routes clicks on the right toolbar icon to the activity's onClick. The constructor looks up each
 * required view in source and assigns it to the target. The clickable view is also kept in this
 * object so that unbind can detach its listener after the target's fields are cleared. unbind may
 * run only once per binding.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class TicketPnrDetailActivity_ViewBinding implements Unbinder {
  private TicketPnrDetailActivity target;

  /**
   * Kept here because unbind nulls the target's own reference before it removes the listener from
   * this view.
   */
  private View toolbarRightView;

  @UiThread
  public TicketPnrDetailActivity_ViewBinding(final TicketPnrDetailActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // The lookup and the cast are separate steps so that the uncast View can both receive the
    // listener and be stored in toolbarRightView.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    toolbarRightView = view;
    // The debouncing listener filters rapid repeat taps, so the activity's onClick runs once for a
    // burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The enter and exit calls bracket the activity's handler so the monitoring agent times
        // this click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.ll_flight_info = Utils.findRequiredViewAsType(source, R.id.ll_flight_info, "field 'll_flight_info'", LinearLayout.class);
    target.ll_back_flight_info = Utils.findRequiredViewAsType(source, R.id.ll_back_flight_info, "field 'll_back_flight_info'", LinearLayout.class);
    target.tv_circle_line = Utils.findRequiredViewAsType(source, R.id.tv_circle_line, "field 'tv_circle_line'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketPnrDetailActivity target = this.target;
    // target is read into a local and cleared first, so a second unbind finds null and throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_right = null;
    target.ll_flight_info = null;
    target.ll_back_flight_info = null;
    target.tv_circle_line = null;

    // The listener is removed last; the view itself is not a target field, so this is the only
    // place that releases it.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
