/*
 * Binds the views of UpgradeCouponCabinDialog with ButterKnife and routes five clickable views to
 * its onClick. The constructor sets the RecyclerView and next-step button fields on the target and
 * keeps each click source in its own field so unbind can detach it. Two of those sources carry ids
 * that onClick does not handle, so their clicks do nothing beyond instrumentation. unbind may run
 * only once; it clears the target's fields and listeners, and a second call throws.
 */
package com.zalnolia.talrarix.changedate.normal.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.common.widget.AirButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class UpgradeCouponCabinDialog_ViewBinding implements Unbinder {
  private UpgradeCouponCabinDialog target;

  private View nextStepView;

  private View dismissView;

  private View closeView;

  /**
   * This view is bound only because onClick lists its id; the dialog's switch has no case for it.
   */
  private View ignoredClickView;

  private View otherIgnoredClickView;

  @UiThread
  public UpgradeCouponCabinDialog_ViewBinding(final UpgradeCouponCabinDialog target, View source) {
    this.target = target;

    View view;
    // The lookup fails, quoting the given description, when the id is absent or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131364373, "field 'recyclerView'", RecyclerView.class);
    // The button is fetched once and then cast, so the field and the click source are the same
    // view.
    view = Utils.findRequiredView(source, 2131362185, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = Utils.castView(view, 2131362185, "field 'btnNextStep'", AirButton.class);
    nextStepView = view;
    // Clicks are debounced through one flag shared by all such listeners, which blocks further
    // clicks until a re-enable posted after this click has run. target.onClick adds its own nested
    // NBS enter/exit pair.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, 2131363314, "method 'onClick'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, 2131368120, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, 2131363681, "method 'onClick'");
    ignoredClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, 2131364494, "method 'onClick'");
    otherIgnoredClickView = view;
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
    UpgradeCouponCabinDialog target = this.target;
    // This check stops a second unbind, which would otherwise call setOnClickListener on views
    // whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnNextStep = null;

    // Detaching each listener drops the anonymous classes' reference to the dialog held by these
    // views.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    ignoredClickView.setOnClickListener(null);
    ignoredClickView = null;
    otherIgnoredClickView.setOnClickListener(null);
    otherIgnoredClickView = null;
  }
}
