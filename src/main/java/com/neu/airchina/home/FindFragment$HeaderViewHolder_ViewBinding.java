/*
 * Fills FindFragment.HeaderViewHolder's three view fields from a source view and clears them again
 * on unbind. Each lookup goes through ButterKnife's findRequiredViewAsType, which throws if an id
 * is missing or its view has another class.
 */
package com.neu.airchina.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.neu.airchina.ui.autoviewpager.AutoBanner;
import com.zalnolia.talrarix.R;

public class FindFragment$HeaderViewHolder_ViewBinding<T extends FindFragment.HeaderViewHolder> implements Unbinder {
  /**
   * Held only until unbind; null marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public FindFragment$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.banner_find_viewpager = Utils.findRequiredViewAsType(source, R.id.banner_find_viewpager, "field 'banner_find_viewpager'", AutoBanner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator_view, "field 'indicator'", LinearLayout.class);
    target.view_pager_find = Utils.findRequiredViewAsType(source, R.id.view_pager_find, "field 'view_pager_find'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, so each binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner_find_viewpager = null;
    target.indicator = null;
    target.view_pager_find = null;

    this.target = null;
  }
}
