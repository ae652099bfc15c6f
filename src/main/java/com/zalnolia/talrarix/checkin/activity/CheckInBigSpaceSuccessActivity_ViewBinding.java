/*
 * Binds CheckInBigSpaceSuccessActivity's views through ButterKnife and routes clicks on tv_right,
 * btn_boardingpass and btn_done to its onViewClick. References to the three clickable views are
 * kept so that unbind can remove their listeners. unbind then nulls every activity field the
 * constructor set.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.TopRedPointTextView;

public class CheckInBigSpaceSuccessActivity_ViewBinding implements Unbinder {
  private CheckInBigSpaceSuccessActivity activity;

  /**
   * These three View fields exist only so unbind can detach listeners; btn_done has no activity
   * field, so doneView is its only reference.
   */
  private View rightView;

  private View boardingPassView;

  private View doneView;

  @UiThread
  public CheckInBigSpaceSuccessActivity_ViewBinding(CheckInBigSpaceSuccessActivity activity,
      View source) {
    this.activity = activity;
    activity.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", AirHtmlTextView.class);
    activity.tv_refund_direct = Utils.findRequiredViewAsType(source, R.id.tv_refund_direct, "field 'tv_refund_direct'", AirHtmlTextView.class);
    activity.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    activity.tv_status_desc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tv_status_desc'", TextView.class);
    activity.tv_refund_fee = Utils.findRequiredViewAsType(source, R.id.tv_refund_fee, "field 'tv_refund_fee'", AirHtmlTextView.class);
    activity.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    View view;
    // findRequiredView and castView split the lookup from the type check, so the same View serves
    // as both the field value and the listener target.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClick'");
    activity.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TopRedPointTextView.class);
    rightView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a rapid
    // double tap runs onViewClick once. The enter and exit hooks bracket the dispatch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        activity.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_boardingpass, "field 'btn_boardingpass' and method 'onViewClick'");
    activity.btn_boardingpass = Utils.castView(view, R.id.btn_boardingpass, "field 'btn_boardingpass'", Button.class);
    boardingPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        activity.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Only a listener is bound here; the description names the method alone because no field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onViewClick'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        activity.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInBigSpaceSuccessActivity activity = this.activity;
    // Throws on a second call, since the activity reference is nulled right after this check.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.tv_order_no = null;
    activity.tv_refund_direct = null;
    activity.tv_status = null;
    activity.tv_status_desc = null;
    activity.tv_refund_fee = null;
    activity.iv_toolbar_back = null;
    activity.tv_right = null;
    activity.btn_boardingpass = null;

    // Clearing each listener drops the reference to the activity that the anonymous listener
    // classes hold through the views.
    rightView.setOnClickListener(null);
    rightView = null;
    boardingPassView.setOnClickListener(null);
    boardingPassView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
