/*
 * Binds the six @BindView fields of TravelDetailsServiceActivity. The constructor finds each view
 * under source by id, checks its type and assigns it, and unbind sets all six back to null. No
 * click listeners are attached, so unbind has nothing else to remove.
 */
package com.zalnolia.talrarix.travel.activity;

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
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class TravelDetailsServiceActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the binding as cleared, which is how unbind detects a repeated call.
   */
  private TravelDetailsServiceActivity target;

  @UiThread
  public TravelDetailsServiceActivity_ViewBinding(TravelDetailsServiceActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", RecyclerTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_flight_no = Utils.findRequiredViewAsType(source, R.id.tv_flight_no, "field 'tv_flight_no'", AirTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelDetailsServiceActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.tv_flight_no = null;
  }
}
