/*
 * Binds the activity's annotated fields to views found under the source view. The four clickable
 * views, the two buttons, the unsubscribe button and the toolbar icon, all route to onViewClick
 * through debouncing listeners that report each click to the NBS agent. Those four views are kept
 * so unbind can detach their listeners. unbind nulls every bound field and fails if called a
 * second time.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.CopyContentLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderStatusLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;

public class CheckinBigSpaceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it to detect a second call.
   */
  private CheckinBigSpaceDetailsActivity target;

  /**
   * Kept only so unbind can remove this listener without searching the view tree again.
   */
  private View cancelOrderView;

  private View toPayView;

  private View unsubscribeView;

  private View toolbarRightView;

  /**
   * A required view missing from the source, or one of the wrong type, throws during binding, and
   * the quoted description names the field in the error.
   */
  @UiThread
  public CheckinBigSpaceDetailsActivity_ViewBinding(final CheckinBigSpaceDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Fields without a click handler are looked up and cast in a single step.
    target.order_status_layout = Utils.findRequiredViewAsType(source, R.id.order_status_layout, "field 'order_status_layout'", OrderStatusLayout.class);
    target.tv_ticket_no = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tv_ticket_no'", CopyContentLayout.class);
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    target.tv_garretra_fee = Utils.findRequiredViewAsType(source, R.id.tv_garretra_fee, "field 'tv_garretra_fee'", TitleContentLayout.class);
    target.tv_garretra_coupon = Utils.findRequiredViewAsType(source, R.id.tv_garretra_coupon, "field 'tv_garretra_coupon'", TitleContentLayout.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TitleContentLayout.class);
    target.contact_layout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contact_layout'", ContactShowLayout.class);
    target.ll_seat_chose_details_parent = Utils.findRequiredViewAsType(source, R.id.ll_seat_chose_details_parent, "field 'll_seat_chose_details_parent'", LinearLayout.class);
    target.time_layout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", OrderTimeLayout.class);
    // Clickable views are found once, cast into the field, and stored, so the same instance later
    // gets the listener and is cleared in unbind.
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btn_cancel_order' and method 'onViewClick'");
    target.btn_cancel_order = Utils.castView(view, R.id.btn_cancel_order, "field 'btn_cancel_order'", TextView.class);
    cancelOrderView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The enter and exit calls bracket onViewClick so the agent can attribute the handler's
        // work to this click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btn_to_pay' and method 'onViewClick'");
    target.btn_to_pay = Utils.castView(view, R.id.btn_to_pay, "field 'btn_to_pay'", TextView.class);
    toPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unsubscribe, "field 'btn_unsubscribe' and method 'onViewClick'");
    target.btn_unsubscribe = Utils.castView(view, R.id.btn_unsubscribe, "field 'btn_unsubscribe'", TextView.class);
    unsubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // ll_bottom and cl_parent are bound as plain Views with no click handling.
    target.ll_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.flight_layout = Utils.findRequiredViewAsType(source, R.id.flight_layout, "field 'flight_layout'", TravelServiceFlightLayout.class);
    target.order_title_layout = Utils.findRequiredViewAsType(source, R.id.order_title_layout, "field 'order_title_layout'", OrderTitleLayout.class);
    target.cl_parent = Utils.findRequiredView(source, R.id.cl_parent, "field 'cl_parent'");
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onViewClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckinBigSpaceDetailsActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_status_layout = null;
    target.tv_ticket_no = null;
    target.view_top = null;
    target.view_bottom = null;
    target.tv_garretra_fee = null;
    target.tv_garretra_coupon = null;
    target.tv_pay_money = null;
    target.contact_layout = null;
    target.ll_seat_chose_details_parent = null;
    target.time_layout = null;
    target.btn_cancel_order = null;
    target.btn_to_pay = null;
    target.btn_unsubscribe = null;
    target.ll_bottom = null;
    target.flight_layout = null;
    target.order_title_layout = null;
    target.cl_parent = null;
    target.iv_toolbar_right = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer refer to it after unbind.
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    toPayView.setOnClickListener(null);
    toPayView = null;
    unsubscribeView.setOnClickListener(null);
    unsubscribeView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
