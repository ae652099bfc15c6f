/*
 * Connects an UmIntroActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields and gives bt_um_intro_next a debounced listener that calls
 * onClick. unbind reverses all of this, and it may be called only once.
 */
package com.zalnolia.talrarix.travelservice.umbaby.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.web.view.MyWebView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class UmIntroActivity_ViewBinding implements Unbinder {
  private UmIntroActivity target;

  /**
   * Kept so that unbind can detach the click listener. The constructor's local variable of the
   * same name shadows this field.
   */
  private View view;

  @UiThread
  public UmIntroActivity_ViewBinding(UmIntroActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong type, so a layout without
    // one of these views fails here rather than later.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.webview_info = Utils.findRequiredViewAsType(source, R.id.webview_info, "field 'webview_info'", MyWebView.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_um_intro_next, "method 'onClick'");
    this.view = view;
    // The listener wraps target.onClick in its own enter and exit calls, and onClick makes a
    // nested pair of its own inside them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UmIntroActivity target = this.target;
    // A second unbind throws. target is cleared before the fields, so that check holds on any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.webview_info = null;
    target.pb_loading = null;

    view.setOnClickListener(null);
    view = null;
  }
}
