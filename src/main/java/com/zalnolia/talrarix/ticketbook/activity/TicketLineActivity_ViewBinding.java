/*
 * Binds the ticket-line activity's views from its inflated layout and wires five clickable views
 * to the activity's single onClick handler. The constructor looks up each required view by id,
 * writes eleven views into the activity's fields, and keeps private references to the five click
 * views. unbind reverses this: it nulls the activity fields, detaches every listener and drops the
 * activity reference. unbind is meant to run once per binding; a second call throws.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.airlinelib.view.TicketLineView;
import com.amap.api.maps.MapView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class TicketLineActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value is how unbind recognises that the bindings were already
   * cleared.
   */
  private TicketLineActivity target;

  /**
   * The same view stored in target.layout_bottom_book, kept here so unbind can still detach its
   * listener after the activity field is nulled.
   */
  private View bottomBookView;

  /**
   * This and the next three views have a click handler but no activity field, so these private
   * references are the only handles unbind can use to detach their listeners.
   */
  private View secondClickView;

  private View thirdClickView;

  private View fourthClickView;

  private View fifthClickView;

  @UiThread
  public TicketLineActivity_ViewBinding(final TicketLineActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout mismatch fails the whole binding here.
    target.toolbar = Utils.findRequiredViewAsType(source, 2131365179, "field 'toolbar'", Toolbar.class);
    target.tv_start_city_info = Utils.findRequiredViewAsType(source, 2131367433, "field 'tv_start_city_info'", TextView.class);
    target.mapview_ticket = Utils.findRequiredViewAsType(source, 2131364073, "field 'mapview_ticket'", MapView.class);
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // ConstraintLayout before assigning it.
    view = Utils.findRequiredView(source, 2131363673, "field 'layout_bottom_book' and method 'onClick'");
    target.layout_bottom_book = Utils.castView(view, 2131363673, "field 'layout_bottom_book'", ConstraintLayout.class);
    bottomBookView = view;
    // A debouncing listener ignores a repeat click that arrives before the current click has been
    // handled, which guards onClick against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The enter and exit calls bracket the handler so the click is reported as one action.
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        // All five views call the same onClick, so the activity must tell them apart by the
        // clicked view passed in.
        target.onClick(clicked);
NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.iv_city_pic = Utils.findRequiredViewAsType(source, 2131363308, "field 'iv_city_pic'", ImageView.class);
    target.tv_city_info = Utils.findRequiredViewAsType(source, 2131365745, "field 'tv_city_info'", TextView.class);
    target.tv_go_city_scenic = Utils.findRequiredViewAsType(source, 2131366309, "field 'tv_go_city_scenic'", TextView.class);
    target.tv_book_ticket = Utils.findRequiredViewAsType(source, 2131365469, "field 'tv_book_ticket'", TextView.class);
    target.view_line_custom = Utils.findRequiredViewAsType(source, 2131368096, "field 'view_line_custom'", TicketLineView.class);
    target.ll_tipinfo = Utils.findRequiredViewAsType(source, 2131364012, "field 'll_tipinfo'", LinearLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, 2131367548, "field 'tv_tip'", TextView.class);
    // The description mentions only the method because no activity field receives this view.
    view = Utils.findRequiredView(source, 2131363253, "method 'onClick'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, 2131363678, "method 'onClick'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, 2131363313, "method 'onClick'");
    fourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, 2131363506, "method 'onClick'");
    fifthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and then nulling the field makes any later call hit the null
    // check and throw.
    TicketLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_start_city_info = null;
    target.mapview_ticket = null;
    target.layout_bottom_book = null;
    target.iv_city_pic = null;
    target.tv_city_info = null;
    target.tv_go_city_scenic = null;
    target.tv_book_ticket = null;
    target.view_line_custom = null;
    target.ll_tipinfo = null;
    target.tv_tip = null;

    // Detaching each listener stops the views from keeping the anonymous listeners, which capture
    // the activity, alive after unbind.
    bottomBookView.setOnClickListener(null);
    bottomBookView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
    fourthClickView.setOnClickListener(null);
    fourthClickView = null;
    fifthClickView.setOnClickListener(null);
    fifthClickView = null;
  }
}
