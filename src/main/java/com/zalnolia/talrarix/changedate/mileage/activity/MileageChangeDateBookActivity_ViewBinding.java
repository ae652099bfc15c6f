/*
 * Binds the views of the activity's layout to the activity's fields and wires click and check
 * events to `onViewClick` and `onViewChecked`. The constructor looks up every view by id, and a
 * view that has a listener is also kept in a private field of this binder. `unbind` uses those
 * private fields to detach the listeners and nulls every bound field. It may run once only,
 * because a second call finds `target` already null and throws.
 */
package com.zalnolia.talrarix.changedate.mileage.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

/**
 * `target` stays non-null from construction until `unbind`, and the check in `unbind` relies on
 * that.
 */
public class MileageChangeDateBookActivity_ViewBinding implements Unbinder {
  private MileageChangeDateBookActivity target;

  /**
   * The views holding listeners are kept here only so that `unbind` can remove those listeners
   * again.
   */
  private View submitView;

  private View orderDetailsView;

  private View toolbarRightView;

  private View mileageRadioView;

  private View moneyRadioView;

  /**
   * Runs once the layout is inflated into `source`. Each required lookup fails if its id is
   * missing, and the description string names the field or method in that error.
   */
  @UiThread
  public MileageChangeDateBookActivity_ViewBinding(final MileageChangeDateBookActivity target,
      View source) {
    this.target = target;

    View view;
    target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBoxInstruction.class);
    target.recycler_view_old_ticket = Utils.findRequiredViewAsType(source, R.id.recycler_view_old_ticket, "field 'recycler_view_old_ticket'", RecyclerView.class);
    target.recycler_view_new_ticket = Utils.findRequiredViewAsType(source, R.id.recycler_view_new_ticket, "field 'recycler_view_new_ticket'", RecyclerView.class);
    target.tv_change_date_card_type = Utils.findRequiredViewAsType(source, R.id.tv_change_date_card_type, "field 'tv_change_date_card_type'", AirTextView.class);
    target.tv_change_date_card_num = Utils.findRequiredViewAsType(source, R.id.tv_change_date_card_num, "field 'tv_change_date_card_num'", AirTextView.class);
    target.tv_change_date_name = Utils.findRequiredViewAsType(source, R.id.tv_change_date_name, "field 'tv_change_date_name'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_cabin_desc = Utils.findRequiredViewAsType(source, R.id.tv_cabin_desc, "field 'tv_cabin_desc'", TextView.class);
    target.tv_chagne_date_fee = Utils.findRequiredViewAsType(source, R.id.tv_chagne_date_fee, "field 'tv_chagne_date_fee'", TextView.class);
    // The view both fills a field and gets a listener, so it is found untyped first and then cast
    // to the field's type.
    view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit' and method 'onViewClick'");
    target.tv_seat_chose_book_submit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
    submitView = view;
    // The debouncing listener ignores rapid repeated clicks. The instrumentation enter and exit
    // calls bracket the activity's handler so the click is timed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.radio_groop_special_service_pay = Utils.findRequiredViewAsType(source, R.id.radio_groop_special_service_pay, "field 'radio_groop_special_service_pay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_order_details, "field 'tv_order_details' and method 'onViewClick'");
    // The field is a plain View, so no cast is needed.
    target.tv_order_details = view;
    orderDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onViewClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_seat_chose_mileage, "field 'rbtn_seat_chose_mileage' and method 'onViewChecked'");
    target.rbtn_seat_chose_mileage = Utils.castView(view, R.id.rbtn_seat_chose_mileage, "field 'rbtn_seat_chose_mileage'", RadioButton.class);
    mileageRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onViewChecked(button, isChecked);
      }
    });
    target.tv_change_shuifei = Utils.findRequiredViewAsType(source, R.id.tv_change_shuifei, "field 'tv_change_shuifei'", TextView.class);
    target.tv_cn_fee = Utils.findRequiredViewAsType(source, R.id.tv_cn_fee, "field 'tv_cn_fee'", TextView.class);
    // The cash radio button has no field in the activity, only a listener, so this binder is the
    // sole holder of its reference.
    view = Utils.findRequiredView(source, R.id.rbtn_seat_chose_money, "method 'onViewChecked'");
    moneyRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onViewChecked(button, isChecked);
      }
    });
  }

  /**
   * Nulls `target` first, so a repeated or concurrent second call fails fast instead of clearing
   * the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MileageChangeDateBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_agree_instruction = null;
    target.recycler_view_old_ticket = null;
    target.recycler_view_new_ticket = null;
    target.tv_change_date_card_type = null;
    target.tv_change_date_card_num = null;
    target.tv_change_date_name = null;
    target.tv_tag = null;
    target.tv_price = null;
    target.tv_cabin_desc = null;
    target.tv_chagne_date_fee = null;
    target.tv_seat_chose_book_submit = null;
    target.radio_groop_special_service_pay = null;
    target.tv_order_details = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.iv_toolbar_right = null;
    target.rbtn_seat_chose_mileage = null;
    target.tv_change_shuifei = null;
    target.tv_cn_fee = null;

    // Removing the listeners stops the views from calling into the activity after unbinding, since
    // the activity's view fields are already null by this point.
    submitView.setOnClickListener(null);
    submitView = null;
    orderDetailsView.setOnClickListener(null);
    orderDetailsView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    ((CompoundButton) mileageRadioView).setOnCheckedChangeListener(null);
    mileageRadioView = null;
    ((CompoundButton) moneyRadioView).setOnCheckedChangeListener(null);
    moneyRadioView = null;
  }
}
