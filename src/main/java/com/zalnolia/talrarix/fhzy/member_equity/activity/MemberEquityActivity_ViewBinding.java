/*
 * Connects the activity's viewPager and recyclerView fields to the views with matching ids inside
 * the source view, and sets both fields back to null on unbind. findRequiredViewAsType throws when
 * an id is missing or has the wrong view type.
 */
package com.zalnolia.talrarix.fhzy.member_equity.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class MemberEquityActivity_ViewBinding implements Unbinder {
  private MemberEquityActivity target;

  @UiThread
  public MemberEquityActivity_ViewBinding(MemberEquityActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberEquityActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.recyclerView = null;
  }
}
