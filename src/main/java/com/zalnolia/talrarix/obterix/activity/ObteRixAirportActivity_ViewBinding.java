/*
 * Binds the airport screen's toolbar, title, back and right icons, list and refresh layout from a
 * root view into the activity's fields, and clears them again on unbind.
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
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;

public class ObteRixAirportActivity_ViewBinding implements Unbinder {
  private ObteRixAirportActivity target;

  /**
   * Every lookup is required: a missing id or a view of the wrong type fails at once, with an
   * error that names the field.
   */
  @UiThread
  public ObteRixAirportActivity_ViewBinding(ObteRixAirportActivity target,
      View source) {
    this.target = target;

    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    target.iv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
  }

  /**
   * Works once per binding. The target is nulled first, so a second call throws
   * IllegalStateException instead of clearing fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ObteRixAirportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.iv_toolbar_back = null;
    target.recycler_view = null;
    target.toolbar = null;
    target.easylayout = null;
    target.iv_toolbar_right = null;
  }
}
