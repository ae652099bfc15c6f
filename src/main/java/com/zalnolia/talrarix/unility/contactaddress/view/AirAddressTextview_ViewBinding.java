/*
 * Binds AirAddressTextview's title and content TextViews from the source view and makes a tap
 * anywhere on that view call the target's onClick, through a debouncing listener with NBS click
 * instrumentation. unbind nulls both fields and removes the listener once, and it throws on a
 * second call.
 */
package com.zalnolia.talrarix.unility.contactaddress.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class AirAddressTextview_ViewBinding implements Unbinder {
  private AirAddressTextview target;

  /**
   * Held so that unbind can remove the listener it set on the root view.
   */
  private View viewSource;

  @UiThread
  public AirAddressTextview_ViewBinding(final AirAddressTextview target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
    // @OnClick without an id binds to the root view itself
    viewSource = source;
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
    AirAddressTextview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind reach the exception above.
    this.target = null;

    target.tv_title = null;
    target.text_content = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
