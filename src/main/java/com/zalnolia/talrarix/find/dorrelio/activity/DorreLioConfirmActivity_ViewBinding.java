/*
 * Connects DorreLioConfirmActivity's toolbar, passenger, address, contact, payment and content
 * views to its fields, and registers debounced, instrumented click listeners that call the
 * activity's onClick. Each listener view is also held in a field of this class. unbind uses those
 * fields to remove the listeners after nulling every activity view field, and throws if called a
 * second time.
 */
package com.zalnolia.talrarix.find.dorrelio.activity;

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
import com.zalnolia.talrarix.find.dorrelio.view.DorreLioPassengeLayout;
import com.zalnolia.talrarix.ticketbook.view.AirConnnectPersonEditText;
import com.zalnolia.talrarix.ticketbook.view.TicketUSAddressLayout;

/**
 * Binds DorreLioConfirmActivity's views. Four views forward clicks to the activity's one
 * onClick(View): the toolbar right icon, the pay button, the flight title and the instruction
 * text. onClick must branch on the view id.
 */
public class DorreLioConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind checks it to refuse a repeated call.
   */
  private DorreLioConfirmActivity target;

  private View toolbarRightView;

  private View payConfirmView;

  private View flightTitleView;

  /**
   * Holds tv_see_detail, which has no field in the activity. flightTitleView holds rl_trip_info in
   * the same way.
   */
  private View instructionView;

  @UiThread
  public DorreLioConfirmActivity_ViewBinding(final DorreLioConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or the view is of another
    // type, so every id here must exist in the layout.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // Looked up once as a View, then cast for the field, so the field and the listener share the
    // same object.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The listener calls the constructor's final target parameter, not this.target, which
        // unbind later clears.
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.layout_ticket_passenger = Utils.findRequiredViewAsType(source, R.id.layout_ticket_passenger, "field 'layout_ticket_passenger'", DorreLioPassengeLayout.class);
    target.layout_america_address = Utils.findRequiredViewAsType(source, R.id.layout_america_address, "field 'layout_america_address'", TicketUSAddressLayout.class);
    target.et_connect_person = Utils.findRequiredViewAsType(source, R.id.et_connect_person, "field 'et_connect_person'", AirConnnectPersonEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_confirm, "field 'tv_pay_confirm' and method 'onClick'");
    target.tv_pay_confirm = Utils.castView(view, R.id.tv_pay_confirm, "field 'tv_pay_confirm'", TextView.class);
    payConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_pay_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
    target.ll_flight_info = Utils.findRequiredViewAsType(source, R.id.ll_flight_info, "field 'll_flight_info'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // layout_bottom is fetched with findRequiredView and no type check, so any view type with that
    // id is accepted.
    target.layout_bottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
    target.iv_blue_arrow = Utils.findRequiredViewAsType(source, R.id.iv_blue_arrow, "field 'iv_blue_arrow'", ImageView.class);
    target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBoxInstruction.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.layout_root_view = Utils.findRequiredViewAsType(source, R.id.layout_root_view, "field 'layout_root_view'", RelativeLayout.class);
    // rl_trip_info and tv_see_detail are click-only bindings: they get listeners but no activity
    // field.
    view = Utils.findRequiredView(source, R.id.rl_trip_info, "method 'onClick'");
    flightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_detail, "method 'onClick'");
    instructionView = view;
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
    DorreLioConfirmActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity keeps no views after unbind.
    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_right = null;
    target.layout_ticket_passenger = null;
    target.layout_america_address = null;
    target.et_connect_person = null;
    target.tv_pay_confirm = null;
    target.tv_pay_info = null;
    target.ll_flight_info = null;
    target.ll_content = null;
    target.layout_bottom = null;
    target.iv_blue_arrow = null;
    target.cb_agree_instruction = null;
    target.scroll_view = null;
    target.layout_root_view = null;

    // Listeners are detached through the stored view references, since the activity's fields are
    // already null.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    payConfirmView.setOnClickListener(null);
    payConfirmView = null;
    flightTitleView.setOnClickListener(null);
    flightTitleView = null;
    instructionView.setOnClickListener(null);
    instructionView = null;
  }
}
