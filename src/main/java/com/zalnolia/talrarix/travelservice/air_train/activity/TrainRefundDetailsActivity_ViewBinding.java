/*
 * Connects the refund details activity's annotated view fields to the views of its inflated
 * layout, and later disconnects them. The constructor sets all ten fields by looking up their ids
 * in the source view, and unbind sets the same ten fields back to null. After unbind the activity
 * holds no references to those views. The constructor must run first, and unbind can succeed only
 * once for each binding instance.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.CopyContentLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderStatusLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.train.TrainSegmentLayout;

public class TrainRefundDetailsActivity_ViewBinding implements Unbinder {
  private TrainRefundDetailsActivity target;

  /**
   * A lookup fails at once if an id is missing from the layout or names a view of another type,
   * naming the quoted field in the message. So the activity never sees a null or mistyped view
   * after binding.
   */
  @UiThread
  public TrainRefundDetailsActivity_ViewBinding(TrainRefundDetailsActivity target, View source) {
    this.target = target;

    target.orderStatusLayout = Utils.findRequiredViewAsType(source, R.id.olTrainRefundStatus, "field 'orderStatusLayout'", OrderStatusLayout.class);
    target.trainSegmentLayout = Utils.findRequiredViewAsType(source, R.id.tslTrain, "field 'trainSegmentLayout'", TrainSegmentLayout.class);
    target.llServiceConditions = Utils.findRequiredViewAsType(source, R.id.tlServiceConditions, "field 'llServiceConditions'", TitleContentLayout.class);
    target.passengerView = Utils.findRequiredViewAsType(source, R.id.lvPassenger, "field 'passengerView'", RecyclerView.class);
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.cslContact, "field 'contactLayout'", ContactShowLayout.class);
    target.clOrderRefundNumber = Utils.findRequiredViewAsType(source, R.id.clOrderRefundNumber, "field 'clOrderRefundNumber'", CopyContentLayout.class);
    target.clOrderRegisterNumber = Utils.findRequiredViewAsType(source, R.id.clOrderRegisterNumber, "field 'clOrderRegisterNumber'", CopyContentLayout.class);
    target.clOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.clOrderCreateTime, "field 'clOrderCreateTime'", TitleContentLayout.class);
    target.clOrderRefundTicketTime = Utils.findRequiredViewAsType(source, R.id.clOrderRefundTicketTime, "field 'clOrderRefundTicketTime'", TitleContentLayout.class);
    target.clOrderRefundMethod = Utils.findRequiredViewAsType(source, R.id.clOrderRefundMethod, "field 'clOrderRefundMethod'", TitleContentLayout.class);
  }

  /**
   * Marked CallSuper so that any override still runs this clearing step. It clears exactly the
   * fields that the constructor set, in the same order.
   */
  @Override
  @CallSuper
  public void unbind() {
    TrainRefundDetailsActivity target = this.target;
    // Calling unbind a second time throws, because target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the fields are cleared, through the local copy
    // taken just above.
    this.target = null;

    target.orderStatusLayout = null;
    target.trainSegmentLayout = null;
    target.llServiceConditions = null;
    target.passengerView = null;
    target.contactLayout = null;
    target.clOrderRefundNumber = null;
    target.clOrderRegisterNumber = null;
    target.clOrderCreateTime = null;
    target.clOrderRefundTicketTime = null;
    target.clOrderRefundMethod = null;
  }
}
