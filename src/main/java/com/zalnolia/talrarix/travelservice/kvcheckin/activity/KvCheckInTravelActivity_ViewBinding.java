/*
 * Binds KvCheckInTravelActivity's three extra views by id after the base binding has bound its
 * own. unbind clears those three fields first, then lets the base clear its own.
 */
package com.zalnolia.talrarix.travelservice.kvcheckin.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseSpecialServiceAcitivity_ViewBinding;

public class KvCheckInTravelActivity_ViewBinding extends BaseSpecialServiceAcitivity_ViewBinding {
  /**
   * Null after unbind; a second unbind sees null and throws.
   */
  private KvCheckInTravelActivity target5;

  @UiThread
  public KvCheckInTravelActivity_ViewBinding(KvCheckInTravelActivity target, View source) {
    super(target, source);

    this.target5 = target;

    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field in that error.
    target.iv_bg_top = Utils.findRequiredView(source, R.id.iv_bg_top, "field 'iv_bg_top'");
    target.coordinator_layout_refund = Utils.findRequiredView(source, R.id.coordinator_layout_refund, "field 'coordinator_layout_refund'");
    target.cl_parent_refund = Utils.findRequiredView(source, R.id.cl_parent_refund, "field 'cl_parent_refund'");
  }

  @Override
  public void unbind() {
    KvCheckInTravelActivity target = this.target5;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target5 = null;

    target.iv_bg_top = null;
    target.coordinator_layout_refund = null;
    target.cl_parent_refund = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
