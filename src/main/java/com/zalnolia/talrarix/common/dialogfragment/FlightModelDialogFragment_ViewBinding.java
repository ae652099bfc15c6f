/*
 * Connects FlightModelDialogFragment's two view fields and its onClick to an inflated layout. The
 * constructor fills tv_dialog_trips and iv_image_show. It gives tv_sure and iv_close listeners
 * that call target.onClick inside NBS instrumentation enter and exit calls. Those two views are
 * kept only so unbind can remove the listeners. unbind clears the fields and listeners, and it
 * throws if called twice.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class FlightModelDialogFragment_ViewBinding implements Unbinder {
  private FlightModelDialogFragment target;

  private View sureView;

  private View closeView;

  @UiThread
  public FlightModelDialogFragment_ViewBinding(final FlightModelDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_dialog_trips = Utils.findRequiredViewAsType(source, R.id.tv_dialog_trips, "field 'tv_dialog_trips'", TextView.class);
    target.iv_image_show = Utils.findRequiredViewAsType(source, R.id.iv_image_show, "field 'iv_image_show'", ImageView.class);
    // The message names only the method because tv_sure has no field on the fragment; this binding
    // holds it as sureView.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
    // DebouncingOnClickListener lets the first click through and ignores others that arrive before
    // it is re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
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
    FlightModelDialogFragment target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dialog_trips = null;
    target.iv_image_show = null;

    sureView.setOnClickListener(null);
    sureView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
