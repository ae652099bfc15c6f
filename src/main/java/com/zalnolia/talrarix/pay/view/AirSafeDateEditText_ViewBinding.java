/*
 * Connects an AirSafeDateEditText to its inflated views. The constructor finds each required view
 * by ID, casts it and stores it in the target's package-private fields, and routes the title's
 * clicks to target.onClick through a debouncing listener. unbind reverses this and may run only
 * once.
 */
package com.zalnolia.talrarix.pay.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.view.SafeEditTextField;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

public class AirSafeDateEditText_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private AirSafeDateEditText target;

  /**
   * Held so unbind can remove the click listener after the target's field is cleared.
   */
  private View titleView;

  @UiThread
  public AirSafeDateEditText_ViewBinding(final AirSafeDateEditText target, View source) {
    this.target = target;

    target.line_edit_text_bottom = Utils.findRequiredViewAsType(source, R.id.line_edit_text_bottom, "field 'line_edit_text_bottom'", EditLineView.class);
    target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", SafeEditTextField.class);
    View view;
    // Fails if the layout lacks this ID; the message names both the field and the click method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    titleView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Its NBS calls wrap the target's own, so
    // the two pairs of instrumentation brackets nest.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AirSafeDateEditText target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line_edit_text_bottom = null;
    target.ed_edit_text_content = null;
    target.tv_title = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
