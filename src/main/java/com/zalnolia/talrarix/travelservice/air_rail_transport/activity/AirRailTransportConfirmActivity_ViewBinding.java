/*
 * Binds the confirm screen's list, contact form and submit button by id, and sends submit clicks
 * to the activity's no-argument onClick. The button view is kept so unbind can detach its
 * listener. unbind also clears the three fields and throws if called twice.
 */
package com.zalnolia.talrarix.travelservice.air_rail_transport.activity;

import android.view.View;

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

public class AirRailTransportConfirmActivity_ViewBinding implements Unbinder {
  private AirRailTransportConfirmActivity target;

  private View view2131362257;

  @UiThread
  public AirRailTransportConfirmActivity_ViewBinding(AirRailTransportConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contactLayout'", ContactAddLayout.class);
    // One lookup serves both the btnTransact field, after a cast to AirButton, and the click
    // binding.
    view = Utils.findRequiredView(source, R.id.btn_transact, "field 'btnTransact' and method 'onClick'");
    target.btnTransact = Utils.castView(view, R.id.btn_transact, "field 'btnTransact'", AirButton.class);
    view2131362257 = view;
    // The clicked view is not passed on because the target's onClick takes no argument;
    // instrumentation calls bracket the call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AirRailTransportConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.contactLayout = null;
    target.btnTransact = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the released activity.
    view2131362257.setOnClickListener(null);
    view2131362257 = null;
  }
}
