/*
 * Binds BidUpgradeConfirmActivity's two buttons and four layouts from a source view. Both buttons
 * get debouncing click listeners that forward to the activity's onClick, which picks the action by
 * view id. The raw button views are kept in fields so unbind can replace their listeners after
 * clearing the activity's fields. After unbind, this binding cannot be used again.
 */
package com.zalnolia.talrarix.travelservice.bid_upgrade.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.tendcloud.dot.DotOnclickListener;

public class BidUpgradeConfirmActivity_ViewBinding<T extends BidUpgradeConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can reach this button's click listener; transactView serves the same
   * purpose for the other button.
   */
  private View returnEditView;

  private View transactView;

  public BidUpgradeConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Finding the view and casting it are separate steps so the plain View can be kept and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_return_edit, "field 'btnReturnEdit' and method 'onClick'");
    target.btnReturnEdit = Utils.castView(view, R.id.btn_return_edit, "field 'btnReturnEdit'", AirButton.class);
    returnEditView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick forwards one to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          // Opens an instrumentation span around the activity's onClick, which opens its own
          // nested span.
          NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transact, "field 'btnTransact' and method 'onClick'");
    target.btnTransact = Utils.castView(view, R.id.btn_transact, "field 'btnTransact'", AirButton.class);
    transactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.flightLayout = Utils.findRequiredViewAsType(source, R.id.flightLayout, "field 'flightLayout'", TravelServiceFlightLayout.class);
    target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.orderTitleLayout, "field 'orderTitleLayout'", OrderTitleLayout.class);
    target.clBid = Utils.findRequiredViewAsType(source, R.id.cl_bid, "field 'clBid'", TitleContentLayout.class);
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contactLayout, "field 'contactLayout'", ContactShowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a repeated unbind throws instead of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnReturnEdit = null;
    target.btnTransact = null;
    target.flightLayout = null;
    target.orderTitleLayout = null;
    target.clBid = null;
    target.contactLayout = null;

    // Each listener is replaced before the view reference is dropped, so the view stops holding
    // the debouncing listener that refers to target.
    returnEditView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    returnEditView = null;
    transactView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    transactView = null;

    this.target = null;
  }
}
