/*
 * Wires GroupItineraryButton's fields to views found by id in the inflated layout and routes
 * clicks on the title and the address row to its onClick. The constructor fails if any required
 * view is missing or has the wrong type. unbind reverses the wiring by nulling the fields and
 * removing both click listeners, and it may run only once.
 */
package com.zalnolia.talrarix.find.group_book.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;

public class GroupItineraryButton_ViewBinding implements Unbinder {
  private GroupItineraryButton target;

  /**
   * Kept so unbind can remove the click listener from the title view.
   */
  private View viewItineraryTitle;

  private View viewItineraryAddress;

  @UiThread
  public GroupItineraryButton_ViewBinding(final GroupItineraryButton target, View source) {
    this.target = target;

    View view;
    target.switch_itinerary_button = Utils.findRequiredViewAsType(source, R.id.switch_itinerary_button, "field 'switch_itinerary_button'", SwitchButton.class);
    target.tv_itinerary_alert = Utils.findRequiredViewAsType(source, R.id.tv_itinerary_alert, "field 'tv_itinerary_alert'", TextView.class);
    // The title view is both a field and a click source. It is found once, cast for the field, and
    // given a debounced listener that wraps onClick in instrumentation enter and exit calls.
    view = Utils.findRequiredView(source, R.id.tv_itinerary_title, "field 'tv_itinerary_title' and method 'onClick'");
    target.tv_itinerary_title = Utils.castView(view, R.id.tv_itinerary_title, "field 'tv_itinerary_title'", TextView.class);
    viewItineraryTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_itinerary_name = Utils.findRequiredViewAsType(source, R.id.tv_itinerary_name, "field 'tv_itinerary_name'", TextView.class);
    target.tv_itinerary_address = Utils.findRequiredViewAsType(source, R.id.tv_itinerary_address, "field 'tv_itinerary_address'", TextView.class);
    target.tv_itinerary_status = Utils.findRequiredViewAsType(source, R.id.tv_itinerary_status, "field 'tv_itinerary_status'", TextView.class);
    target.tv_mail_tip = Utils.findRequiredViewAsType(source, R.id.tv_mail_tip, "field 'tv_mail_tip'", TextView.class);
    // The address row follows the same pattern and is cast to ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.rl_itinerary_address, "field 'rl_itinerary_address' and method 'onClick'");
    target.rl_itinerary_address = Utils.castView(view, R.id.rl_itinerary_address, "field 'rl_itinerary_address'", ConstraintLayout.class);
    viewItineraryAddress = view;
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
    GroupItineraryButton target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_itinerary_button = null;
    target.tv_itinerary_alert = null;
    target.tv_itinerary_title = null;
    target.tv_itinerary_name = null;
    target.tv_itinerary_address = null;
    target.tv_itinerary_status = null;
    target.tv_mail_tip = null;
    target.rl_itinerary_address = null;

    // Removing the listeners drops the views' references back to the target.
    viewItineraryTitle.setOnClickListener(null);
    viewItineraryTitle = null;
    viewItineraryAddress.setOnClickListener(null);
    viewItineraryAddress = null;
  }
}
