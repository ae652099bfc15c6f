/*
 * Binds QuaviZoConfirmActivity's nine view fields and sends clicks on btn_add_passengers and
 * btn_transact to its onClick. Each required view is looked up by id in the source view, and the
 * lookup throws if a view is missing or has a different type. The two button views are also kept
 * in their own fields so unbind can remove their listeners. unbind then nulls every bound field,
 * and a second call throws because target is already null.
 */
package com.zalnolia.talrarix.travelservice.transit_hotel.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleSwitchLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceHotelLayout;

public class QuaviZoConfirmActivity_ViewBinding implements Unbinder {
  private QuaviZoConfirmActivity target;

  /**
   * These hold the two clickable views only so that unbind can remove their listeners.
   */
  private View viewAddPassengers;

  private View viewTransact;

  /**
   * target is final because both anonymous click listeners below capture it.
   */
  @UiThread
  public QuaviZoConfirmActivity_ViewBinding(final QuaviZoConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    target.flightLayout = Utils.findRequiredViewAsType(source, R.id.flightLayout, "field 'flightLayout'", TravelServiceFlightLayout.class);
    target.hotelLayout = Utils.findRequiredViewAsType(source, R.id.hotelLayout, "field 'hotelLayout'", TravelServiceHotelLayout.class);
    target.clPassanger = Utils.findRequiredViewAsType(source, R.id.cl_passanger, "field 'clPassanger'", TitleContentLayout.class);
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switchLayout, "field 'switchLayout'", TitleSwitchLayout.class);
    target.peerTravelersHint = Utils.findRequiredViewAsType(source, R.id.peer_travelers_hint, "field 'peerTravelersHint'", TextView.class);
    target.contactView = Utils.findRequiredViewAsType(source, R.id.contact_view, "field 'contactView'", RecyclerView.class);
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contactLayout'", ContactAddLayout.class);
    // findRequiredView is used here instead of the typed lookup because the same view is needed
    // both as the field value and as the click source; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.btn_add_passengers, "field 'btnAddPassengers' and method 'onClick'");
    target.btnAddPassengers = Utils.castView(view, R.id.btn_add_passengers, "field 'btnAddPassengers'", AirButton.class);
    viewAddPassengers = view;
    // A debouncing listener ignores rapid repeat clicks, so one tap cannot, for example, open two
    // add-passenger dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both buttons forward to the same onClick, which chooses its branch by view id.
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Bound the same way as the add button, so a double tap on transact shows only one confirm
    // dialog.
    view = Utils.findRequiredView(source, R.id.btn_transact, "field 'btnTransact' and method 'onClick'");
    target.btnTransact = Utils.castView(view, R.id.btn_transact, "field 'btnTransact'", AirButton.class);
    viewTransact = view;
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
    QuaviZoConfirmActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightLayout = null;
    target.hotelLayout = null;
    target.clPassanger = null;
    target.switchLayout = null;
    target.peerTravelersHint = null;
    target.contactView = null;
    target.contactLayout = null;
    target.btnAddPassengers = null;
    target.btnTransact = null;

    // Removing the listeners drops their captured reference to the activity, and nulling the
    // fields finishes the cleanup.
    viewAddPassengers.setOnClickListener(null);
    viewAddPassengers = null;
    viewTransact.setOnClickListener(null);
    viewTransact = null;
  }
}
