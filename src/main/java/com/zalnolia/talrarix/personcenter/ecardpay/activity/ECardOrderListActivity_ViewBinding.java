/*
 * Fills the four annotated view fields of ECardOrderListActivity from a root view and clears them
 * on unbind. Each lookup fails if its id is absent or of another type, and the quoted field name
 * is used in that error. unbind may run only once.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class ECardOrderListActivity_ViewBinding implements Unbinder {
  private ECardOrderListActivity target;

  @UiThread
  public ECardOrderListActivity_ViewBinding(ECardOrderListActivity target, View source) {
    this.target = target;

    // The view id and the field name string go into the exception that is thrown when the view is
    // missing or has the wrong class.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ECardOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call throws instead of nulling the fields twice.
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.recyclerView = null;
    target.llType = null;
  }
}
