/*
 * Binds JalneRexDetailsActvity's annotated fields to views found in a source view, and sends
 * clicks on tv_refund, tv_ele_bill and tv_report_lost to target.onViewClick. The constructor looks
 * up each view by id and keeps the three clickable views so unbind can detach their listeners.
 * unbind nulls the target's view fields and removes the listeners. A second unbind throws
 * IllegalStateException, because the target reference is already cleared.
 */
package com.zalnolia.talrarix.travelservice.jalnerex.activity;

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
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceDetailsHeader;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceFlight;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceProduct;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.OneFixWidthCopyTextView;

public class JalneRexDetailsActvity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses null as its already-cleared check.
   */
  private JalneRexDetailsActvity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewRefund;

  private View viewEleBill;

  /**
   * tv_report_lost has no field on the activity, so this is the binding's only reference to that
   * view.
   */
  private View viewReportLost;

  /**
   * Meant for the UI thread. findRequiredViewAsType throws when the id is missing from source or
   * the view has another class, and the quoted string names the field in that message.
   */
  @UiThread
  public JalneRexDetailsActvity_ViewBinding(final JalneRexDetailsActvity target,
      View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.seat_chose_header = Utils.findRequiredViewAsType(source, R.id.seat_chose_header, "field 'seat_chose_header'", SpecialServiceDetailsHeader.class);
    target.product_seat_chose = Utils.findRequiredViewAsType(source, R.id.product_seat_chose, "field 'product_seat_chose'", SpecialServiceProduct.class);
    target.seat_chose_flight = Utils.findRequiredViewAsType(source, R.id.seat_chose_flight, "field 'seat_chose_flight'", SpecialServiceFlight.class);
    target.tv_seat_chose_passenger = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_passenger, "field 'tv_seat_chose_passenger'", AirHtmlTextView.class);
    target.tv_ticket_no = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tv_ticket_no'", OneFixWidthCopyTextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", OneFixWidthCopyTextView.class);
    target.tv_garretra_fee = Utils.findRequiredViewAsType(source, R.id.tv_garretra_fee, "field 'tv_garretra_fee'", AirHtmlTextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", AirHtmlTextView.class);
    target.tv_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tv_contact_name'", AirHtmlTextView.class);
    target.tv_phone_no = Utils.findRequiredViewAsType(source, R.id.tv_phone_no, "field 'tv_phone_no'", AirHtmlTextView.class);
    target.tv_refund_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tv_refund_time'", AirHtmlTextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", AirHtmlTextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", AirHtmlTextView.class);
    // The view is first found untyped so the same instance can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'onViewClick'");
    target.tv_refund = Utils.castView(view, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    viewRefund = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. doClick wraps onViewClick in NBS
    // enter and exit hooks so each handler run is measured.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.ll_seat_chose_details_parent = Utils.findRequiredView(source, R.id.ll_seat_chose_details_parent, "field 'll_seat_chose_details_parent'");
    view = Utils.findRequiredView(source, R.id.tv_ele_bill, "field 'tv_ele_bill' and method 'onViewClick'");
    target.tv_ele_bill = Utils.castView(view, R.id.tv_ele_bill, "field 'tv_ele_bill'", TextView.class);
    viewEleBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Gets only a listener, with no field assignment, so its clicks reach onViewClick with the
    // tv_report_lost id.
    view = Utils.findRequiredView(source, R.id.tv_report_lost, "method 'onViewClick'");
    viewReportLost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Clears this.target before touching the fields, so a repeated call fails at the null check
   * instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    JalneRexDetailsActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.seat_chose_header = null;
    target.product_seat_chose = null;
    target.seat_chose_flight = null;
    target.tv_seat_chose_passenger = null;
    target.tv_ticket_no = null;
    target.tv_order_no = null;
    target.tv_garretra_fee = null;
    target.tv_pay_money = null;
    target.tv_contact_name = null;
    target.tv_phone_no = null;
    target.tv_refund_time = null;
    target.tv_create_time = null;
    target.tv_pay_time = null;
    target.tv_refund = null;
    target.ll_seat_chose_details_parent = null;
    target.tv_ele_bill = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    viewRefund.setOnClickListener(null);
    viewRefund = null;
    viewEleBill.setOnClickListener(null);
    viewEleBill = null;
    viewReportLost.setOnClickListener(null);
    viewReportLost = null;
  }
}
