/*
 * Connects ScanLoginDialog's annotated fields and its onClick handler to views found in the
 * inflated layout, and undoes that wiring in unbind. The back icon, confirm and disagree views
 * each get a DebouncingOnClickListener. That listener forwards to target.onClick between
 * NBSActionInstrumentation enter and exit calls. The three clickable views are kept in fields so
 * unbind can detach their listeners. A missing id fails in the constructor through
 * Utils.findRequiredView, whose message names the field or method that needed the view.
 */
package com.zalnolia.talrarix.common.dialogfragment.scan;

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

public class ScanLoginDialog_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. A null value here is how a second unbind call is detected.
   */
  private ScanLoginDialog target;

  private View viewToolbarBack;

  private View viewConfirm;

  private View viewDisagree;

  @UiThread
  public ScanLoginDialog_ViewBinding(ScanLoginDialog target, View source) {
    this.target = target;

    View view;
    // The back icon is both a bound field and a click target. It is found once as a plain View,
    // cast to ImageView for the field, and the same View then gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back' and method 'onClick'");
    target.iv_toolbar_back = Utils.castView(view, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    viewToolbarBack = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Confirm and disagree are click targets only; the dialog has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onClick'");
    viewDisagree = view;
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
    ScanLoginDialog target = this.target;
    // Fails fast on a repeated call instead of running over state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;

    // Each listener is removed before the reference is dropped, so the views stop holding
    // anonymous listeners that capture target.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewDisagree.setOnClickListener(null);
    viewDisagree = null;
  }
}
