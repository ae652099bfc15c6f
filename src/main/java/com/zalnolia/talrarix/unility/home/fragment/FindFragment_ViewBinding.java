/*
 * Connects FindFragment's view fields to views found by id under the given root, and sends clicks
 * on the location row to onViewClick; unbind undoes both. Each lookup fails when the id is absent,
 * and typed lookups also check the cast to the field's class. The location row's view is kept so
 * its click listener can be removed on unbind.
 */
package com.zalnolia.talrarix.unility.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.autoviewpager.AutoBanner;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; set to null there so a second unbind can be detected.
   */
  private FindFragment target;

  /**
   * The location row view, kept only so unbind can clear its click listener.
   */
  private View view2131363931;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view is not of the requested class.
    target.banner_find = Utils.findRequiredViewAsType(source, R.id.banner_find, "field 'banner_find'", AutoBanner.class);
    target.recycler_view_find_activity = Utils.findRequiredViewAsType(source, R.id.recycler_view_find_activity, "field 'recycler_view_find_activity'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.clt_layout = Utils.findRequiredViewAsType(source, R.id.clt_layout, "field 'clt_layout'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", RecyclerTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_location_parent, "field 'll_location_parent' and method 'onViewClick'");
    target.ll_location_parent = view;
    view2131363931 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread posts its re-enable,
    // so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Instrumentation enter and exit calls surround the fragment callback.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.iv_location_icon = Utils.findRequiredView(source, R.id.iv_location_icon, "field 'iv_location_icon'");
    target.tv_location_country = Utils.findRequiredViewAsType(source, R.id.tv_location_country, "field 'tv_location_country'", AirTextView.class);
    target.iv_location_arrow = Utils.findRequiredView(source, R.id.iv_location_arrow, "field 'iv_location_arrow'");
    target.iv_snapshot = Utils.findRequiredViewAsType(source, R.id.iv_snapshot, "field 'iv_snapshot'", ShapeImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // Guards against a second unbind; target is cleared first, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null lets the views be collected and makes late callbacks see null,
    // which adjustCollapsingMinHeight checks for.
    target.banner_find = null;
    target.recycler_view_find_activity = null;
    target.toolbar = null;
    target.clt_layout = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.app_bar_layout = null;
    target.ll_location_parent = null;
    target.iv_location_icon = null;
    target.tv_location_country = null;
    target.iv_location_arrow = null;
    target.iv_snapshot = null;

    // The listener refers to the fragment, so it is removed before the view reference is dropped.
    view2131363931.setOnClickListener(null);
    view2131363931 = null;
  }
}
