/*
 * Binds the PhotoView, toolbar and download button of ImageScaleLongDownLoadActivity and forwards
 * PhotoView clicks to its onClick inside the monitoring agent's click hooks. unbind nulls those
 * fields, removes the listener, and throws if called a second time.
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

public class ImageScaleLongDownLoadActivity_ViewBinding implements Unbinder {
  private ImageScaleLongDownLoadActivity target;

  /**
   * Held separately so the listener can still be removed once the target's fields are cleared.
   */
  private View ivShowView;

  @UiThread
  public ImageScaleLongDownLoadActivity_ViewBinding(ImageScaleLongDownLoadActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is found once, then cast and stored, and the same instance receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'iv_show' and method 'onClick'");
    target.iv_show = Utils.castView(view, R.id.iv_show, "field 'iv_show'", PhotoView.class);
    ivShowView = view;
    // Debounced so that repeated clicks arriving before the main thread runs again reach onClick
    // only once.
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
    ImageScaleLongDownLoadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_show = null;
    target.toolbar = null;
    target.btnDownload = null;

    // Removing the listener releases the reference the anonymous listener holds to the activity.
    ivShowView.setOnClickListener(null);
    ivShowView = null;
  }
}
