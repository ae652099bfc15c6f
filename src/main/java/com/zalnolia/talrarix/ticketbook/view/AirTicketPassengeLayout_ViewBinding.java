/*
 * Binds the child views of an AirTicketPassengeLayout to its fields and sends clicks on the
 * add-passenger text and the rl_um_info row to the layout's onClick. The constructor looks up each
 * required view in the source by id and fails if one is missing or has the wrong type. It keeps
 * the two clickable views so unbind can later detach their listeners. Each click passes through a
 * debouncing listener and is wrapped in instrumentation enter and exit calls. unbind may run once
 * per binding, and a second call throws.
 */
package com.zalnolia.talrarix.ticketbook.view;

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

public class AirTicketPassengeLayout_ViewBinding implements Unbinder {
  private AirTicketPassengeLayout target;

  /**
   * Saved so unbind can clear the listener set in the constructor; by then the target's own field
   * has been nulled, so this is the remaining reference.
   */
  private View addPassengerView;

  private View umInfoView;

  @UiThread
  public AirTicketPassengeLayout_ViewBinding(final AirTicketPassengeLayout target, View source) {
    this.target = target;

    View view;
    target.tv_person_info = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tv_person_info'", TextView.class);
    // Fetched untyped first so the same view can be cast into the field and also given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_add_passenger, "field 'tv_add_passenger' and method 'onClick'");
    target.tv_add_passenger = Utils.castView(view, R.id.tv_add_passenger, "field 'tv_add_passenger'", TextView.class);
    addPassengerView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Enter and exit bracket the forwarded call; there is no finally block, so exit is skipped
        // if onClick throws.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_um_status = Utils.findRequiredViewAsType(source, R.id.tv_um_status, "field 'tv_um_status'", TextView.class);
    target.recycle_view_pass = Utils.findRequiredViewAsType(source, R.id.recycle_view_pass, "field 'recycle_view_pass'", RecyclerView.class);
    target.recycle_default_passenger = Utils.findRequiredViewAsType(source, R.id.recycle_default_passenger, "field 'recycle_default_passenger'", RecyclerView.class);
    // Both clickable views share target.onClick, which must tell them apart by the View it
    // receives.
    view = Utils.findRequiredView(source, R.id.rl_um_info, "field 'rl_um_info' and method 'onClick'");
    target.rl_um_info = Utils.castView(view, R.id.rl_um_info, "field 'rl_um_info'", RelativeLayout.class);
    umInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_alert_tip = Utils.findRequiredViewAsType(source, R.id.tv_alert_tip, "field 'tv_alert_tip'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.layout_register_zhiyin = Utils.findRequiredViewAsType(source, R.id.layout_register_zhiyin, "field 'layout_register_zhiyin'", TicketRegisterZhiyinLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be cleared before the fields are nulled; a null here means
    // unbind already ran, so a repeat call throws IllegalStateException.
    AirTicketPassengeLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_person_info = null;
    target.tv_add_passenger = null;
    target.tv_um_status = null;
    target.recycle_view_pass = null;
    target.recycle_default_passenger = null;
    target.rl_um_info = null;
    target.tv_alert_tip = null;
    target.tv_title = null;
    target.layout_register_zhiyin = null;

    // Listeners are detached through the references saved in the constructor, after the target
    // fields are cleared.
    addPassengerView.setOnClickListener(null);
    addPassengerView = null;
    umInfoView.setOnClickListener(null);
    umInfoView = null;
  }
}
