/*
 * Generated ButterKnife binder for OneShipTextView. It fills the title, content and divider fields
 * and sends taps anywhere on the widget to onClick through a debounced listener. unbind reverses
 * this and throws if it is called twice.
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

public class OneShipTextView_ViewBinding implements Unbinder {
  private OneShipTextView target;

  /**
   * The root given to bind; unbind removes its listener.
   */
  private View view;

  @UiThread
  public OneShipTextView_ViewBinding(final OneShipTextView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or, for the TextViews, if the view is of another
    // type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    this.view = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // Instrumentation hooks wrap the call to the widget's handler.
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneShipTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.view_line = null;

    view.setOnClickListener(null);
    view = null;
  }
}
