/*
 * Binds the query activity's five views. It also attaches debouncing click listeners to the
 * departure row and the query button, which both forward to the activity's onClick. The two
 * clickable views are kept so unbind can detach their listeners after nulling the activity's
 * fields.
 */
package com.zalnolia.talrarix.travelservice.wrong_ticket.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.FlightNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TicketNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class WrongTicketQueryActivity_ViewBinding implements Unbinder {
  private WrongTicketQueryActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View clFlightDepartureView;

  private View btnQueryView;

  @UiThread
  public WrongTicketQueryActivity_ViewBinding(WrongTicketQueryActivity target, View source) {
    this.target = target;

    View view;
    target.ilTicketNumber = Utils.findRequiredViewAsType(source, R.id.ilTicketNumber, "field 'ilTicketNumber'", TicketNumberLayout.class);
    target.ilIdNumber = Utils.findRequiredViewAsType(source, R.id.ilIdNumber, "field 'ilIdNumber'", IDNumberLayout.class);
    target.ilFlightNumber = Utils.findRequiredViewAsType(source, R.id.ilFlightNumber, "field 'ilFlightNumber'", FlightNumberLayout.class);
    // Lookup and cast are split here because the untyped view is needed again to store it and to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.clFlightDepartureTime, "field 'clFlightDepartureTime' and method 'onClick'");
    target.clFlightDepartureTime = Utils.castView(view, R.id.clFlightDepartureTime, "field 'clFlightDepartureTime'", TitleContentLayout.class);
    clFlightDepartureView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // a double tap opens one dialog or sends one query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Here this is the listener, not the activity, and the activity's onClick reports its own
        // enter/exit pair inside this one.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQuery, "field 'btnQuery' and method 'onClick'");
    target.btnQuery = Utils.castView(view, R.id.btnQuery, "field 'btnQuery'", AirButton.class);
    btnQueryView = view;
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
    WrongTicketQueryActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ilTicketNumber = null;
    target.ilIdNumber = null;
    target.ilFlightNumber = null;
    target.clFlightDepartureTime = null;
    target.btnQuery = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // it after unbind.
    clFlightDepartureView.setOnClickListener(null);
    clFlightDepartureView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
  }
}
