/*
 * Fills the list activity's indicator, pager, RecyclerView and LinearLayout fields from its
 * layout. The constructor requires each view to exist with the right type. unbind clears the
 * fields once; a second call throws.
 */
package com.zalnolia.talrarix.personcenter.welnedor.activity;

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

public class WelneDorListActivity_ViewBinding implements Unbinder {
  private WelneDorListActivity target;

  @UiThread
  public WelneDorListActivity_ViewBinding(WelneDorListActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // This field is the layout's own RecyclerView; the per-tab lists come from createListView and
    // are not bound here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelneDorListActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of clearing fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.recyclerView = null;
    target.llType = null;
  }
}
