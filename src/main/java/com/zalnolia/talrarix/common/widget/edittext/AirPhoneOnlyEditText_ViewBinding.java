/*
 * Connects an AirPhoneOnlyEditText to four child views found in the given source view, and later
 * detaches them. The constructor writes each view straight into the target's fields, and the
 * lookup fails if an id is missing or has the wrong type. unbind clears the fields and can run
 * only once: a second call finds target already null and throws.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

public class AirPhoneOnlyEditText_ViewBinding implements Unbinder {
  private AirPhoneOnlyEditText target;

  @UiThread
  public AirPhoneOnlyEditText_ViewBinding(AirPhoneOnlyEditText target, View source) {
    this.target = target;

    target.line_edit_text_bottom = Utils.findRequiredViewAsType(source, R.id.line_edit_text_bottom, "field 'line_edit_text_bottom'", EditLineView.class);
    target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_error_tip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tv_error_tip'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AirPhoneOnlyEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind call throw instead of
    // silently clearing the fields a second time.
    this.target = null;

    target.line_edit_text_bottom = null;
    target.ed_edit_text_content = null;
    target.tv_title = null;
    target.tv_error_tip = null;
  }
}
