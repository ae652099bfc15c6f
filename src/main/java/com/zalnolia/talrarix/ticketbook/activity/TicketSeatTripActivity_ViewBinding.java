/*
 * Binds the views of the seat trip screen into fields of a TicketSeatTripActivity and wires its
 * confirm button, then undoes both in unbind. Each view is looked up by id in the given source
 * view, and the constructor fails at once if one is missing or of the wrong type. unbind clears
 * the same fields and the click listener, and it may run only once per binding.
 */
package com.zalnolia.talrarix.ticketbook.activity;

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

public class TicketSeatTripActivity_ViewBinding implements Unbinder {
  private TicketSeatTripActivity target;

  private View btnConfirmView;

  @UiThread
  public TicketSeatTripActivity_ViewBinding(final TicketSeatTripActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    // The confirm view is kept in btnConfirmView so unbind can detach the listener from it after
    // the target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; the clicks it lets through reach
    // target.onClick between instrumentation enter and exit calls.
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
    TicketSeatTripActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail the null check above.
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.recycle_view = null;
    target.btn_confirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
