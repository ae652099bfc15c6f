/*
 * Sets the six view fields of `DalmeRenActivity`, including the tab indicator, the pager and the
 * banner, from a root view, and `unbind` nulls them all. Every lookup is required and fails if its
 * ID is missing or is of the wrong type, so the layout must contain all six views.
 */
package com.zalnolia.talrarix.fhzy.member_vip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.autoviewpager.AutoBanner;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class DalmeRenActivity_ViewBinding implements Unbinder {
  private DalmeRenActivity target;

  @UiThread
  public DalmeRenActivity_ViewBinding(DalmeRenActivity target, View source) {
    this.target = target;

    // Each lookup checks both that the ID is present and that the view has the field's type; the
    // quoted field name identifies it in the error.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.viewpager_act = Utils.findRequiredViewAsType(source, R.id.viewpager_act, "field 'viewpager_act'", ViewPager.class);
    target.banner_auto = Utils.findRequiredViewAsType(source, R.id.banner_auto, "field 'banner_auto'", AutoBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DalmeRenActivity target = this.target;
    // A second `unbind` throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference first means the binding no longer holds the activity.
    this.target = null;

    // The fields are cleared in the same order they were bound.
    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.magic_indicator = null;
    target.viewpager_act = null;
    target.banner_auto = null;
  }
}
