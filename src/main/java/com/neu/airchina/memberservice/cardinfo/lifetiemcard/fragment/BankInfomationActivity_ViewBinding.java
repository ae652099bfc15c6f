/*
 * Connects BankInfomationActivity's list and two buttons to views in the layout and routes clicks
 * on both buttons into the same onViewClick method, with NBS enter and exit calls around each
 * click. Each lookup is a required one: a view that is missing or of the wrong type throws, with a
 * message naming the field. unbind reverses every assignment and listener set in the constructor.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class BankInfomationActivity_ViewBinding<T extends BankInfomationActivity> extends BaseButterknifeActivity_ViewBinding<T> {
  /**
   * The two button views are kept here as well as on the target so unbind can still remove their
   * listeners after the target's fields are nulled.
   */
  private View viewRefundWholeRequest;

  private View viewRefundConfirm;

  @UiThread
  public BankInfomationActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.recycle_view_bank = Utils.findRequiredViewAsType(source, R.id.recycle_view_bank, "field 'recycle_view_bank'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_refund_whole_request, "field 'btn_refund_whole_request' and method 'onViewClick'");
    target.btn_refund_whole_request = Utils.castView(view, R.id.btn_refund_whole_request, "field 'btn_refund_whole_request'", Button.class);
    viewRefundWholeRequest = view;
    // DebouncingOnClickListener drops a repeat click that arrives in quick succession, so a double
    // tap does not open BankCardFragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refund_confirm, "field 'btn_refund_confirm' and method 'onViewClick'");
    target.btn_refund_confirm = Utils.castView(view, R.id.btn_refund_confirm, "field 'btn_refund_confirm'", Button.class);
    viewRefundConfirm = view;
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
  public void unbind() {
    // The target is copied to a local before super.unbind runs, and the field clearing below works
    // on that copy.
    T target = this.target;
    super.unbind();

    target.recycle_view_bank = null;
    target.btn_refund_whole_request = null;
    target.btn_refund_confirm = null;

    // Removing each listener drops the anonymous class's reference to the target, so the button no
    // longer keeps the activity reachable.
    viewRefundWholeRequest.setOnClickListener(null);
    viewRefundWholeRequest = null;
    viewRefundConfirm.setOnClickListener(null);
    viewRefundConfirm = null;
  }
}
