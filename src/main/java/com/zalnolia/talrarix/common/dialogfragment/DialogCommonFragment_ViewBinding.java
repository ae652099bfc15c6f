/*
 * Connects DialogCommonFragment to its inflated layout: the constructor stores the list and title
 * views in the fragment's fields and routes two clickable views to its onClick through debouncing
 * listeners wrapped in instrumentation calls. unbind clears those two fields, detaches both
 * listeners and drops the references; a second unbind throws.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DialogCommonFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to detect a repeated unbind.
   */
  private DialogCommonFragment target;

  /**
   * Both view fields are held only so unbind can remove their listeners.
   */
  private View viewClose;

  private View viewDismiss;

  @UiThread
  public DialogCommonFragment_ViewBinding(final DialogCommonFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or the view is of another type.
    target.recycle_view = Utils.findRequiredViewAsType(source, 2131364352, "field 'recycle_view'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, 2131367559, "field 'tv_title'", TextView.class);
    // Both ids lead to the same onClick, which dismisses for either.
    view = Utils.findRequiredView(source, 2131363314, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, 2131368120, "method 'onClick'");
    viewDismiss = view;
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
    // A local copy of the target is kept so its fields can still be cleared after this.target is
    // nulled.
    DialogCommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;
    target.tv_title = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
  }
}
