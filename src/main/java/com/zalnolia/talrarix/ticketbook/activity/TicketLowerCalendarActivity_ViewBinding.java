/*
 * Binds the low-fare calendar activity's views: toolbar parts, three recycler lists, the date and
 * price labels, and a confirm button. The constructor assigns nine activity fields by required id
 * lookup and routes confirm clicks to the activity's onClick through a debounced listener. unbind
 * clears those fields and the listener, and throws if it runs a second time.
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

public class TicketLowerCalendarActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind relies on this.
   */
  private TicketLowerCalendarActivity target;

  /**
   * Separate from target.tv_confirm so the listener can still be removed after the activity field
   * is nulled.
   */
  private View confirmView;

  @UiThread
  public TicketLowerCalendarActivity_ViewBinding(final TicketLowerCalendarActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, before any listener is attached.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, 2131363599, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, 2131365179, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, 2131367590, "field 'tv_toolbar_title'", TextView.class);
    target.rv_top = Utils.findRequiredViewAsType(source, 2131364644, "field 'rv_top'", RecyclerView.class);
    target.rv_left = Utils.findRequiredViewAsType(source, 2131364628, "field 'rv_left'", RecyclerView.class);
    target.section_list = Utils.findRequiredViewAsType(source, 2131364684, "field 'section_list'", RecyclerView.class);
    target.tv_travel_date_week = Utils.findRequiredViewAsType(source, 2131367662, "field 'tv_travel_date_week'", TextView.class);
    target.tv_travel_price = Utils.findRequiredViewAsType(source, 2131367702, "field 'tv_travel_price'", TextView.class);
    // A single lookup feeds both the tv_confirm field and the click listener; castView checks the
    // TextView type.
    view = Utils.findRequiredView(source, 2131365809, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, 2131365809, "field 'tv_confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        // The enter and exit instrumentation calls bracket the activity's handler so the click is
        // reported as one action.
        target.onClick(clicked);
NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before clearing the fields makes a repeated unbind fail fast.
    TicketLowerCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.rv_top = null;
    target.rv_left = null;
    target.section_list = null;
    target.tv_travel_date_week = null;
    target.tv_travel_price = null;
    target.tv_confirm = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
