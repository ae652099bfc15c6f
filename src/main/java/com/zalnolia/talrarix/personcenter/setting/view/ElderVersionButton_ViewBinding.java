/*
 * ButterKnife binding that sends taps anywhere on ElderVersionButton to its onClick, wrapped in
 * instrumentation enter and exit hooks, and removes that listener on unbind.
 */
package com.zalnolia.talrarix.personcenter.setting.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ElderVersionButton_ViewBinding implements Unbinder {
  private ElderVersionButton target;

  private View viewSource;

  @UiThread
  public ElderVersionButton_ViewBinding(final ElderVersionButton target, View source) {
    this.target = target;

    View view;
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here; the first nulls target and clears the listener on the source
    // view so the view stops calling back.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
