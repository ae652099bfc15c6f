/*
 * Generated ButterKnife binder for OneSelectDateTextView. It fills the title, content and divider
 * fields, and makes a tap anywhere on the widget call onClick through a debounced listener. unbind
 * clears all three fields and the listener.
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

public class OneSelectDateTextView_ViewBinding implements Unbinder {
  private OneSelectDateTextView target;

  /**
   * The root passed to bind, kept so its listener can be removed.
   */
  private View view;

  @UiThread
  public OneSelectDateTextView_ViewBinding(final OneSelectDateTextView target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // A plain View lookup, since the divider needs no cast; it still throws when the id is
    // missing.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    this.view = source;
    // Rapid repeat taps are debounced, and instrumentation hooks wrap the call.
    source.setOnClickListener(new DebouncingOnClickListener() {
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
    OneSelectDateTextView target = this.target;
    // Fails on a second unbind, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.view_line = null;

    view.setOnClickListener(null);
    view = null;
  }
}
