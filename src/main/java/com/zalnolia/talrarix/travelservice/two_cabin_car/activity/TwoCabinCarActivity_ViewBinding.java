/*
 * Connects TwoCabinCarActivity's annotated fields to views in its inflated layout, wires the
 * submit button, and releases them again. The constructor looks up each id from the source view.
 * unbind nulls the same fields and the button listener, and may run only once per binding.
 */
package com.zalnolia.talrarix.travelservice.two_cabin_car.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.layout.SingleChoiceLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceWhatView;

public class TwoCabinCarActivity_ViewBinding implements Unbinder {
  private TwoCabinCarActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View btnTransactView;

  @UiThread
  public TwoCabinCarActivity_ViewBinding(final TwoCabinCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another class; the
    // quoted text names the field in that error.
    target.flightLayout = Utils.findRequiredViewAsType(source, R.id.flight_layout, "field 'flightLayout'", TravelServiceFlightLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.btn_transact, "field 'btnTransact' and method 'onClick'");
    target.btnTransact = Utils.castView(view, R.id.btn_transact, "field 'btnTransact'", AirButton.class);
    btnTransactView = view;
    // A debouncing listener drops clicks that come too close together, then calls the activity's
    // onClick between the instrumentation enter and exit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick();
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvCarFlightInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_flight_info, "field 'tvCarFlightInfo'", TitleContentLayout.class);
    target.slCarType = Utils.findRequiredViewAsType(source, R.id.sl_car_type, "field 'slCarType'", SingleChoiceLayout.class);
    target.tvCarDate = Utils.findRequiredViewAsType(source, R.id.tv_car_date, "field 'tvCarDate'", TitleContentLayout.class);
    target.tvCarDeparture = Utils.findRequiredViewAsType(source, R.id.tv_car_departure, "field 'tvCarDeparture'", TitleContentLayout.class);
    target.tvCarArrive = Utils.findRequiredViewAsType(source, R.id.tv_car_arrive, "field 'tvCarArrive'", TitleContentLayout.class);
    target.tvCarWhat = Utils.findRequiredViewAsType(source, R.id.tv_car_what, "field 'tvCarWhat'", TravelServiceWhatView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoCabinCarActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightLayout = null;
    target.magicIndicator = null;
    target.btnTransact = null;
    target.tvCarFlightInfo = null;
    target.slCarType = null;
    target.tvCarDate = null;
    target.tvCarDeparture = null;
    target.tvCarArrive = null;
    target.tvCarWhat = null;

    ((View) btnTransactView).setOnClickListener(null);
    btnTransactView = null;
  }
}
