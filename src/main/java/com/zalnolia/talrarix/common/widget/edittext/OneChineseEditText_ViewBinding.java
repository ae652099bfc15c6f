/*
 * ButterKnife binding for OneChineseEditText: the constructor stores the title, field and
 * underline views found in source into the target, and unbind clears them.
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

public class OneChineseEditText_ViewBinding implements Unbinder {
  private OneChineseEditText target;

  @UiThread
  public OneChineseEditText_ViewBinding(OneChineseEditText target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
    target.view_line = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'view_line'", EditLineView.class);
  }

  /**
   * Setting this.target to null first makes a repeated unbind throw IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    OneChineseEditText target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.ed_edit_text_content = null;
    target.view_line = null;
  }
}
