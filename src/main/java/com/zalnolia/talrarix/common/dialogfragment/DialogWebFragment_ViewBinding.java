/*
 * Wires a DialogWebFragment to its layout: the constructor looks up seven views by id and stores
 * five of them in the fragment's fields. It gives the confirm button, the close image and the
 * full-size view debounced click listeners that all forward to the fragment's single
 * onClick(View). Those three clicked views are also kept here so that unbind, which may run only
 * once, can detach their listeners and null every field it set. A missing view or a view of the
 * wrong type throws during construction, and the quoted description names the field or method in
 * the error.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DialogWebFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value marks the bindings as already
   * cleared.
   */
  private DialogWebFragment target;

  /**
   * This and the next two fields hold the clicked views only so unbind can remove their listeners.
   */
  private View view2131362111;

  private View view2131363314;

  private View view2131368120;

  @UiThread
  public DialogWebFragment_ViewBinding(final DialogWebFragment target, View source) {
    this.target = target;

    View view;
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    target.tv_info_title = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tv_info_title'", TextView.class);
    // The untyped lookup is used here because the same view serves both as a field, cast on the
    // next line, and as the listener host.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
    view2131362111 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its debounce resets; the
    // instrumentation enter/exit pair wraps the call into the fragment, whose onClick tells the
    // three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
         target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();}

    });
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.progress_loading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progress_loading'", ProgressBar.class);
    // img_close and view_match_parent get no field on the fragment; they are looked up only to
    // route their clicks to onClick.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view2131363314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
         target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();}

    });
    view = Utils.findRequiredView(source, R.id.view_match_parent, "method 'onClick'");
    view2131368120 = view;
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
    DialogWebFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_content = null;
    target.tv_info_title = null;
    target.btn_confirm = null;
    target.web_view = null;
    target.progress_loading = null;

    // Removing the listeners drops the anonymous listeners, which capture target, so these views
    // no longer keep the fragment reachable.
    view2131362111.setOnClickListener(null);
    view2131362111 = null;
    view2131363314.setOnClickListener(null);
    view2131363314 = null;
    view2131368120.setOnClickListener(null);
    view2131368120 = null;
  }
}
