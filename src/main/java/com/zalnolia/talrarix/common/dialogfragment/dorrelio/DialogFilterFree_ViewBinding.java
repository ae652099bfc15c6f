/*
 * Wires a DialogFilterFree's layout to its field and click handler. The constructor looks up the
 * grid view and four buttons in the given root view. Each button's debounced click goes to
 * target.onClick, wrapped in instrumentation enter and exit calls. The buttons are kept so that
 * unbind can remove their listeners, clear the target's view field and drop its own references.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.zalnolia.talrarix.common.dialogfragment.dorrelio;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogFilterFree_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private DialogFilterFree target;

  private View viewCloseFrame;

  private View viewCloseWindow;

  private View viewConfirm;

  private View viewReset;

  @UiThread
  public DialogFilterFree_ViewBinding(final DialogFilterFree target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a RecyclerView; the message names the
    // field.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_close_frame, "method 'onClick'");
    viewCloseFrame = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap on a button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close_window, "method 'onClick'");
    viewCloseWindow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_reset, "method 'onClick'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFilterFree target = this.target;
    // Clearing target right after this check makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;

    // Removing the listeners stops these views from keeping a reference to the dialog through the
    // anonymous listeners.
    viewCloseFrame.setOnClickListener(null);
    viewCloseFrame = null;
    viewCloseWindow.setOnClickListener(null);
    viewCloseWindow = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
  }
}
