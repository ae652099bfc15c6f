/*
 * Binds DialogComonFragment's recycle_view and routes clicks on the close icon and the full-size
 * view to its onClick(View). The clicked view is passed along, so the fragment's switch can match
 * it by id. unbind undoes the binding once.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.tendcloud.dot.DotOnclickListener;

public class DialogComonFragment_ViewBinding<T extends DialogComonFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind. These views have no field on the target.
   */
  private View viewCloseDialog;

  private View viewMatchParent;

  public DialogComonFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onClick'");
    viewCloseDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // Passes the clicked view, since the fragment's onClick(View) switches on its id.
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_match_parent, "method 'onClick'");
    viewMatchParent = view;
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
  public void unbind() {
    T target = this.target;
    // A second call throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;

    // The listener is swapped for the value returned for null, then the saved view reference is
    // dropped.
    viewCloseDialog.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewCloseDialog = null;
    viewMatchParent.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewMatchParent = null;
  }
}
