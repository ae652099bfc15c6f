/*
 * Connects TicketFoodSelectActivity's view fields to the views of a layout and routes clicks on
 * the food tip and confirm views to its onClick. The constructor fills every bound field and
 * attaches debouncing listeners. unbind reverses this by clearing the fields and listeners, and it
 * may run only once per binding.
 */
package com.zalnolia.talrarix.ticketbook.activity;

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

public class TicketFoodSelectActivity_ViewBinding implements Unbinder {
  private TicketFoodSelectActivity target;

  /**
   * Kept only so that unbind can detach the click listeners set on these views.
   */
  private View foodTipView;

  private View confirmView;

  @UiThread
  public TicketFoodSelectActivity_ViewBinding(final TicketFoodSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has the wrong type; the quoted text names
    // the field in that error.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_food_tip, "field 'tv_food_tip' and method 'onClick'");
    target.tv_food_tip = Utils.castView(view, R.id.tv_food_tip, "field 'tv_food_tip'", TextView.class);
    foodTipView = view;
    // The debouncing listener lets rapid repeat taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_select_food_info = Utils.findRequiredViewAsType(source, R.id.tv_select_food_info, "field 'tv_select_food_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketFoodSelectActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.tv_food_tip = null;
    target.tv_select_food_info = null;
    target.tv_confirm = null;
    target.recycler_view = null;

    // Listeners are cleared because each one captures the activity, so the views stop holding it
    // through them.
    foodTipView.setOnClickListener(null);
    foodTipView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
