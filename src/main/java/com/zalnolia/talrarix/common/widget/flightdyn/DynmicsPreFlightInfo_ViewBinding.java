/*
 * Connects a DynmicsPreFlightInfo to the four text views of its inflated layout, and unbind clears
 * them again; unbind may run only once.
 */
package com.zalnolia.talrarix.common.widget.flightdyn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class DynmicsPreFlightInfo_ViewBinding implements Unbinder {
  private DynmicsPreFlightInfo target;

  @UiThread
  public DynmicsPreFlightInfo_ViewBinding(DynmicsPreFlightInfo target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or that view is not a TextView.
    target.tv_start_state = Utils.findRequiredViewAsType(source, R.id.tv_start_state, "field 'tv_start_state'", TextView.class);
    target.tv_start_plan_time = Utils.findRequiredViewAsType(source, R.id.tv_start_plan_time, "field 'tv_start_plan_time'", TextView.class);
    target.tv_end_plan_time = Utils.findRequiredViewAsType(source, R.id.tv_end_plan_time, "field 'tv_end_plan_time'", TextView.class);
    target.tv_end_state = Utils.findRequiredViewAsType(source, R.id.tv_end_state, "field 'tv_end_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynmicsPreFlightInfo target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the target.
    target.tv_start_state = null;
    target.tv_start_plan_time = null;
    target.tv_end_plan_time = null;
    target.tv_end_state = null;
  }
}
