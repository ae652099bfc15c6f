package com.zalnolia.talrarix.common.dialogfragment;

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

/**
 * Fills MoreTripCalendarFragment's five view fields from its inflated layout: title text, back
 * icon, toolbar, tab indicator and pager. It attaches no listeners, so the fragment wires all
 * behaviour itself. unbind nulls these fields, and a second call throws.
 */
public class MoreTripCalendarFragment_ViewBinding implements Unbinder {
  private MoreTripCalendarFragment target;

  @UiThread
  public MoreTripCalendarFragment_ViewBinding(MoreTripCalendarFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has a different type, so the
    // fields are non-null once the constructor returns.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreTripCalendarFragment target = this.target;
    // target is nulled before the fields are cleared, so repeated unbinding is reported instead of
    // silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.magic_indicator = null;
    target.view_pager = null;
  }
}
