/*
 * Binds DialogPMwdFragment's recycle_view and tv_title fields to the layout. Clicks on card_close
 * and on the view with numeric ID 2131368120 go to the fragment's onClick, which dismisses for
 * both. unbind clears the fields and listeners and can succeed only once.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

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

public class DialogPMwdFragment_ViewBinding implements Unbinder {
  private DialogPMwdFragment target;

  private View closeView;

  private View cancelView;

  @UiThread
  public DialogPMwdFragment_ViewBinding(final DialogPMwdFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the layout lacks the ID or the view has the wrong type, so a
    // mismatched layout fails during binding.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // This numeric ID must match the one in the fragment's @OnClick and switch, or the click
    // reaches onClick and does nothing.
    view = Utils.findRequiredView(source, 2131368120, "method 'onClick'");
    cancelView = view;
    // The debouncing listener drops a second click until the first is dispatched; onClick adds its
    // own instrumentation enter/exit pair inside this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPMwdFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;
    target.tv_title = null;

    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
