/*
 * Binds three toolbar views of an ElderActivity from a source view into the activity's fields, and
 * wires a debounced click on the flight-model service button to the activity's onClick. Each click
 * is bracketed by instrumentation enter and exit calls. unbind reverses the work, nulling the
 * fields and detaching the listener, and may run only once per binding object.
 */
package com.zalnolia.talrarix.unility.elder.activity;

import android.view.View;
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

public class ElderActivity_ViewBinding implements Unbinder {
  private ElderActivity target;

  /**
   * The button has no field on the activity, so this reference is what lets unbind remove its
   * click listener later.
   */
  private View flightModelServiceView;

  @UiThread
  public ElderActivity_ViewBinding(final ElderActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // findRequiredView throws if the id is absent; the description string names the bound method
    // so that failure says what was being bound.
    view = Utils.findRequiredView(source, R.id.btn_flight_model_service, "method 'onClick'");
    flightModelServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls wrap onClick so the instrumentation sees where the handled
        // click starts and ends.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElderActivity target = this.target;
    // target is cleared before the fields are, so a second unbind hits this check and throws
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;

    flightModelServiceView.setOnClickListener(null);
    flightModelServiceView = null;
  }
}
