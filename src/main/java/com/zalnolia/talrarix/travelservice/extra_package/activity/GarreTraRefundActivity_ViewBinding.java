/*
 * Binds GarreTraRefundActivity's @BindView fields to views in source and routes clicks on
 * tv_pack_number and tv_refund_apply to the activity's onClick. Both click sources are kept in
 * private fields so that unbind can detach their listeners after clearing the activity's fields.
 * unbind throws if it is called a second time.
 */
package com.zalnolia.talrarix.travelservice.extra_package.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.specialservice.GarreTraFlightLayout;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.OneFixWidthCopyTextView;

public class GarreTraRefundActivity_ViewBinding implements Unbinder {
    private GarreTraRefundActivity target;
  /**
   * Used only for listener removal in unbind; tv_refund_apply has no activity field, so
   * refundApplyView is its sole reference.
   */
  private View packNumberView;
  private View refundApplyView;

  /**
   * Each lookup throws if the id is missing or the view is of another class, naming the field or
   * method from the description string in the message.
   */
  @UiThread
  public GarreTraRefundActivity_ViewBinding(final GarreTraRefundActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.layout_flight_info = Utils.findRequiredViewAsType(source, R.id.layout_flight_info, "field 'layout_flight_info'", GarreTraFlightLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pack_number, "field 'tv_pack_number' and method 'onClick'");
    target.tv_pack_number = Utils.castView(view, R.id.tv_pack_number, "field 'tv_pack_number'", TextView.class);
    packNumberView = view;
    // Forwards taps on the pack-number text to target.onClick, which opens the baggage tip dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            target.onClick(v);
            NBSActionInstrumentation.onClickEventExit();
          }
        });
    target.tv_register_no = Utils.findRequiredViewAsType(source, R.id.tv_register_no, "field 'tv_register_no'", OneFixWidthCopyTextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", AirHtmlTextView.class);
    target.tv_pay_fee = Utils.findRequiredViewAsType(source, R.id.tv_pay_fee, "field 'tv_pay_fee'", AirHtmlTextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", AirHtmlTextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", AirHtmlTextView.class);
    target.tv_pay_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
    target.tv_package_fee = Utils.findRequiredViewAsType(source, R.id.tv_package_fee, "field 'tv_package_fee'", TextView.class);
    target.tv_passenger_name = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tv_passenger_name'", AirHtmlTextView.class);
    target.recycler_view_extra_package = Utils.findRequiredViewAsType(source, R.id.recycler_view_extra_package, "field 'recycler_view_extra_package'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_refund_apply, "method 'onClick'");
    refundApplyView = view;
    // The debouncing listener ignores a tap that lands before it re-enables, so a quick double tap
    // on the refund button reaches onClick once.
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
    // Copying target to a local lets the field be nulled at once, so a second unbind throws
    // instead of clearing twice.
    GarreTraRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.layout_flight_info = null;
    target.tv_pack_number = null;
    target.tv_register_no = null;
    target.tv_pay_type = null;
    target.tv_pay_fee = null;
    target.tv_coupon = null;
    target.tv_pay_money = null;
    target.tv_pay_info = null;
    target.tv_package_fee = null;
    target.tv_passenger_name = null;
    target.recycler_view_extra_package = null;

    // Each anonymous listener captures the activity, so removing the listeners releases it from
    // the views.
    packNumberView.setOnClickListener(null);
    packNumberView = null;
    refundApplyView.setOnClickListener(null);
    refundApplyView = null;
  }
}
