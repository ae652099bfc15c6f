/*
 * Connects TicketSpecialFoodButton's three annotated fields to views in the inflated layout and
 * sends clicks on the instructions text to the target's onClick. unbind undoes this and can run
 * only once per binding.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;

public class TicketSpecialFoodButton_ViewBinding implements Unbinder {
  private TicketSpecialFoodButton target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View instructionsView;

  @UiThread
  public TicketSpecialFoodButton_ViewBinding(final TicketSpecialFoodButton target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type; the message names
    // the field it was meant for.
    target.switch_special_food_button = Utils.findRequiredViewAsType(source, R.id.switch_special_food_button, "field 'switch_special_food_button'", SwitchButton.class);
    target.view_special_food_line = Utils.findRequiredView(source, R.id.view_special_food_line, "field 'view_special_food_line'");
    target.ll_food_info = Utils.findRequiredViewAsType(source, R.id.ll_food_info, "field 'll_food_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_specific_dietary_requirements_instructions, "method 'onClick'");
    instructionsView = view;
    // The debouncing listener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {    NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
      NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketSpecialFoodButton target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_special_food_button = null;
    target.view_special_food_line = null;
    target.ll_food_info = null;

    // Detaching the listener stops the instructions view from holding the target after unbinding.
    instructionsView.setOnClickListener(null);
    instructionsView = null;
  }
}
