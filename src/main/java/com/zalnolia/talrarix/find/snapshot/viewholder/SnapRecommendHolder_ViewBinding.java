/*
 * Connects a SnapRecommendHolder to its layout by looking up the banner view and storing it in the
 * holder's banner_snap field. The view is required, so binding fails if the layout has no
 * banner_snap. The unbind method clears the field and may run only once.
 */
package com.zalnolia.talrarix.find.snapshot.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.autoviewpager.AutoBanner;

public class SnapRecommendHolder_ViewBinding implements Unbinder {
  private SnapRecommendHolder target;

  @UiThread
  public SnapRecommendHolder_ViewBinding(SnapRecommendHolder target, View source) {
    this.target = target;

    target.banner_snap = Utils.findRequiredViewAsType(source, R.id.banner_snap, "field 'banner_snap'", AutoBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnapRecommendHolder target = this.target;
    // Calling unbind a second time throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_snap = null;
  }
}
