/*
 * Connects a DialogWebViewFragment to its layout: the constructor assigns the title, web view,
 * progress bar and action button to the fragment's fields. It also routes debounced clicks on the
 * button to the fragment's onClick(View). unbind may be called only once; it nulls those fields
 * and removes the button's listener. A missing or mistyped view throws at construction, with the
 * field named in the message.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DialogWebViewFragment_ViewBinding implements Unbinder {
  private DialogWebViewFragment target;

  /**
   * Holds the button only so unbind can clear its listener.
   */
  private View view2131362156;

  @UiThread
  public DialogWebViewFragment_ViewBinding(final DialogWebViewFragment target, View source) {
    this.target = target;

    View view;
    target.tv_info_title = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tv_info_title'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.progress_loading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progress_loading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_handle_now, "field 'btn_handle_now' and method 'onClick'");
    target.btn_handle_now = Utils.castView(view, R.id.btn_handle_now, "field 'btn_handle_now'", Button.class);
    view2131362156 = view;
    // Each click passes through this listener's instrumentation enter/exit pair and then again
    // through the pair inside onClick itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
         target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();}

    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogWebViewFragment target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_info_title = null;
    target.web_view = null;
    target.progress_loading = null;
    target.btn_handle_now = null;

    // Clearing the listener drops the anonymous class's captured reference to the fragment.
    view2131362156.setOnClickListener(null);
    view2131362156 = null;
  }
}
