/*
 * Binds the special-confirm dialog's grid into the fragment's recycle_view field and wires four
 * click-only views to its onClick. Required lookups throw if a view is missing. Each clickable
 * view is kept in a field of its own so that unbind can detach its listener, and unbind can run
 * only once.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogSpecialConfirmFragment_ViewBinding implements Unbinder {
  private DialogSpecialConfirmFragment target;

  /**
   * None of these four views fills a fragment field. They are held only so that unbind can remove
   * their click listeners.
   */
  private View closeView;

  private View cancelView;

  private View cancelSmallView;

  private View tvConfirmView;

  @UiThread
  public DialogSpecialConfirmFragment_ViewBinding(DialogSpecialConfirmFragment target,
      View source) {
    this.target = target;

    View view;
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    // Each of the four click views is looked up by id. A debouncing listener is attached that
    // forwards the click to onClick inside the instrumentation enter and exit calls.
    view = Utils.findRequiredView(source, 2131363314, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, 2131368120, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, 2131362241, "method 'onClick'");
    cancelSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, 2131362243, "method 'onClick'");
    tvConfirmView = view;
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
    DialogSpecialConfirmFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;

    // Listeners are detached before the references are dropped, so a view that outlives the
    // binding no longer calls into the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    cancelSmallView.setOnClickListener(null);
    cancelSmallView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
