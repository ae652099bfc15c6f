/*
 * ButterKnife binding for PwResetSuccessActivity. It looks up the toolbar, the toolbar back icon
 * and the submit button in the source view, stores the first two in the activity's fields, and
 * sends taps on the back icon and the submit button to the same onClick(View), which tells them
 * apart by the view it gets. unbind reverses all of it.
 */
package com.zalnolia.talrarix.personcenter.valid.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class PwResetSuccessActivity_ViewBinding implements Unbinder {
  private PwResetSuccessActivity target;

  private View viewToolbarBack;

  private View viewSubmit;

  @UiThread
  public PwResetSuccessActivity_ViewBinding(final PwResetSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout, and the quoted description
    // names the field or method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back' and method 'onClick'");
    target.iv_toolbar_back = Utils.castView(view, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is nulled so its fields can still be
    // cleared; a second unbind throws instead.
    PwResetSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;

    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
