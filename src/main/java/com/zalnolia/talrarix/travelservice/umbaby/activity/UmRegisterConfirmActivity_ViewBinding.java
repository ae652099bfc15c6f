/*
 * Fills the view fields of UmRegisterConfirmActivity from a view tree and connects five clickable
 * views to the activity's single onClick method, then undoes all of it in unbind. The constructor
 * looks up every id in source, stores the cast view in the matching activity field, and keeps each
 * clicked view in a private field of its own. unbind can then detach those listeners without
 * asking the activity. The constructor runs once, and unbind may run at most once after it,
 * because a second call finds target already null and throws.
 */
package com.zalnolia.talrarix.travelservice.umbaby.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.OneHtmlTextView;
import com.zalnolia.talrarix.ticketbook.view.UMSecondLayout;
import com.zalnolia.talrarix.travelservice.umbaby.view.LayoutUmTravel;

public class UmRegisterConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared, and unbind checks for it
   * before doing anything else.
   */
  private UmRegisterConfirmActivity target;

  /**
   * This field and the four after it hold the raw View returned by findRequiredView for each click
   * target, so unbind can remove the listener even from views the activity keeps no field for.
   */
  private View toolbarRightView;

  private View bookSubmitView;

  private View orderDetailsView;

  private View button2View;

  private View button1View;

  /**
   * Must run on the UI thread. Every lookup here is required, so a layout that lacks one of these
   * ids, or has it on a view of another type, fails right here instead of leaving a null field.
   * The quoted description strings only name the field or method in that failure's message.
   */
  @UiThread
  public UmRegisterConfirmActivity_ViewBinding(final UmRegisterConfirmActivity target,
      View source) {
    this.target = target;

    // Reused for each view that gets a click listener, so the same found instance is both cast
    // into the field and given the listener.
    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // Found once as a plain View and then cast, so iv_toolbar_right and the listener below refer
    // to one object; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    toolbarRightView = view;
    // DebouncingOnClickListener drops a click that comes too soon after one it has just handled,
    // then calls doClick; all five listeners below work the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Enter and exit bracket the call to target.onClick. All five listeners call the same
        // onClick with the clicked view, so the activity has to tell them apart by v.getId().
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AirHtmlTextView.class);
    target.tv_credit_type = Utils.findRequiredViewAsType(source, R.id.tv_credit_type, "field 'tv_credit_type'", AirHtmlTextView.class);
    target.tv_credit_no = Utils.findRequiredViewAsType(source, R.id.tv_credit_no, "field 'tv_credit_no'", AirHtmlTextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", AirHtmlTextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", AirHtmlTextView.class);
    target.tv_travel_age = Utils.findRequiredViewAsType(source, R.id.tv_travel_age, "field 'tv_travel_age'", AirHtmlTextView.class);
    target.tv_ticket_no = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tv_ticket_no'", AirHtmlTextView.class);
    target.tv_um_email = Utils.findRequiredViewAsType(source, R.id.tv_um_email, "field 'tv_um_email'", AirHtmlTextView.class);
    target.layout_um_travel = Utils.findRequiredViewAsType(source, R.id.layout_um_travel, "field 'layout_um_travel'", LayoutUmTravel.class);
    target.tv_start_um_ship = Utils.findRequiredViewAsType(source, R.id.tv_start_um_ship, "field 'tv_start_um_ship'", AirHtmlTextView.class);
    target.tv_start_chinese_name = Utils.findRequiredViewAsType(source, R.id.tv_start_chinese_name, "field 'tv_start_chinese_name'", AirHtmlTextView.class);
    target.tv_start_english_name = Utils.findRequiredViewAsType(source, R.id.tv_start_english_name, "field 'tv_start_english_name'", AirHtmlTextView.class);
    target.tv_start_credit_type = Utils.findRequiredViewAsType(source, R.id.tv_start_credit_type, "field 'tv_start_credit_type'", AirHtmlTextView.class);
    target.tv_start_credit_no = Utils.findRequiredViewAsType(source, R.id.tv_start_credit_no, "field 'tv_start_credit_no'", AirHtmlTextView.class);
    target.tv_start_phone = Utils.findRequiredViewAsType(source, R.id.tv_start_phone, "field 'tv_start_phone'", AirHtmlTextView.class);
    target.tv_start_address = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tv_start_address'", AirHtmlTextView.class);
    target.tv_end_um_ship = Utils.findRequiredViewAsType(source, R.id.tv_end_um_ship, "field 'tv_end_um_ship'", AirHtmlTextView.class);
    target.tv_end_chinese_name = Utils.findRequiredViewAsType(source, R.id.tv_end_chinese_name, "field 'tv_end_chinese_name'", AirHtmlTextView.class);
    target.tv_end_english_name = Utils.findRequiredViewAsType(source, R.id.tv_end_english_name, "field 'tv_end_english_name'", AirHtmlTextView.class);
    target.tv_end_credit_type = Utils.findRequiredViewAsType(source, R.id.tv_end_credit_type, "field 'tv_end_credit_type'", AirHtmlTextView.class);
    target.tv_end_credit_no = Utils.findRequiredViewAsType(source, R.id.tv_end_credit_no, "field 'tv_end_credit_no'", AirHtmlTextView.class);
    target.tv_end_phone = Utils.findRequiredViewAsType(source, R.id.tv_end_phone, "field 'tv_end_phone'", AirHtmlTextView.class);
    target.tv_end_address = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tv_end_address'", AirHtmlTextView.class);
    target.tv_service_name = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tv_service_name'", AirHtmlTextView.class);
    target.tv_accept_phone = Utils.findRequiredViewAsType(source, R.id.tv_accept_phone, "field 'tv_accept_phone'", AirHtmlTextView.class);
    target.tv_baby_hand = Utils.findRequiredViewAsType(source, R.id.tv_baby_hand, "field 'tv_baby_hand'", OneHtmlTextView.class);
    // Looked up without a cast, so any View type at view_baby_line is accepted.
    target.view_baby_line = Utils.findRequiredView(source, R.id.view_baby_line, "field 'view_baby_line'");
    target.layout_second_info = Utils.findRequiredViewAsType(source, R.id.layout_second_info, "field 'layout_second_info'", UMSecondLayout.class);
    target.tv_um_price = Utils.findRequiredViewAsType(source, R.id.tv_um_price, "field 'tv_um_price'", TextView.class);
    // The submit view is handled like the toolbar-right view: it gets a field, a cast and a
    // listener, and is kept in bookSubmitView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit' and method 'onClick'");
    target.tv_seat_chose_book_submit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
    bookSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_details, "field 'tv_order_details' and method 'onClick'");
    target.tv_order_details = Utils.castView(view, R.id.tv_order_details, "field 'tv_order_details'", TextView.class);
    orderDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_seat_chose_free = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_free, "field 'tv_seat_chose_free'", TextView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", ConstraintLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    // button2 has no field on the activity; the lookup exists only to attach the click listener,
    // and button2View is the only reference kept.
    view = Utils.findRequiredView(source, R.id.button2, "method 'onClick'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The btn_confirm view is kept in button1View. As with button2, the activity gets no field,
    // only the onClick call.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Reverses the constructor. It takes the activity into a local, clears this.target first so a
   * repeated call throws, then nulls every activity field set above and finally detaches the five
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    UmRegisterConfirmActivity target = this.target;
    // A second unbind, or one without a bound target, stops here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_right = null;
    target.tv_name = null;
    target.tv_credit_type = null;
    target.tv_credit_no = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.tv_travel_age = null;
    target.tv_ticket_no = null;
    target.tv_um_email = null;
    target.layout_um_travel = null;
    target.tv_start_um_ship = null;
    target.tv_start_chinese_name = null;
    target.tv_start_english_name = null;
    target.tv_start_credit_type = null;
    target.tv_start_credit_no = null;
    target.tv_start_phone = null;
    target.tv_start_address = null;
    target.tv_end_um_ship = null;
    target.tv_end_chinese_name = null;
    target.tv_end_english_name = null;
    target.tv_end_credit_type = null;
    target.tv_end_credit_no = null;
    target.tv_end_phone = null;
    target.tv_end_address = null;
    target.tv_service_name = null;
    target.tv_accept_phone = null;
    target.tv_baby_hand = null;
    target.view_baby_line = null;
    target.layout_second_info = null;
    target.tv_um_price = null;
    target.tv_seat_chose_book_submit = null;
    target.tv_price = null;
    target.tv_tag = null;
    target.tv_order_details = null;
    target.tv_seat_chose_free = null;
    target.layout_bottom = null;
    target.rl_bottom = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // the activity; nulling the field then releases the view from this binding.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    bookSubmitView.setOnClickListener(null);
    bookSubmitView = null;
    orderDetailsView.setOnClickListener(null);
    orderDetailsView = null;
    button2View.setOnClickListener(null);
    button2View = null;
    button1View.setOnClickListener(null);
    button1View = null;
  }
}
