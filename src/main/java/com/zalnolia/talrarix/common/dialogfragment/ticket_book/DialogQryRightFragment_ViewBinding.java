/*
 * Attaches DialogQryRightFragment to its layout. The constructor assigns the container view to
 * ll_view and sets debouncing click listeners on the order-record, customer-service and close
 * views. Each listener forwards to the fragment's onClick inside an instrumentation enter/exit
 * pair. The three view references are kept in fields only so unbind() can remove those listeners.
 * unbind() clears everything and throws if called a second time.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class DialogQryRightFragment_ViewBinding implements Unbinder {
  private DialogQryRightFragment target;

  private View view2131367536;

  private View view2131366784;

  private View view2131368120;

  @UiThread
  public DialogQryRightFragment_ViewBinding(final DialogQryRightFragment target, View source) {
    this.target = target;

    View view;
    // Throws, with this field name in the message, if the layout has no LinearLayout with this id.
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    // findRequiredView checks only that the view exists, not its type, since a click listener
    // works on any View.
    view = Utils.findRequiredView(source, R.id.ll_order_record, "method 'onClick'");
    view2131367536 = view;
    // DebouncingOnClickListener ignores taps that follow an accepted one until it re-enables
    // itself on a later main-thread pass, which keeps a quick double tap from running onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "method 'onClick'");
    view2131366784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131368120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogQryRightFragment target = this.target;
    // target doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_view = null;

    // Each listener is removed before its reference is dropped, so the anonymous listener no
    // longer holds the fragment.
    view2131367536.setOnClickListener(null);
    view2131367536 = null;
    view2131366784.setOnClickListener(null);
    view2131366784 = null;
    view2131368120.setOnClickListener(null);
    view2131368120 = null;
  }
}
