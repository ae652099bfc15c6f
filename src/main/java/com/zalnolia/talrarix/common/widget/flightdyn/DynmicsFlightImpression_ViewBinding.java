/*
 * Wires a DynmicsFlightImpression to its inflated layout. The six tag TextViews and the more view
 * are looked up and stored into the target's fields. The more view also gets a click listener that
 * forwards to target.onViewClick. unbind reverses both steps, clearing the fields and removing the
 * listener, and works only once.
 */
package com.zalnolia.talrarix.common.widget.flightdyn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DynmicsFlightImpression_ViewBinding implements Unbinder {
  private DynmicsFlightImpression target;

  /**
   * Kept apart from the target's field so unbind can still detach the click listener after the
   * target reference has been dropped.
   */
  private View moreEleView;

  @UiThread
  public DynmicsFlightImpression_ViewBinding(final DynmicsFlightImpression target, View source) {
    this.target = target;

    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_more_ele, "field 'tv_more_ele' and method 'onViewClick'");
    target.tv_more_ele = view;
    moreEleView = view;
    // A debouncing listener: a tap that arrives before the previous one has been reset on the main
    // thread is dropped, so a quick burst of taps reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls bracket the forwarded click for the instrumentation library.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynmicsFlightImpression target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_6 = null;
    target.tv_more_ele = null;

    // The listener is removed before the reference is dropped; otherwise the view would keep a
    // listener that still holds the target.
    moreEleView.setOnClickListener(null);
    moreEleView = null;
  }
}
