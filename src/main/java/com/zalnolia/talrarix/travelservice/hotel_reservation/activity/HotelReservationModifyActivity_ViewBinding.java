/*
 * Binds the modify activity's recycler, phone field and confirm button. Confirm taps reach
 * target.onClick through a debouncing listener wrapped in NBS click tracing. unbind clears the
 * fields and removes the listener, and it may be called only once.
 */
package com.zalnolia.talrarix.travelservice.hotel_reservation.activity;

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
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;

public class HotelReservationModifyActivity_ViewBinding implements Unbinder {
  private HotelReservationModifyActivity target;

  /**
   * Kept so unbind can remove the click listener after target's btnConfirm field has been nulled.
   */
  private View confirmView;

  @UiThread
  public HotelReservationModifyActivity_ViewBinding(final HotelReservationModifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ilPhone = Utils.findRequiredViewAsType(source, R.id.il_phone, "field 'ilPhone'", PhoneLayout.class);
    // Fetched first as a plain View because it serves both the field and the click binding;
    // castView then checks that it is an AirButton.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", AirButton.class);
    confirmView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelReservationModifyActivity target = this.target;
    // target is nulled right after this check, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ilPhone = null;
    target.btnConfirm = null;

    // Removing the listener stops later taps from calling onClick on an activity whose views are
    // cleared.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
