/*
 * Binds the currency list screen's RecyclerView and toolbar views into a TicketCoinActivity by id,
 * and nulls them again on unbind. A missing or mistyped view fails at construction, and a second
 * unbind throws.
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
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class TicketCoinActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this is the only state that guards against a repeated unbind.
   */
  private TicketCoinActivity target;

  @UiThread
  public TicketCoinActivity_ViewBinding(TicketCoinActivity target, View source) {
    this.target = target;

    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketCoinActivity target = this.target;
    // No listeners were attached, so unbinding only clears the four view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;
    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
  }
}
