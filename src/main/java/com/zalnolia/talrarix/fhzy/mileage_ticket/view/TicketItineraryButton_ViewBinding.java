/*
 * Finds the views of a TicketItineraryButton in a source view tree, stores them in the button's
 * fields, and routes clicks on the title and the address row to the button's onClick; unbind
 * reverses all of it. The constructor must run first. unbind may run only once, because it clears
 * the target and a second call throws IllegalStateException. Each click passes through a
 * debouncing listener and is bracketed by instrumentation enter and exit calls.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.view;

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

public class TicketItineraryButton_ViewBinding implements Unbinder {
  private TicketItineraryButton target;

  /**
   * Kept apart from the target so unbind can still remove the listener after the target's fields
   * have been nulled.
   */
  private View titleView;

  private View addressView;

  @UiThread
  public TicketItineraryButton_ViewBinding(TicketItineraryButton target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from source or the view has another type,
    // so a layout mismatch shows up at bind time.
    target.switch_itinerary_button = Utils.findRequiredViewAsType(source, R.id.switch_itinerary_button, "field 'switch_itinerary_button'", SwitchButton.class);
    target.tv_itinerary_alert = Utils.findRequiredViewAsType(source, R.id.tv_itinerary_alert, "field 'tv_itinerary_alert'", TextView.class);
    // Found as a plain View first because the same reference is both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_itinerary_title, "field 'tv_itinerary_title' and method 'onClick'");
    target.tv_itinerary_title = Utils.castView(view, R.id.tv_itinerary_title, "field 'tv_itinerary_title'", TextView.class);
    titleView = view;
    // The debouncing base class drops a click that arrives while a previous one is still being
    // handled, and hands accepted clicks to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_itinerary_name = Utils.findRequiredViewAsType(source, R.id.tv_itinerary_name, "field 'tv_itinerary_name'", TextView.class);
    target.tv_itinerary_address = Utils.findRequiredViewAsType(source, R.id.tv_itinerary_address, "field 'tv_itinerary_address'", TextView.class);
    target.tv_itinerary_status = Utils.findRequiredViewAsType(source, R.id.tv_itinerary_status, "field 'tv_itinerary_status'", TextView.class);
    target.tv_mail_tip = Utils.findRequiredViewAsType(source, R.id.tv_mail_tip, "field 'tv_mail_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_itinerary_address, "field 'rl_itinerary_address' and method 'onClick'");
    target.rl_itinerary_address = Utils.castView(view, R.id.rl_itinerary_address, "field 'rl_itinerary_address'", ConstraintLayout.class);
    addressView = view;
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
    TicketItineraryButton target = this.target;
    // A null target means unbind already ran; throwing stops a second pass over views that were
    // already cleared.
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

    // Listeners are removed through the saved views rather than through the target, whose fields
    // were just set to null.
    titleView.setOnClickListener(null);
    titleView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
