/*
 * Binds DialogOppCardFragment to its layout. It assigns the required recycle_view and tv_title to
 * the fragment's fields and gives view_close a debouncing listener that forwards taps to the
 * fragment's onClick. unbind clears both fields and the listener, and throws if called a second
 * time.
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

public class DialogOppCardFragment_ViewBinding implements Unbinder {
  private DialogOppCardFragment target;

  private View view2131363314;

  @UiThread
  public DialogOppCardFragment_ViewBinding(final DialogOppCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if either view is missing from the dialog_opt_card layout or
    // has another type.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_close, "method 'onClick'");
    // Kept so unbind can detach the listener later.
    view2131363314 = view;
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
    DialogOppCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;
    target.tv_title = null;

    // Detaching the listener releases the anonymous listener that holds the fragment.
    view2131363314.setOnClickListener(null);
    view2131363314 = null;
  }
}
