/*
 * Connects MallListFragment's three view fields to views found in the inflated layout and clears
 * them again on unbind. The constructor fails if any of the three ids is missing or holds another
 * view type.
 */
package com.zalnolia.talrarix.personcenter.mall.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class MallListFragment_ViewBinding implements Unbinder {
  private MallListFragment target;

  @UiThread
  public MallListFragment_ViewBinding(MallListFragment target, View source) {
    this.target = target;

    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallListFragment target = this.target;
    // A second unbind throws, because the first call clears target before nulling the fragment's
    // view fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.easylayout = null;
    target.recycler_view = null;
    target.magic_indicator = null;
  }
}
