/*
 * Binds the checkbox and text view of CheckBoxInstruction from a source view and clears them on
 * unbind.
 */
package com.zalnolia.talrarix.common.widget.checkbox;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class CheckBoxInstruction_ViewBinding implements Unbinder {
  private CheckBoxInstruction target;

  @UiThread
  public CheckBoxInstruction_ViewBinding(CheckBoxInstruction target, View source) {
    this.target = target;

    target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    target.tv_agree_info = Utils.findRequiredViewAsType(source, R.id.tv_agree_info, "field 'tv_agree_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckBoxInstruction target = this.target;
    // Unbinding twice throws; the target is dropped before the fields are cleared, so a repeated
    // call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_agree = null;
    target.tv_agree_info = null;
  }
}
