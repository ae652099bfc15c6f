/*
 * Wires a DialogFreeCity's layout to its fields and click handler. The constructor looks up the
 * title, the list and the index bar, plus four buttons. Each button's debounced click goes to
 * target.onClick between instrumentation enter and exit calls. unbind clears the three view fields
 * on the target, removes the button listeners and drops its own references. It works once; a
 * second call throws IllegalStateException.
 */
package com.zalnolia.talrarix.common.dialogfragment.dorrelio;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.citypicker.SideIndexBar;

public class DialogFreeCity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a repeat call is detected.
   */
  private DialogFreeCity target;

  private View viewCloseFrame;

  private View viewCloseWindow;

  private View viewConfirm;

  private View viewReset;

  @UiThread
  public DialogFreeCity_ViewBinding(final DialogFreeCity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type; the message
    // names the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.slide_indexbar = Utils.findRequiredViewAsType(source, R.id.slide_indexbar, "field 'slide_indexbar'", SideIndexBar.class);
    view = Utils.findRequiredView(source, R.id.ib_close_frame, "method 'onClick'");
    viewCloseFrame = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap on a
    // button reaches onClick once.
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
    DialogFreeCity target = this.target;
    // target is set to null right after this check, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the dialog's view references so they no longer point at views from this layout.
    target.tv_title = null;
    target.recycle_view = null;
    target.slide_indexbar = null;

    // Removing the listeners breaks the link from each button back to the dialog.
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
