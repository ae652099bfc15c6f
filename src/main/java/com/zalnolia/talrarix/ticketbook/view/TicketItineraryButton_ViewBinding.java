/*
 * Looks up the child views of a TicketItineraryButton by id in a source view, stores them in the
 * target's fields, and sends clicks on the title text and on the address container to the target's
 * onClick. Each lookup is required, so a missing id or a view of another type fails while the
 * binding is built, not at first use. The two clickable views are also kept here so unbind can
 * take their listeners off after the target's fields are nulled. unbind works once; a second call
 * throws.
 */
package com.zalnolia.talrarix.ticketbook.view;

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
   * Kept separately so unbind can remove the title's click listener even after
   * target.tv_itinerary_title has been set to null.
   */
  private View viewItineraryTitle;

  private View viewItineraryAddress;

  @UiThread
  public TicketItineraryButton_ViewBinding(final TicketItineraryButton target, View source) {
    this.target = target;

    View view;
    target.switch_itinerary_button = Utils.findRequiredViewAsType(source, R.id.switch_itinerary_button, "field 'switch_itinerary_button'", SwitchButton.class);
    target.tv_itinerary_alert = Utils.findRequiredViewAsType(source, R.id.tv_itinerary_alert, "field 'tv_itinerary_alert'", TextView.class);
    // Fetched as a plain View first because it is needed twice, once cast into the field and once
    // to take a listener; the description names both so a failure message covers either use.
    view = Utils.findRequiredView(source, R.id.tv_itinerary_title, "field 'tv_itinerary_title' and method 'onClick'");
    target.tv_itinerary_title = Utils.castView(view, R.id.tv_itinerary_title, "field 'tv_itinerary_title'", TextView.class);
    viewItineraryTitle = view;
    // The debouncing listener drops further clicks until its posted re-enable runs, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The enter and exit calls wrap the target's handler so click handling is recorded around
        // it.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_itinerary_name = Utils.findRequiredViewAsType(source, R.id.tv_itinerary_name, "field 'tv_itinerary_name'", TextView.class);
    target.tv_itinerary_address = Utils.findRequiredViewAsType(source, R.id.tv_itinerary_address, "field 'tv_itinerary_address'", TextView.class);
    target.tv_mail_tip = Utils.findRequiredViewAsType(source, R.id.tv_mail_tip, "field 'tv_mail_tip'", TextView.class);
    target.tv_itinerary_status = Utils.findRequiredViewAsType(source, R.id.tv_itinerary_status, "field 'tv_itinerary_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_itinerary_address, "field 'rl_itinerary_address' and method 'onClick'");
    target.rl_itinerary_address = Utils.castView(view, R.id.rl_itinerary_address, "field 'rl_itinerary_address'", ConstraintLayout.class);
    viewItineraryAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both clickable views call the same onClick, so the target has to tell them apart by the
        // id of v.
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketItineraryButton target = this.target;
    // The null target marks an already unbound binding, which makes a repeated unbind fail loudly
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_itinerary_button = null;
    target.tv_itinerary_alert = null;
    target.tv_itinerary_title = null;
    target.tv_itinerary_name = null;
    target.tv_itinerary_address = null;
    target.tv_mail_tip = null;
    target.tv_itinerary_status = null;
    target.rl_itinerary_address = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer keep it reachable.
    viewItineraryTitle.setOnClickListener(null);
    viewItineraryTitle = null;
    viewItineraryAddress.setOnClickListener(null);
    viewItineraryAddress = null;
  }
}
