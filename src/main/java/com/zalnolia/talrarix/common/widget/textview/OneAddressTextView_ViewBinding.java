/*
 * Connects a OneAddressTextView to its inflated views. The constructor fills the three view fields
 * from the source and makes a tap on the source call target.onClick, and unbind undoes both.
 * unbind may run only once; a second call throws.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class OneAddressTextView_ViewBinding implements Unbinder {
  private OneAddressTextView target;

  private View sourceView;

  @UiThread
  public OneAddressTextView_ViewBinding(final OneAddressTextView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or has the
    // wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    view = source;
    sourceView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, and the
    // instrumentation enter and exit calls bracket onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneAddressTextView target = this.target;
    // target doubles as the bound flag; it is nulled right after this check, so a repeated unbind
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.view_line = null;

    // Removing the listener stops taps on the row from reaching a view whose fields are now null.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
