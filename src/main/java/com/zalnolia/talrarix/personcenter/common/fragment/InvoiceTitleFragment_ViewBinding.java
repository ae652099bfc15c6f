/*
 * Connects InvoiceTitleFragment's list and floating add button to its inflated view and forwards
 * button clicks to the fragment's onClick. The fields stay valid only until unbind, which clears
 * them, detaches the click listener, and throws if it runs a second time.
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

public class InvoiceTitleFragment_ViewBinding implements Unbinder {
  private InvoiceTitleFragment target;

  private View fabAddView;

  @UiThread
  public InvoiceTitleFragment_ViewBinding(final InvoiceTitleFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time when the id is absent or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'onClick'");
    target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", AirFloatingButton.class);
    fabAddView = view;
    // Clicks are debounced, and each onClick sits between the instrumentation enter and exit calls
    // with no finally, so exit runs only if onClick returns normally.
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
    InvoiceTitleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.recyclerView = null;
    target.fabAdd = null;

    fabAddView.setOnClickListener(null);
    fabAddView = null;
  }
}
