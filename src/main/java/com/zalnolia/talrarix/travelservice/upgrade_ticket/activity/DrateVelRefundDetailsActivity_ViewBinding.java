/*
 * Connects DrateVelRefundDetailsActivity's three annotated view fields to views in the inflated
 * layout, and releases them again. The constructor assigns each field by id, and unbind sets them
 * to null. unbind works once per binding instance.
 */
package com.zalnolia.talrarix.travelservice.upgrade_ticket.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class DrateVelRefundDetailsActivity_ViewBinding implements Unbinder {
  private DrateVelRefundDetailsActivity target;

  @UiThread
  public DrateVelRefundDetailsActivity_ViewBinding(DrateVelRefundDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the source or the view is not of the requested
    // type, so layout ids and field types must agree.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_status_desc, "field 'tvOrderStatusDesc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrateVelRefundDetailsActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderStatus = null;
    target.tvOrderStatusDesc = null;
    target.recyclerView = null;
  }
}
