/*
 * Looks up the pager, toolbar and measuring text view of a HomeNoticeTipActivity in a source view
 * and stores them in its fields. findRequiredViewAsType throws if an id is absent or the view has
 * the wrong type. unbind clears the target, then nulls the three fields. No listeners are
 * attached, so there is nothing else to detach.
 */
package com.zalnolia.talrarix.unility.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class HomeNoticeTipActivity_ViewBinding implements Unbinder {
  private HomeNoticeTipActivity target;

  @UiThread
  public HomeNoticeTipActivity_ViewBinding(HomeNoticeTipActivity target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_measure = Utils.findRequiredViewAsType(source, R.id.tv_measure, "field 'tv_measure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNoticeTipActivity target = this.target;
    // target is nulled before the fields, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.toolbar = null;
    target.tv_measure = null;
  }
}
