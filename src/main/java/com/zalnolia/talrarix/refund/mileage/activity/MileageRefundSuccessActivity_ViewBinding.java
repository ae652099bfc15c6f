/*
 * Connects MileageRefundSuccessActivity's nine annotated view fields and its tv_lookup_no click
 * handler to an inflated layout, and undoes both. The constructor resolves each view by id,
 * throwing if one is missing or of the wrong type, and keeps the single clickable view so unbind
 * can detach its listener. unbind can run only once: it clears the target reference first, then
 * each field, then removes the listener.
 */
package com.zalnolia.talrarix.refund.mileage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.PromptView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class MileageRefundSuccessActivity_ViewBinding implements Unbinder {
  private MileageRefundSuccessActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this view.
   */
  private View viewLookupNo;

  @UiThread
  public MileageRefundSuccessActivity_ViewBinding(final MileageRefundSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_refund_type_title =
        Utils.findRequiredViewAsType(source, R.id.tv_refund_type_title, "field 'tv_refund_type_title'",
            TextView.class);
   target.tv_refund_fee = Utils.findRequiredViewAsType(source, R.id.tv_refund_fee, "field 'tv_refund_fee'",
        AirHtmlTextView.class);
   target.tv_refund_direct = Utils.findRequiredViewAsType(source, R.id.tv_refund_direct, "field 'tv_refund_direct'",
       AirHtmlTextView.class);
   target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'",
       AirHtmlTextView.class);
    target.tv_toolbar_title =
        Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'",
            TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
        Toolbar.class);
    target.iv_toolbar_back =
        Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'",
            ImageView.class);
    target.tv_right =
        Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.prompt_view =
        Utils.findRequiredViewAsType(source, R.id.prompt_view, "field 'prompt_view'",
            PromptView.class);
    // findRequiredView is used without a type because only a click listener is attached; the
    // description names the handler in the error message.
    view = Utils.findRequiredView(source, R.id.tv_lookup_no, "method 'onViewClick'");
    viewLookupNo = view;
    // DebouncingOnClickListener drops clicks that come in quick succession; doClick passes the
    // view to onViewClick, whose switch on the id opens the history details.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The enter and exit calls bracket the activity's handler so the tracing library can time
        // the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MileageRefundSuccessActivity target = this.target;
    // A repeat unbind throws here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_refund_type_title = null;
    target.tv_refund_fee = null;
    target.tv_refund_direct = null;
    target.tv_order_no = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.tv_right = null;
    target.prompt_view = null;

    // Removing the listener drops the anonymous class's hold on the activity through the captured
    // final target.
    viewLookupNo.setOnClickListener(null);
    viewLookupNo = null;
  }
}
