/*
 * ButterKnife binding for ValidSubmitSuccessActivity. It stores the toolbar and its back icon in
 * the activity's fields and sends taps on that icon and on btn_back to the activity's single
 * onClick(View), which must tell them apart by the view it gets. unbind undoes the bindings.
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

public class ValidSubmitSuccessActivity_ViewBinding implements Unbinder {
  private ValidSubmitSuccessActivity target;

  private View viewToolbarBack;

  private View viewBack;

  @UiThread
  public ValidSubmitSuccessActivity_ViewBinding(final ValidSubmitSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click source, so it is found once as a plain view, then
    // cast, and that view is kept for unbind.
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
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBack = view;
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
    ValidSubmitSuccessActivity target = this.target;
    // Only the first unbind goes ahead; it nulls the fields and listeners through the local copy,
    // and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;

    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
