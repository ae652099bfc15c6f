/*
 * Connects the detail activity's tabViewPager and contentViewPager fields to the views with
 * matching ids inside the source view, and sets both back to null on unbind.
 * findRequiredViewAsType throws if an id is missing or has another type.
 */
package com.zalnolia.talrarix.fhzy.member_equity.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class MemberEquityDetailActivity_ViewBinding implements Unbinder {
  private MemberEquityDetailActivity target;

  @UiThread
  public MemberEquityDetailActivity_ViewBinding(MemberEquityDetailActivity target, View source) {
    this.target = target;

    target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tab_view_pager, "field 'tabViewPager'", ViewPager.class);
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'contentViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberEquityDetailActivity target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabViewPager = null;
    target.contentViewPager = null;
  }
}
