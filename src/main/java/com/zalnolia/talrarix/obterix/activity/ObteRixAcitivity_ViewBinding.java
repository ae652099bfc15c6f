/*
 * Connects an ObteRixAcitivity to its layout by looking up the flight dynamics view pager and
 * storing it in the activity's field. The view is required, so a layout without it fails at bind
 * time. The unbind method nulls the field and the target, and may run only once.
 */
package com.zalnolia.talrarix.obterix.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.viewpager.CustomViewPager;

public class ObteRixAcitivity_ViewBinding implements Unbinder {
  private ObteRixAcitivity target;

  @UiThread
  public ObteRixAcitivity_ViewBinding(ObteRixAcitivity target, View source) {
    this.target = target;

    target.flight_dyn_viewpager = Utils.findRequiredViewAsType(source, R.id.flight_dyn_viewpager, "field 'flight_dyn_viewpager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObteRixAcitivity target = this.target;
    // Calling unbind again after the bindings have been cleared throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flight_dyn_viewpager = null;
  }
}
