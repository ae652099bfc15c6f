/*
 * Fills the detail activity's view fields from an inflated layout. The constructor looks up each
 * view by id and casts it to the field's type. A missing view or a wrong type stops binding with
 * an error that names the field. unbind sets each of those fields back to null and may run only
 * once per binding.
 */
package com.zalnolia.talrarix.personcenter.welnedor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class WelneDorEquityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already cleared.
   */
  private WelneDorEquityDetailActivity target;

  @UiThread
  public WelneDorEquityDetailActivity_ViewBinding(WelneDorEquityDetailActivity target,
      View source) {
    this.target = target;

    // The quoted string is used only in the error thrown when the id is absent or the view has
    // another type.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.iv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tab_view_pager, "field 'tabViewPager'", ViewPager.class);
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'contentViewPager'", ViewPager.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views, so a second unbind call sees null and throws
    // IllegalStateException.
    WelneDorEquityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.tv_right = null;
    target.iv_toolbar_back = null;
    target.iv_toolbar_right = null;
    target.toolbar = null;
    target.tabViewPager = null;
    target.contentViewPager = null;
    target.llContent = null;
  }
}
