/*
 * Assigns the activity's tab strip and pager from the inflated root view, and each lookup checks
 * both that the view exists and that it has the expected type. Neither view gets a listener, so no
 * views are kept here. unbind clears both fields and throws if it is called a second time.
 */
package com.zalnolia.talrarix.personcenter.order.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;

public class TicketOrderActivity_ViewBinding implements Unbinder {
  private TicketOrderActivity target;

  @UiThread
  public TicketOrderActivity_ViewBinding(TicketOrderActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", RecyclerTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketOrderActivity target = this.target;
    // A repeated unbind fails here because the target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
