/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on the merge
 * and next-step buttons to the activity's onClick. The constructor looks up each id in source and
 * throws if a required view is missing or has the wrong type. The click listeners are ButterKnife
 * debouncing listeners, so a burst of taps does not run onClick repeatedly. unbind may be called
 * once; afterwards the activity's view fields are null and the two buttons no longer call back.
 */
package com.zalnolia.talrarix.personcenter.itinerary.activity;

import android.view.View;
import android.widget.CheckBox;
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

public class ItineraryListActivity_ViewBinding implements Unbinder {
  private ItineraryListActivity target;

  /**
   * Kept so unbind can detach the click listener from the merge button; viewNextStep serves the
   * same role for the next-step button.
   */
  private View viewMergerByMail;

  private View viewNextStep;

  @UiThread
  public ItineraryListActivity_ViewBinding(final ItineraryListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.titleParent = Utils.findRequiredView(source, R.id.titleParent, "field 'titleParent'");
    target.selectOrder = Utils.findRequiredViewAsType(source, R.id.tvSelectOrder, "field 'selectOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnMergerByMail, "field 'btnMergerByMail' and method 'onClick'");
    target.btnMergerByMail = Utils.castView(view, R.id.btnMergerByMail, "field 'btnMergerByMail'", AirButton.class);
    viewMergerByMail = view;
    // The listener wraps the call in click instrumentation; the activity's onClick adds its own
    // enter and exit pair, so each click is recorded in two nested pairs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tvSelectAll, "field 'tvSelectAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnNextStep, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = Utils.castView(view, R.id.btnNextStep, "field 'btnNextStep'", AirButton.class);
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rlSelect = Utils.findRequiredView(source, R.id.rlSelectOrder, "field 'rlSelect'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ItineraryListActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleContent = null;
    target.titleParent = null;
    target.selectOrder = null;
    target.btnMergerByMail = null;
    target.tvSelectAll = null;
    target.btnNextStep = null;
    target.rlSelect = null;

    // Removing the listeners stops the buttons from holding the activity through the anonymous
    // listeners, which capture target.
    viewMergerByMail.setOnClickListener(null);
    viewMergerByMail = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
  }
}
