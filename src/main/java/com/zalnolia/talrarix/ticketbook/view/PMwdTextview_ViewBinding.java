/*
 * Binds PMwdTextview's title and content views and makes a click anywhere on the source view call
 * the target's onClick. The click goes through a debouncing listener wrapped in instrumentation
 * enter and exit calls. unbind nulls the fields, detaches the listener, and throws if called a
 * second time.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class PMwdTextview_ViewBinding implements Unbinder {
  private PMwdTextview target;

  private View sourceView;

  @UiThread
  public PMwdTextview_ViewBinding(final PMwdTextview target, View source) {
    this.target = target;

    View view;
    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The listener goes on the source view itself rather than a child, matching @OnClick without
    // an id; sourceView is kept so unbind can detach it.
    view = source;
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The instrumentation exit call is skipped if onClick throws, since there is no finally
        // block.
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means bindings were already cleared; target is nulled before the fields so a
    // repeat call fails fast.
    PMwdTextview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_content = null;
    target.tv_title = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
