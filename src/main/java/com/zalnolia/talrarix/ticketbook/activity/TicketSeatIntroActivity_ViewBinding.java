/*
 * Binds the toolbar, WebView, progress bar, agreement checkbox and apply button of the instruction
 * screen to the activity's fields, and sends apply-button clicks to the activity's onClick. Each
 * required view is looked up in source; a missing or wrongly typed view throws during
 * construction. The apply button is also kept privately so unbind can detach its listener. After
 * unbind clears all target fields, a second call throws.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class TicketSeatIntroActivity_ViewBinding implements Unbinder {
  private TicketSeatIntroActivity target;

  /**
   * This reference outlives the target's btn_apply_now field during unbind and is used to remove
   * the click listener.
   */
  private View applyNowView;

  @UiThread
  public TicketSeatIntroActivity_ViewBinding(final TicketSeatIntroActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.webview_info = Utils.findRequiredViewAsType(source, R.id.webview_info, "field 'webview_info'", WebView.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBox.class);
    // The description string names both the field and the method, so a missing view reports both
    // uses in the error.
    view = Utils.findRequiredView(source, R.id.btn_apply_now, "field 'btn_apply_now' and method 'onClick'");
    target.btn_apply_now = Utils.castView(view, R.id.btn_apply_now, "field 'btn_apply_now'", Button.class);
    applyNowView = view;
    // Repeated quick taps are debounced, so one burst starts TicketSeatViewActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The monitoring agent sees the click as entering and leaving around the activity's
        // handler.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketSeatIntroActivity target = this.target;
    // Clearing the target before the fields makes the binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    // Nulling webview_info here means the activity's onDestroy skips its cleanup if unbind has
    // already run.
    target.webview_info = null;
    target.pb_loading = null;
    target.cb_agree_instruction = null;
    target.btn_apply_now = null;

    // The listener is cleared from the kept view so that the click no longer reaches the released
    // activity.
    applyNowView.setOnClickListener(null);
    applyNowView = null;
  }
}
