/*
 * ButterKnife binding for DialogInsureFragment. The constructor looks up the detail TextView and
 * three clickable views in source, and forwards each click to the fragment's onClick. unbind
 * reverses this by clearing the field and detaching the listeners. It may be called only once,
 * because a second call throws.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogInsureFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs, then null; the null state marks the binding as released.
   */
  private DialogInsureFragment target;

  private View viewIvClose;

  private View viewTvClose;

  private View viewBtnConfirm;

  @UiThread
  public DialogInsureFragment_ViewBinding(final DialogInsureFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or is not a TextView. The layout must supply all
    // four ids.
    target.tv_insure_detail = Utils.findRequiredViewAsType(source, R.id.tv_insure_detail, "field 'tv_insure_detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    viewIvClose = view;
    // The debouncing listener lets one click through per main-thread pass, so a rapid double tap
    // still dismisses only once. The enter/exit calls bracket the handler for instrumentation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogInsureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are touched, so a second unbind fails at the check above rather
    // than partway through.
    this.target = null;

    target.tv_insure_detail = null;

    // Each listener holds the fragment, so removing it keeps the views from keeping the closed
    // dialog alive.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
