/*
 * Wires MailingFragment's list and floating add button from its root view and sends button clicks
 * to the fragment's onClick; unbind clears those fields and the listener, and throws if the
 * binding was already cleared, so each instance supports one unbind.
 */
package com.zalnolia.talrarix.personcenter.common.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirFloatingButton;

public class MailingFragment_ViewBinding implements Unbinder {
  private MailingFragment target;

  private View fabAddView;

  @UiThread
  public MailingFragment_ViewBinding(final MailingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and type-checks, so the layout must hold a RecyclerView
    // with id list.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'onClick'");
    target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", AirFloatingButton.class);
    fabAddView = view;
    // Debounced listener; the instrumentation calls bracket onClick without a finally, so exit is
    // skipped if onClick throws.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MailingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that touches them must run
    // before unbind.
    target.recyclerView = null;
    target.fabAdd = null;

    fabAddView.setOnClickListener(null);
    fabAddView = null;
  }
}
