/*
 * Binds the four views of TwoCabinCarAddressActivity to its fields and routes clicks on the area
 * row and the transact button to its onClick(View), which tells them apart by view id. unbind
 * reverses the binding and clears the references.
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
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputBtLayout;
import com.zalnolia.talrarix.common.widget.layout.WarmPromptView;

public class TwoCabinCarAddressActivity_ViewBinding implements Unbinder {
  private TwoCabinCarAddressActivity target;

  /**
   * Kept so that unbind can detach this view's click listener.
   */
  private View tlAreaView;

  private View btnTransactView;

  /**
   * Each required lookup throws if the id is missing from source. A layout without one of these
   * views therefore fails here, not later with a null field.
   */
  @UiThread
  public TwoCabinCarAddressActivity_ViewBinding(final TwoCabinCarAddressActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tl_area, "field 'tlArea' and method 'onClick'");
    target.tlArea = Utils.castView(view, R.id.tl_area, "field 'tlArea'", TitleContentLayout.class);
    tlAreaView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after another, so a double
    // tap does not open the area dialog or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.ilDetailedAddress = Utils.findRequiredViewAsType(source, R.id.il_detailed_address, "field 'ilDetailedAddress'", TitleInputBtLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_transact, "field 'btnTransact' and method 'onClick'");
    target.btnTransact = Utils.castView(view, R.id.btn_transact, "field 'btnTransact'", AirButton.class);
    btnTransactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.warmPromptView = Utils.findRequiredViewAsType(source, R.id.warm_prompt_view, "field 'warmPromptView'", WarmPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoCabinCarAddressActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlArea = null;
    target.ilDetailedAddress = null;
    target.btnTransact = null;
    target.warmPromptView = null;

    // Listeners are removed so the views no longer call into the activity.
    tlAreaView.setOnClickListener(null);
    tlAreaView = null;
    btnTransactView.setOnClickListener(null);
    btnTransactView = null;
  }
}
