/*
 * Binds the calendar screen's toolbar, title, back icon and month list from a root view into the
 * activity's fields, and clears them again on unbind.
 */
package com.zalnolia.talrarix.obterix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;

public class ObteRixCalendarActivity_ViewBinding implements Unbinder {
  private ObteRixCalendarActivity target;

  /**
   * Each view is looked up as required, so a missing id or a wrong view type fails at once with
   * the field named.
   */
  @UiThread
  public ObteRixCalendarActivity_ViewBinding(ObteRixCalendarActivity target,
      View source) {
    this.target = target;

    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyler_view_calendar = Utils.findRequiredViewAsType(source, R.id.recyler_view_calendar, "field 'recyler_view_calendar'", RecyclerView.class);
  }

  /**
   * Single use: the target is cleared first, so a repeated call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ObteRixCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.recyler_view_calendar = null;
  }
}
