/*
 * Binds the tip pager, toolbar and measuring TextView into a TicketFlightTipActivity by id, and
 * nulls them on unbind. A missing or mistyped view fails at construction, and unbinding twice
 * throws.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class TicketFlightTipActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is what makes a second unbind throw.
   */
  private TicketFlightTipActivity target;

  @UiThread
  public TicketFlightTipActivity_ViewBinding(TicketFlightTipActivity target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_measure = Utils.findRequiredViewAsType(source, R.id.tv_measure, "field 'tv_measure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // No listeners were attached here, so only the three view fields are cleared.
    TicketFlightTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.toolbar = null;
    target.tv_measure = null;
  }
}
