/*
 * Binds AirBankListEditText's title and content views and makes the whole widget clickable. Both
 * views are required lookups. The click listener sits on source itself, is debounced, and forwards
 * to the no-argument onClick. unbind nulls both fields, removes the listener and throws if it is
 * called twice.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class AirBankListEditText_ViewBinding implements Unbinder {
  private AirBankListEditText target;

  /**
   * This holds the root view so that unbind can remove its click listener.
   */
  private View view;

  @UiThread
  public AirBankListEditText_ViewBinding(final AirBankListEditText target, View source) {
    this.target = target;

    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // source is the widget's root, so the listener covers the whole row. This matches the id-less
    // @OnClick in the widget.
    view = source;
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
    AirBankListEditText target = this.target;
    // Because target is cleared right after this check, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_content = null;
    target.tv_title = null;

    // Removing the listener drops the anonymous class's hold on target.
    view.setOnClickListener(null);
    view = null;
  }
}
