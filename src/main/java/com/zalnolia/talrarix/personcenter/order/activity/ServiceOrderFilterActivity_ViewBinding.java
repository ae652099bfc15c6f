/*
 * Connects the filter screen's views to the activity's fields and sends clicks on the two date
 * fields and the reset and confirm buttons to the activity's single onClick. Each click is wrapped
 * in instrumentation enter and exit hooks. The constructor runs once against the inflated root
 * view. unbind undoes the work by clearing the fields and detaching the listeners, and a second
 * call to unbind throws.
 */
package com.zalnolia.talrarix.personcenter.order.activity;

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
import com.zalnolia.talrarix.common.widget.textview.TextBottomLineView;

public class ServiceOrderFilterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a null value here marks the bindings as already cleared.
   */
  private ServiceOrderFilterActivity target;

  /**
   * Each clickable view is also kept in its own field, so unbind can still remove its listener
   * after the activity's field has been cleared.
   */
  private View tvBeginDateView;

  private View tvEndDateView;

  private View btnResetView;

  private View btnConfirmView;

  @UiThread
  public ServiceOrderFilterActivity_ViewBinding(final ServiceOrderFilterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_begin_date, "field 'tvBeginDate' and method 'onClick'");
    target.tvBeginDate = Utils.castView(view, R.id.tv_begin_date, "field 'tvBeginDate'", TextBottomLineView.class);
    tvBeginDateView = view;
    // The debouncing listener ignores a click that arrives right after another debounced click,
    // which stops double taps from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // All four views share one handler, so target.onClick has to tell them apart by the id of
        // v.
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextBottomLineView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The list has no click listener, so it needs no separate view field and unbind only clears
    // the activity field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_reset, "field 'btnReset' and method 'onClick'");
    target.btnReset = Utils.castView(view, R.id.button_reset, "field 'btnReset'", AirButton.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.button_confirm, "field 'btnConfirm'", AirButton.class);
    btnConfirmView = view;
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
    ServiceOrderFilterActivity target = this.target;
    // The target is read and cleared before any other work, so a repeated call fails here instead
    // of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBeginDate = null;
    target.tvEndDate = null;
    target.recyclerView = null;
    target.btnReset = null;
    target.btnConfirm = null;

    tvBeginDateView.setOnClickListener(null);
    tvBeginDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
