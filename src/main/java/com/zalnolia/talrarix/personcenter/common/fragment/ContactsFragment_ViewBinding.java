/*
 * Binds ContactsFragment's list and floating add button from its inflated view and routes clicks
 * on the button to the fragment's onClick; unbind reverses both. Each instance supports one
 * unbind, since a second call throws.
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

public class ContactsFragment_ViewBinding implements Unbinder {
  private ContactsFragment target;

  private View fabAddView;

  @UiThread
  public ContactsFragment_ViewBinding(final ContactsFragment target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here, with the quoted string naming the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'onClick'");
    target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", AirFloatingButton.class);
    fabAddView = view;
    // The debouncing listener drops clicks that follow too closely, and the enter and exit calls
    // wrap each onClick for click instrumentation.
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
    ContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.fabAdd = null;

    // Removing the listener drops the view's hold on the anonymous listener, which captures the
    // fragment.
    fabAddView.setOnClickListener(null);
    fabAddView = null;
  }
}
