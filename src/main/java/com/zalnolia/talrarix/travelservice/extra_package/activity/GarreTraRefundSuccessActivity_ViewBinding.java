/*
 * Looks up the views of GarreTraRefundSuccessActivity inside a root view, stores them in the
 * activity's fields, and routes clicks on tv_right and the detail row to the activity's onClick.
 * Each lookup uses Utils.findRequired..., which throws when an id is missing or a view has the
 * wrong type, so the layout must contain every id used here. unbind undoes the work by clearing
 * the fields and detaching both listeners, and it may run only once.
 */
package com.zalnolia.talrarix.travelservice.extra_package.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class GarreTraRefundSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and unbind uses the null value to detect a second call.
   */
  private GarreTraRefundSuccessActivity target;

  /**
   * Kept only so unbind can remove the click listener that was attached to this view.
   */
  private View viewTvRight;

  private View viewDetail;

  @UiThread
  public GarreTraRefundSuccessActivity_ViewBinding(final GarreTraRefundSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // tv_right is both a bound field and a click source, so it is found once as a plain View, cast
    // for the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, which adds the NBS
    // enter/exit pair around the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
      
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_tip_info = Utils.findRequiredViewAsType(source, R.id.tv_tip_info, "field 'tv_tip_info'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", AirHtmlTextView.class);
    target.tv_refund_direct = Utils.findRequiredViewAsType(source, R.id.tv_refund_direct, "field 'tv_refund_direct'", AirHtmlTextView.class);
    target.tv_refund_money = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tv_refund_money'", AirHtmlTextView.class);
    // The detail row has no field in the activity, only a click handler, so only the local
    // reference for unbind is kept.
    view = Utils.findRequiredView(source, R.id.detail, "method 'onClick'");
    viewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
      
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GarreTraRefundSuccessActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.tv_right = null;
    target.tv_tip_info = null;
    target.tv_intro = null;
    target.tv_order_no = null;
    target.tv_refund_direct = null;
    target.tv_refund_money = null;

    // The listeners are detached so the views no longer hold anonymous listeners that reference
    // the activity.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewDetail.setOnClickListener(null);
    viewDetail = null;
  }
}
