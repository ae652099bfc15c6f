/*
 * Binds the views of the booking-confirmation screen to a TicketBookConfirmActivity. The
 * constructor finds each view by id in source, casts it to the platform or custom type the
 * activity field declares, and attaches debounced click listeners to four views, all calling the
 * activity's single onClick(View). Because one handler serves all four, onClick has to distinguish
 * them by the view it receives. The four listener-bearing views are also held in this object's own
 * fields, so unbind can detach their listeners after nulling the activity's fields. Construction
 * runs on the UI thread, and the layout must already contain every required id.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.ticketbook.view.AirConnnectPersonEditText;
import com.zalnolia.talrarix.ticketbook.view.AirTicketPassengeLayout;
import com.zalnolia.talrarix.ticketbook.view.TicketBusinessGoButton;
import com.zalnolia.talrarix.ticketbook.view.TicketCouponButton;
import com.zalnolia.talrarix.ticketbook.view.TicketDoubleSeatButton;
import com.zalnolia.talrarix.ticketbook.view.TicketExitFoodButton;
import com.zalnolia.talrarix.ticketbook.view.TicketInsureOldButton;
import com.zalnolia.talrarix.ticketbook.view.TicketItineraryButton;
import com.zalnolia.talrarix.ticketbook.view.TicketSeatBookOldButton;
import com.zalnolia.talrarix.ticketbook.view.TicketSpecialFoodOldButton;
import com.zalnolia.talrarix.ticketbook.view.TicketUSAddressLayout;
import com.zalnolia.talrarix.ticketbook.view.TicketUpgradeButton;

public class TicketBookConfirmActivity_ViewBinding implements Unbinder {
  private TicketBookConfirmActivity target;

  /**
   * Each of the four view fields holds a view that received a listener, and exists only so unbind
   * can remove it again.
   */
  private View viewToolbarRight;

  private View viewSeeDetail;

  private View viewPayConfirm;

  private View viewClickTarget;

  @UiThread
  public TicketBookConfirmActivity_ViewBinding(TicketBookConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required and throws IllegalStateException if the id is missing or the
    // view has the wrong type. A layout lacking any one of these ids therefore fails at
    // construction.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // The view is found once as a plain View, then cast for the field and reused for the listener.
    // The description names both the field and onClick so an error covers both uses.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    viewToolbarRight = view;
    // The debouncing base class ignores extra clicks posted in the same frame. The anonymous class
    // captures target, which keeps the activity reachable from this view until unbind clears the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.layout_ticket_passenger = Utils.findRequiredViewAsType(source, R.id.layout_ticket_passenger, "field 'layout_ticket_passenger'", AirTicketPassengeLayout.class);
    target.layout_business_go = Utils.findRequiredViewAsType(source, R.id.layout_business_go, "field 'layout_business_go'", TicketBusinessGoButton.class);
    target.layout_america_address = Utils.findRequiredViewAsType(source, R.id.layout_america_address, "field 'layout_america_address'", TicketUSAddressLayout.class);
    target.et_connect_person = Utils.findRequiredViewAsType(source, R.id.et_connect_person, "field 'et_connect_person'", AirConnnectPersonEditText.class);
    target.layout_ticket_specialfood = Utils.findRequiredViewAsType(source, R.id.layout_ticket_specialfood, "field 'layout_ticket_specialfood'", TicketSpecialFoodOldButton.class);
    target.layout_seat_book = Utils.findRequiredViewAsType(source, R.id.layout_seat_book, "field 'layout_seat_book'", TicketSeatBookOldButton.class);
    target.layout_ticket_upgrade = Utils.findRequiredViewAsType(source, R.id.layout_ticket_upgrade, "field 'layout_ticket_upgrade'", TicketUpgradeButton.class);
    // This view shares the TicketUpgradeButton type with layout_ticket_upgrade, but it has its own
    // id, so the activity gets two separate instances.
    target.layout_upgrade_discount = Utils.findRequiredViewAsType(source, R.id.layout_upgrade_discount, "field 'layout_upgrade_discount'", TicketUpgradeButton.class);
    target.layout_coupon_info = Utils.findRequiredViewAsType(source, R.id.layout_coupon_info, "field 'layout_coupon_info'", TicketCouponButton.class);
    target.layout_exit_food = Utils.findRequiredViewAsType(source, R.id.layout_exit_food, "field 'layout_exit_food'", TicketExitFoodButton.class);
    target.layout_ticket_itinerary = Utils.findRequiredViewAsType(source, R.id.layout_ticket_itinerary, "field 'layout_ticket_itinerary'", TicketItineraryButton.class);
    target.layout_ticket_insure = Utils.findRequiredViewAsType(source, R.id.layout_ticket_insure, "field 'layout_ticket_insure'", TicketInsureOldButton.class);
    target.layout_ticket_doubleseat = Utils.findRequiredViewAsType(source, R.id.layout_ticket_doubleseat, "field 'layout_ticket_doubleseat'", TicketDoubleSeatButton.class);
    target.tv_ticket_tip = Utils.findRequiredViewAsType(source, R.id.tv_ticket_tip, "field 'tv_ticket_tip'", TextView.class);
    target.tv_pay_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
    // Same field-plus-listener pattern as the toolbar's right icon.
    view = Utils.findRequiredView(source, R.id.tv_see_detail, "field 'tv_see_detail' and method 'onClick'");
    target.tv_see_detail = Utils.castView(view, R.id.tv_see_detail, "field 'tv_see_detail'", TextView.class);
    viewSeeDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.ll_flight_info = Utils.findRequiredViewAsType(source, R.id.ll_flight_info, "field 'll_flight_info'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.layout_load_animation = Utils.findRequiredViewAsType(source, R.id.layout_load_animation, "field 'layout_load_animation'", LinearLayout.class);
    target.ll_feixiang = Utils.findRequiredViewAsType(source, R.id.ll_feixiang, "field 'll_feixiang'", LinearLayout.class);
    target.tv_feixiang_title = Utils.findRequiredViewAsType(source, R.id.tv_feixiang_title, "field 'tv_feixiang_title'", TextView.class);
    target.tv_give_flag = Utils.findRequiredViewAsType(source, R.id.tv_give_flag, "field 'tv_give_flag'", TextView.class);
    target.tv_fly_info = Utils.findRequiredViewAsType(source, R.id.tv_fly_info, "field 'tv_fly_info'", TextView.class);
    // This lookup has no type check, so the field accepts whatever view type sits at this id.
    target.layout_bottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
    target.layout_root_view = Utils.findRequiredViewAsType(source, R.id.layout_root_view, "field 'layout_root_view'", RelativeLayout.class);
    // This is the third of the four views that send clicks to onClick.
    view = Utils.findRequiredView(source, R.id.tv_pay_confirm, "field 'tv_pay_confirm' and method 'onClick'");
    target.tv_pay_confirm = Utils.castView(view, R.id.tv_pay_confirm, "field 'tv_pay_confirm'", TextView.class);
    viewPayConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.iv_blue_arrow = Utils.findRequiredViewAsType(source, R.id.iv_blue_arrow, "field 'iv_blue_arrow'", ImageView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBoxInstruction.class);
    // view bound only to the click handler, without a field on the activity
    view = Utils.findRequiredView(source, 2131364592, "method 'onClick'");
    // This view has no field on the activity, so viewClickTarget is the only reference that lets
    // unbind remove its listener.
    viewClickTarget = view;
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
    TicketBookConfirmActivity target = this.target;
    // Calling unbind twice throws here. this.target is cleared first, so the guard holds for every
    // call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the activity's references to every bound view. After unbind, any code in the
    // activity that touches these fields sees null.
    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_right = null;
    target.layout_ticket_passenger = null;
    target.layout_business_go = null;
    target.layout_america_address = null;
    target.et_connect_person = null;
    target.layout_ticket_specialfood = null;
    target.layout_seat_book = null;
    target.layout_ticket_upgrade = null;
    target.layout_upgrade_discount = null;
    target.layout_coupon_info = null;
    target.layout_exit_food = null;
    target.layout_ticket_itinerary = null;
    target.layout_ticket_insure = null;
    target.layout_ticket_doubleseat = null;
    target.tv_ticket_tip = null;
    target.tv_pay_info = null;
    target.tv_see_detail = null;
    target.ll_flight_info = null;
    target.ll_content = null;
    target.layout_load_animation = null;
    target.ll_feixiang = null;
    target.tv_feixiang_title = null;
    target.tv_give_flag = null;
    target.tv_fly_info = null;
    target.layout_bottom = null;
    target.layout_root_view = null;
    target.tv_pay_confirm = null;
    target.iv_blue_arrow = null;
    target.scroll_view = null;
    target.cb_agree_instruction = null;

    // Listeners come last because they are reached through this object's saved views, not the
    // activity's fields, which are already null. Clearing each listener also releases the activity
    // it captured.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewSeeDetail.setOnClickListener(null);
    viewSeeDetail = null;
    viewPayConfirm.setOnClickListener(null);
    viewPayConfirm = null;
    // This one has no activity field at all, so this is the only place its listener can be
    // removed.
    viewClickTarget.setOnClickListener(null);
    viewClickTarget = null;
  }
}
