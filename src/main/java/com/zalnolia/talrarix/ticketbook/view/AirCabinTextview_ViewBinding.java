/*
 * Connects the cabin view's two text fields to their views by ID and routes a click on the whole
 * view to its onClick, with NBSActionInstrumentation calls around it; unbind undoes both.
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

public class AirCabinTextview_ViewBinding implements Unbinder {
  private AirCabinTextview target;

  private View clickView;

  @UiThread
  public AirCabinTextview_ViewBinding(final AirCabinTextview target, View source) {
    this.target = target;

    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    clickView = source;
    // The listener is on the root source view, so a tap anywhere on the compound view opens the
    // picker, and DebouncingOnClickListener collapses rapid repeat clicks.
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
    AirCabinTextview target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_content = null;
    target.tv_title = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
