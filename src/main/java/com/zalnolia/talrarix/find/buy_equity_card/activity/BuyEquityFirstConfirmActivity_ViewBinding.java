/*
 * Binds the confirm screen's views to the activity's fields by resource id and fails with an
 * exception naming the field when a required view is missing or of the wrong type. The details and
 * submit views also get debounced click listeners that forward to the activity's onViewClick
 * inside NBS click instrumentation. unbind nulls every bound field and detaches both listeners,
 * and it can run only once per binding.
 */
package com.zalnolia.talrarix.find.buy_equity_card.activity;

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
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceConnectPerson;

public class BuyEquityFirstConfirmActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and it then also marks the binding as already cleared.
   */
  private BuyEquityFirstConfirmActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners after the activity fields
   * are nulled.
   */
  private View orderDetailsView;

  private View submitView;

  @UiThread
  public BuyEquityFirstConfirmActivity_ViewBinding(BuyEquityFirstConfirmActivity target,
      View source) {
    this.target = target;

    // One local is reused for the two views that need both a field and a listener.
    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.imgOrderType = Utils.findRequiredViewAsType(source, R.id.img_order_type, "field 'imgOrderType'", ImageView.class);
    target.tv_double_confirm_tag = Utils.findRequiredViewAsType(source, R.id.tv_double_confirm_tag, "field 'tv_double_confirm_tag'", TextView.class);
    target.tv_double_confirm_price = Utils.findRequiredViewAsType(source, R.id.tv_double_confirm_price, "field 'tv_double_confirm_price'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // Finding the view and casting it are separate steps here, so the untyped view can take the
    // listener while the cast view fills the field.
    view = Utils.findRequiredView(source, R.id.tv_order_details, "field 'tv_order_details' and method 'onViewClick'");
    target.tv_order_details = Utils.castView(view, R.id.tv_order_details, "field 'tv_order_details'", TextView.class);
    orderDetailsView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, which keeps a
    // double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The enter and exit calls bracket the forward so the instrumentation can time the
        // handler.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The submit view follows the same pattern and sends its clicks to the same onViewClick, which
    // tells the two apart by id.
    view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit' and method 'onViewClick'");
    target.tv_seat_chose_book_submit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.layout_contact_info = Utils.findRequiredViewAsType(source, R.id.layout_contact_info, "field 'layout_contact_info'", SpecialServiceConnectPerson.class);
    target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBoxInstruction.class);
    target.tv_double_confirm_hint = Utils.findRequiredViewAsType(source, R.id.tv_double_confirm_hint, "field 'tv_double_confirm_hint'", TextView.class);
    target.ilUserName = Utils.findRequiredViewAsType(source, R.id.ilUserName, "field 'ilUserName'", TitleInputLayout.class);
    target.ilIdNumber = Utils.findRequiredViewAsType(source, R.id.ilIdNumber, "field 'ilIdNumber'", IDNumberLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyEquityFirstConfirmActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a repeated call hits the check above even if a later step
    // throws.
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.recycle_view = null;
    target.imgOrderType = null;
    target.tv_double_confirm_tag = null;
    target.tv_double_confirm_price = null;
    target.tv_tag = null;
    target.tv_price = null;
    target.tv_order_details = null;
    target.tv_seat_chose_book_submit = null;
    target.layout_contact_info = null;
    target.cb_agree_instruction = null;
    target.tv_double_confirm_hint = null;
    target.ilUserName = null;
    target.ilIdNumber = null;

    // Removing the listeners ends the views' link to the activity through the click handlers.
    orderDetailsView.setOnClickListener(null);
    orderDetailsView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
