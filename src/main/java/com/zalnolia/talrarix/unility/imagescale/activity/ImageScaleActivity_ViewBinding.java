/*
 * Binds the PhotoView, toolbar and download button of ImageScaleActivity from the view tree and
 * routes PhotoView clicks to the activity's onClick inside the monitoring agent's click hooks.
 * unbind nulls the fields, detaches the click listener, and may run only once.
 */
package com.zalnolia.talrarix.unility.imagescale.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.common.photoview.PhotoView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class ImageScaleActivity_ViewBinding implements Unbinder {
  private ImageScaleActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field is cleared.
   */
  private View ivShowView;

  @UiThread
  public ImageScaleActivity_ViewBinding(ImageScaleActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the failure message names both.
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'iv_show' and method 'onClick'");
    target.iv_show = Utils.castView(view, R.id.iv_show, "field 'iv_show'", PhotoView.class);
    ivShowView = view;
    // The debouncing listener drops repeated clicks that arrive before the main thread runs again,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }
  });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageScaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_show = null;
    target.toolbar = null;
    target.btnDownload = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    ivShowView.setOnClickListener(null);
    ivShowView = null;
  }
}
