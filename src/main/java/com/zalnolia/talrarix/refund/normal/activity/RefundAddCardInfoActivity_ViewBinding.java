/*
 * Butter Knife binding for RefundAddCardInfoActivity. The constructor looks up each annotated view
 * in source through the required-view helpers and wires the submit button to onViewClick through a
 * debouncing listener wrapped in click instrumentation. unbind may be called once. It nulls the
 * activity's view fields and removes the button's listener so that the views are not held after
 * teardown.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.view.View;
import android.widget.Button;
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
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;

public class RefundAddCardInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second call then throws.
   */
  private RefundAddCardInfoActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View btnRefundAddCardView;

  @UiThread
  public RefundAddCardInfoActivity_ViewBinding(final RefundAddCardInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    // The button is fetched as a plain View first because it serves both as a bound field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.btn_refund_add_card, "field 'btn_refund_add_card' and method 'onViewClick'");
    target.btn_refund_add_card = Utils.castView(view, R.id.btn_refund_add_card, "field 'btn_refund_add_card'", Button.class);
    btnRefundAddCardView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap runs onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Enter and exit calls bracket the handler for click tracking.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.et_bank_card_num = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num, "field 'et_bank_card_num'", AirEditText.class);
    target.et_bank_card_name = Utils.findRequiredViewAsType(source, R.id.et_bank_card_name, "field 'et_bank_card_name'", AirEditText.class);
    target.et_refund_name = Utils.findRequiredViewAsType(source, R.id.et_refund_name, "field 'et_refund_name'", AirEditText.class);
    target.recyclerview_refund_flight = Utils.findRequiredViewAsType(source, R.id.recyclerview_refund_flight, "field 'recyclerview_refund_flight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundAddCardInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.btn_refund_add_card = null;
    target.et_bank_card_num = null;
    target.et_bank_card_name = null;
    target.et_refund_name = null;
    target.recyclerview_refund_flight = null;

    // The listener is removed before the reference is dropped, so the button no longer points back
    // to the activity.
    btnRefundAddCardView.setOnClickListener(null);
    btnRefundAddCardView = null;
  }
}
