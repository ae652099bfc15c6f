/*
 * Connects InvoiceMultipleDetailsActivity's two view fields to the views with matching ids inside
 * a given root view, and clears them again on unbind. Each lookup is required and typed, so the
 * layout must contain both ids with views of the expected classes.
 */
package com.zalnolia.talrarix.personcenter.invoice.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class InvoiceMultipleDetailsActivity_ViewBinding implements Unbinder {
  private InvoiceMultipleDetailsActivity target;

  @UiThread
  public InvoiceMultipleDetailsActivity_ViewBinding(InvoiceMultipleDetailsActivity target,
      View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_amount, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_title_amount, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceMultipleDetailsActivity target = this.target;
    // unbind can run only once. The first call nulls target, so a repeat call throws instead of
    // writing to a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
