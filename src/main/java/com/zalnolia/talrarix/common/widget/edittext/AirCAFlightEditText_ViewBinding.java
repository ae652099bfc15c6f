/*
 * Binds the four views that AirCAFlightEditText declares with @BindView: the bottom line, content
 * field, title and CA flag text. No click listeners are attached here; the widget's own initView
 * registers its focus and text listeners. Each lookup is required and type-checked, and unbind
 * nulls the four fields and throws if it is called twice.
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

public class AirCAFlightEditText_ViewBinding implements Unbinder {
  private AirCAFlightEditText target;

  @UiThread
  public AirCAFlightEditText_ViewBinding(AirCAFlightEditText target, View source) {
    this.target = target;

    // Lookups run in field order. The first missing or mistyped view stops binding with an
    // IllegalStateException that names that field.
    target.line_edit_text_bottom = Utils.findRequiredViewAsType(source, R.id.line_edit_text_info_bottom, "field 'line_edit_text_bottom'", EditLineView.class);
    target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_info_content, "field 'ed_edit_text_content'", EditTextField.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_ca_flag = Utils.findRequiredViewAsType(source, R.id.tv_ca_flag, "field 'tv_ca_flag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirCAFlightEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail the check above.
    this.target = null;

    target.line_edit_text_bottom = null;
    target.ed_edit_text_content = null;
    target.tv_title = null;
    target.tv_ca_flag = null;
  }
}
