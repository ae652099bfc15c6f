/*
 * Connects an AirProvinceEditText to three child views found in the source view, and sends clicks
 * on the source view itself to target.onClick. The click listener is debounced and wraps each call
 * in instrumentation enter and exit hooks. unbind clears the fields, removes the click listener
 * and can run only once; a second call throws because target is already null.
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
import com.zalnolia.talrarix.common.widget.line.EditLineView;

public class AirProvinceEditText_ViewBinding implements Unbinder {
  private AirProvinceEditText target;

  /**
   * clickView keeps a reference to the source view so that unbind can remove the same listener
   * that the constructor set.
   */
  private View clickView;

  @UiThread
  public AirProvinceEditText_ViewBinding(AirProvinceEditText target, View source) {
    this.target = target;

    target.line_edit_text_bottom = Utils.findRequiredViewAsType(source, R.id.line_edit_text_bottom, "field 'line_edit_text_bottom'", EditLineView.class);
    target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The click is bound to the root view itself
    clickView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AirProvinceEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind call throw instead of
    // repeating the cleanup.
    this.target = null;

    target.line_edit_text_bottom = null;
    target.ed_edit_text_content = null;
    target.tv_title = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
