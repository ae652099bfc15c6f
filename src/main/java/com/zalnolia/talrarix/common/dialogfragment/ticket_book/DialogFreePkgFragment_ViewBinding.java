/*
 * Wires DialogFreePkgFragment to its inflated layout with ButterKnife. The constructor looks up a
 * RecyclerView and three clickable views in source, stores the list on the fragment, and routes
 * every click to the fragment's onClick. The clickable views are kept in fields so unbind can
 * detach their listeners later. unbind must run at most once per binding, because a second call
 * throws.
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

public class DialogFreePkgFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes this field the record of whether the binding is still live.
   */
  private DialogFreePkgFragment target;

  private View viewIvClose;

  private View viewTvClose;

  private View viewBtnCancel;

  @UiThread
  public DialogFreePkgFragment_ViewBinding(final DialogFreePkgFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // has another type. The layout must therefore contain all four ids.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onClick'");
    viewIvClose = view;
    // The DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap reaches onClick once. The enter/exit calls wrap the fragment's
    // handler for instrumentation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_match_parent, "method 'onClick'");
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
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnCancel = view;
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
    DialogFreePkgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views, so a repeat call is caught by the null check above.
    this.target = null;

    target.recycle_view = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the views
    // stop keeping it reachable.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
