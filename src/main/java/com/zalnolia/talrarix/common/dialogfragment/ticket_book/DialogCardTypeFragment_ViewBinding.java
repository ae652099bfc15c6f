/*
 * Wires DialogCardTypeFragment to its inflated layout by assigning its RecyclerView and title
 * TextView fields. The close icon gets a DebouncingOnClickListener that calls the fragment's
 * onClick between NBSActionInstrumentation enter and exit calls. unbind clears both fields and
 * detaches that listener, and it throws if called a second time.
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

public class DialogCardTypeFragment_ViewBinding implements Unbinder {
  private DialogCardTypeFragment target;

  private View viewClose;

  @UiThread
  public DialogCardTypeFragment_ViewBinding(DialogCardTypeFragment target, View source) {
    this.target = target;

    View view;
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    // Required lookups throw during construction if the id is missing, so setupList can use
    // tv_title without a check.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogCardTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;
    target.tv_title = null;

    // The listener is detached before the reference is dropped, so the icon stops holding a
    // listener that captures the fragment.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
