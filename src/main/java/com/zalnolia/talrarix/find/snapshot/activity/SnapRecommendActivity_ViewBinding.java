/*
 * Fills SnapRecommendActivity's five bound view fields from the layout by id and type, failing on
 * a missing or wrongly typed view, and unbind nulls them again. No click listeners are set, so
 * fields are all that unbind has to clear.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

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
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class SnapRecommendActivity_ViewBinding implements Unbinder {
  private SnapRecommendActivity target;

  @UiThread
  public SnapRecommendActivity_ViewBinding(SnapRecommendActivity target, View source) {
    this.target = target;

    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnapRecommendActivity target = this.target;
    // A binding can be used only once: after the first unbind, target is null and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.magic_indicator = null;
    target.view_pager = null;
  }
}
