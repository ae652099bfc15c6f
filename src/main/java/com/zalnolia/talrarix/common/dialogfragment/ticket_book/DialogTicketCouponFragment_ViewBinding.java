/*
 * Connects DialogTicketCouponFragment's annotated fields and click handler to its layout,
 * following ButterKnife's Unbinder contract. The constructor resolves the list, the confirm text
 * view and the sheet container. It attaches debounced click listeners to confirm, cancel, add and
 * close, and each listener calls the fragment's onClick between instrumentation enter and exit
 * calls. The four clicked views are kept so that unbind() can detach their listeners. unbind()
 * also clears the fragment's view fields and throws if it runs twice.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogTicketCouponFragment_ViewBinding implements Unbinder {
  private DialogTicketCouponFragment target;

  private View cancelView;

  private View confirmView;

  private View addView;

  private View closeView;

  @UiThread
  public DialogTicketCouponFragment_ViewBinding(final DialogTicketCouponFragment target,
      View source) {
    this.target = target;

    View view;
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    // The confirm view is both a field and a click target, so it is looked up once and then
    // type-checked by castView.
    view = Utils.findRequiredView(source, R.id.tv_coupon_dialog_confirm, "field 'tv_coupon_dialog_confirm' and method 'onClick'");
    target.tv_coupon_dialog_confirm = Utils.castView(view, R.id.tv_coupon_dialog_confirm, "field 'tv_coupon_dialog_confirm'", TextView.class);
    confirmView = view;
    // The debouncing listener ignores rapid repeat clicks, e.g. a double tap on confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view is not a RelativeLayout, so
    // the layout must keep it.
    target.rl_bottom_sheet = Utils.findRequiredViewAsType(source, R.id.rl_bottom_sheet, "field 'rl_bottom_sheet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The add view has no field; it is stored only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_coupon_dialog_add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTicketCouponFragment target = this.target;
    // Clearing target before anything else makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after unbinding.
    target.recycle_view = null;
    target.tv_coupon_dialog_confirm = null;
    target.rl_bottom_sheet = null;

    // Detaching all four listeners stops the views from calling back into the fragment.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    addView.setOnClickListener(null);
    addView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
