/*
 * Connects the confirm activity's annotated view fields to the views of its inflated layout, and
 * later disconnects them. The constructor sets each field by looking up its id in the source view.
 * unbind nulls every field again, so the activity no longer holds references to those views. The
 * two must run in that order, and unbind can succeed only once per binding.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.PromptView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.train.TrainSegmentLayout;

public class TrainRefundConfirmActivity_ViewBinding implements Unbinder {
  private TrainRefundConfirmActivity target;

  /**
   * Each lookup fails at once if the id is missing from the layout or points to a view of another
   * type. The quoted field name is used in that failure message. The order of lookups has no
   * effect on the result.
   */
  @UiThread
  public TrainRefundConfirmActivity_ViewBinding(TrainRefundConfirmActivity target, View source) {
    this.target = target;

    target.passengerView = Utils.findRequiredViewAsType(source, R.id.lvPassenger, "field 'passengerView'", RecyclerView.class);
    target.tvNameAmountActually = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvNameAmountActually'", TextView.class);
    target.tvAmountActually = Utils.findRequiredViewAsType(source, R.id.tvTotalDiscounted, "field 'tvAmountActually'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvFeeDetails, "field 'tvDetails'", TextView.class);
    target.btnTransact = Utils.findRequiredViewAsType(source, R.id.btnTransact, "field 'btnTransact'", AirButton.class);
    target.trainSegmentLayout = Utils.findRequiredViewAsType(source, R.id.tslTrain, "field 'trainSegmentLayout'", TrainSegmentLayout.class);
    target.tvRefundReasonTitle = Utils.findRequiredViewAsType(source, R.id.tvRefundReasonTitle, "field 'tvRefundReasonTitle'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tvRefundReason, "field 'tvRefundReason'", TextView.class);
    target.promptView = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'promptView'", PromptView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.lvDetails, "field 'detailsView'", RecyclerView.class);
  }

  /**
   * Marked CallSuper so that any override still runs this clearing step. It nulls the same ten
   * fields that the constructor set.
   */
  @Override
  @CallSuper
  public void unbind() {
    TrainRefundConfirmActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing, so a
    // double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then uses the local copy to clear the activity's
    // fields.
    this.target = null;

    target.passengerView = null;
    target.tvNameAmountActually = null;
    target.tvAmountActually = null;
    target.tvDetails = null;
    target.btnTransact = null;
    target.trainSegmentLayout = null;
    target.tvRefundReasonTitle = null;
    target.tvRefundReason = null;
    target.promptView = null;
    target.detailsView = null;
  }
}
