/*
 * Connects the query activity's fields to its inflated views and routes clicks on four of them to
 * the activity's onClick. The constructor looks up every required view by id and assigns it to the
 * matching activity field, failing with the quoted field description if a view is missing or of
 * the wrong type. For the clickable views it installs a debouncing listener and keeps the view so
 * that unbind can remove it. unbind nulls every field and listener and may run only once per
 * binding.
 */
package com.zalnolia.talrarix.travelservice.baggage_home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactLayout;
import com.zalnolia.talrarix.common.widget.layout.FlightNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceWhatView;

public class BaggageHomeQueryActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  private BaggageHomeQueryActivity activity;

  /**
   * The four kept views below are the ones that received click listeners; only they need clearing
   * in unbind.
   */
  private View tvRightView;

  private View registeredAddressView;

  private View departureTimeView;

  private View transactView;

  /**
   * Must run on the UI thread after the layout is inflated; source is the view tree to search.
   */
  @UiThread
  public BaggageHomeQueryActivity_ViewBinding(final BaggageHomeQueryActivity target, View source) {
    this.activity = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // Looked up untyped first so the same view can both be cast into the field and receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // Debounced, so rapid repeated taps trigger onClick once; the tracing hooks bracket the
    // forwarded call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.iv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_rules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tv_rules'", TextView.class);
    // Airport row: bound like the toolbar button, with clicks going to the same onClick, which
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.cl_registered_address, "field 'cl_registered_address' and method 'onClick'");
    target.cl_registered_address = Utils.castView(view, R.id.cl_registered_address, "field 'cl_registered_address'", TitleContentLayout.class);
    registeredAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.il_name = Utils.findRequiredViewAsType(source, R.id.il_name, "field 'il_name'", ContactLayout.class);
    target.il_id_number = Utils.findRequiredViewAsType(source, R.id.il_id_number, "field 'il_id_number'", IDNumberLayout.class);
    target.il_flight_number = Utils.findRequiredViewAsType(source, R.id.il_flight_number, "field 'il_flight_number'", FlightNumberLayout.class);
    // Departure-date row, which opens the date picker through onClick.
    view = Utils.findRequiredView(source, R.id.cl_flight_departure_time, "field 'cl_flight_departure_time' and method 'onClick'");
    target.cl_flight_departure_time = Utils.castView(view, R.id.cl_flight_departure_time, "field 'cl_flight_departure_time'", TitleContentLayout.class);
    departureTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The arrival-time row has no listener, as it only displays the queried result.
    target.cl_flight_arrive_time = Utils.findRequiredViewAsType(source, R.id.cl_flight_arrive_time, "field 'cl_flight_arrive_time'", TitleContentLayout.class);
    // Submit button; clicks go to onClick, which shows the confirmation dialog.
    view = Utils.findRequiredView(source, R.id.btn_transact, "field 'btn_transact' and method 'onClick'");
    target.btn_transact = Utils.castView(view, R.id.btn_transact, "field 'btn_transact'", AirButton.class);
    transactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.whatView = Utils.findRequiredViewAsType(source, R.id.whatView, "field 'whatView'", TravelServiceWhatView.class);
    target.cb_rules = Utils.findRequiredViewAsType(source, R.id.cb_rules, "field 'cb_rules'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing activity first makes a repeated unbind throw instead of touching
    // already-nulled views.
    BaggageHomeQueryActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Nulls every bound field so the activity no longer holds views after unbinding.
    target.tv_toolbar_title = null;
    target.tv_right = null;
    target.iv_toolbar_back = null;
    target.iv_toolbar_right = null;
    target.toolbar = null;
    target.tv_rules = null;
    target.cl_registered_address = null;
    target.il_name = null;
    target.il_id_number = null;
    target.il_flight_number = null;
    target.cl_flight_departure_time = null;
    target.cl_flight_arrive_time = null;
    target.btn_transact = null;
    target.whatView = null;
    target.cb_rules = null;

    // Removes each click listener, since the listeners hold the activity as target, then drops the
    // kept view.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    registeredAddressView.setOnClickListener(null);
    registeredAddressView = null;
    departureTimeView.setOnClickListener(null);
    departureTimeView = null;
    transactView.setOnClickListener(null);
    transactView = null;
  }
}
