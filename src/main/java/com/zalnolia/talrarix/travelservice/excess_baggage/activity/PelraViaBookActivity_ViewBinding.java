/*
 * Binds the booking screen's four layout views into the activity's fields by id, and clears them
 * again in unbind. A second unbind call throws because the target is already null.
 */
package com.zalnolia.talrarix.travelservice.excess_baggage.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.travelservice.PelraViaLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;

public class PelraViaBookActivity_ViewBinding implements Unbinder {
  private PelraViaBookActivity target;

  @UiThread
  public PelraViaBookActivity_ViewBinding(PelraViaBookActivity target, View source) {
    this.target = target;

    // Throws if any required id is missing or has the wrong type, so the layout must contain all
    // four views.
    target.flightLayout = Utils.findRequiredViewAsType(source, R.id.flightLayout, "field 'flightLayout'", TravelServiceFlightLayout.class);
    target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.orderTitleLayout, "field 'orderTitleLayout'", OrderTitleLayout.class);
    target.pelraViaLayout = Utils.findRequiredViewAsType(source, R.id.pelraViaLayout, "field 'pelraViaLayout'", PelraViaLayout.class);
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contactLayout, "field 'contactLayout'", ContactAddLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PelraViaBookActivity target = this.target;
    // A null target means bindings were already cleared, so repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightLayout = null;
    target.orderTitleLayout = null;
    target.pelraViaLayout = null;
    target.contactLayout = null;
  }
}
