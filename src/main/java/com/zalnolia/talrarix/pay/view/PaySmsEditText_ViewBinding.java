/*
 * Wires PaySmsEditText's five view fields to the inflated layout and routes taps on the code
 * button to target.onClick. The button view is kept in validCodeView so unbind can remove the
 * click listener added here.
 */
package com.zalnolia.talrarix.pay.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.EditTextField;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

public class PaySmsEditText_ViewBinding implements Unbinder {
  private PaySmsEditText target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View validCodeView;

  @UiThread
  public PaySmsEditText_ViewBinding(final PaySmsEditText target, View source) {
    this.target = target;

    target.line_edit_text_bottom = Utils.findRequiredViewAsType(source, R.id.line_edit_text_bottom, "field 'line_edit_text_bottom'", EditLineView.class);
    target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Looked up once as a plain View, so the same instance serves both the field, through
    // castView, and the listener.
    View view = Utils.findRequiredView(source, R.id.tv_valid_code, "field 'tv_valid_code' and method 'onClick'");
    target.tv_valid_code = Utils.castView(view, R.id.tv_valid_code, "field 'tv_valid_code'", TextView.class);
    validCodeView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows right after another, so a
    // quick double tap issues one code request. The NBS enter and exit calls bracket the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.pb_image = Utils.findRequiredViewAsType(source, R.id.pb_image, "field 'pb_image'", ProgressBar.class);
  }

  /**
   * As with the other binding, a second unbind throws. Here the button's click listener is also
   * cleared, so the button no longer references this binding or its target.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaySmsEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line_edit_text_bottom = null;
    target.ed_edit_text_content = null;
    target.tv_title = null;
    target.tv_valid_code = null;
    target.pb_image = null;

    validCodeView.setOnClickListener(null);
    validCodeView = null;
  }
}
