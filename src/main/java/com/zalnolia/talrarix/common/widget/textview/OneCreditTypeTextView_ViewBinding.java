/*
 * Generated ButterKnife binder that fills the two TextView fields of OneCreditTypeTextView from
 * the inflated layout and sends clicks anywhere on the widget to its onClick. unbind undoes both.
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

public class OneCreditTypeTextView_ViewBinding implements Unbinder {
  private OneCreditTypeTextView target;

  /**
   * The root passed to bind, kept so unbind can remove its click listener.
   */
  private View view;

  @UiThread
  public OneCreditTypeTextView_ViewBinding(final OneCreditTypeTextView target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view found is not a TextView.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    this.view = source;
    // The listener sits on the whole source view because @OnClick names no id. Rapid repeat clicks
    // are debounced, and instrumentation hooks wrap the call.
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
    OneCreditTypeTextView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_title = null;

    view.setOnClickListener(null);
    view = null;
  }
}
