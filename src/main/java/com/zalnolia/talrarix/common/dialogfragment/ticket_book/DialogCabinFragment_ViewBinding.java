/*
 * Assigns DialogCabinFragment's RecyclerView field from the inflated layout. It routes the close
 * icon and the cancel text to the fragment's onClick, each through a DebouncingOnClickListener
 * wrapped in NBSActionInstrumentation enter and exit calls. unbind reverses this once: it clears
 * the field, detaches both listeners and drops the view references, and it throws if called again.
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

public class DialogCabinFragment_ViewBinding implements Unbinder {
  private DialogCabinFragment target;

  private View viewClose;

  private View viewCancel;

  @UiThread
  public DialogCabinFragment_ViewBinding(DialogCabinFragment target, View source) {
    this.target = target;

    View view;
    // Throws during construction if the layout lacks this id, so the fragment never runs with a
    // null list view.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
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
    DialogCabinFragment target = this.target;
    // A second call finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;

    // The listeners are detached first, so the views stop referencing the fragment through them.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
